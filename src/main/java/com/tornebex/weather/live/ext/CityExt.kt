package com.tornebex.weather.live.ext

import com.tornebex.weather.live.data.bean.LocationResponse

/** The city's name in the city lists, as on the weather page's title bar. */
fun LocationResponse.locationTitle(): String = cityTitle()

/** The city and province the place belongs to (each named once), else its title. */
fun LocationResponse.locationSubTitle(): String =
    listOf(city, province).filter { it.isNotBlank() }.distinct().joinToString(" ").ifEmpty { cityTitle() }
