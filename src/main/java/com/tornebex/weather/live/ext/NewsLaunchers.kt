package com.tornebex.weather.live.ext

import androidx.fragment.app.Fragment
import com.tornebex.weather.live.data.bean.TTNewsResponse

/** Opens the news article at [url] in the app's web page titled [title], sharing [newsResponse]. */
fun Fragment.openUrl(url: String, title: String, newsResponse: TTNewsResponse? = null) =
    openWebPage(url, title, newsResponse)

/** Opens [url] in the app's web page titled [title]. */
fun Fragment.openWeb(url: String?, title: String) = openWebPage(url.orEmpty(), title)
