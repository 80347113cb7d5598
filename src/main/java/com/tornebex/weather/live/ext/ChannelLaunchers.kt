package com.tornebex.weather.live.ext

/**
 * Opens a life-index link (a channel of type 2) in the app's web page, titled [title]: its
 * [href], or its [action] when it has no href; nothing without either.
 */
fun openChannelLink(action: String?, href: String?, title: String?) {
    val url = href?.takeIf { it.isNotBlank() } ?: action?.takeIf { it.isNotBlank() } ?: return
    openWebPage(url, title)
}
