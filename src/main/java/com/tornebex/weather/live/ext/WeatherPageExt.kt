package com.tornebex.weather.live.ext

import com.tornebex.weather.live.data.bean.LocationResponse

/** The city's name on the weather page's title bar: its district, else its city, else its province. */
fun LocationResponse.cityTitle(): String = when {
    !district.isNullOrBlank() -> district!!
    city.isNotBlank() -> city
    else -> province
}

/** The place named in the spoken weather; empty without a location. */
fun locationText(loc: LocationResponse?): String = loc?.cityTitle() ?: ""

/** The city's name on the share image, as on the title bar. */
fun LocationResponse.toLocationName(): String = cityTitle()
