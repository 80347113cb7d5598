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

/**
 * Opens a life-index link (a channel of type 2) in the app's web page, titled [title]: its
 * [href], or its [action] when it has no href; nothing without either.
 */
fun openChannelLink(action: String?, href: String?, title: String?) {
    val url = href?.takeIf { it.isNotBlank() } ?: action?.takeIf { it.isNotBlank() } ?: return
    openWebPage(url, title)
}
