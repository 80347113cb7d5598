package com.tornebex.weather.live.ext

import androidx.fragment.app.Fragment

/** Opens [url] in the app's web page titled [title] (the calendar categories, the typhoon detail). */
fun Fragment.startWebPage(url: String, title: String) = openWebPage(url, title)
