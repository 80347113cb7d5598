/*
 * Server config values, each 0 by default. The two is-prefixed getters return the raw Int flag as
 * it is, not a Boolean.
 */
package com.tornebex.weather.live.data.bean

/** The app's server-side config; times in seconds. */
data class AppConfigResponse(
    val openDirectDownload: Int = 0,
    val nativeAdDuringTime: Int = 0,
    val cutBackAdTime: Int = 0,
    val cutBackAdType: Int = 0,
    val firstInsertAdTime: Int = 0,
    val screenDuringTime: Int = 0,
    val insertAdType: Int = 0,
    val useMurphyNews: Int = 0,
) {
    fun isOpenDirectDownload(): Int = openDirectDownload

    fun isUseMurphyNews(): Int = useMurphyNews
}
