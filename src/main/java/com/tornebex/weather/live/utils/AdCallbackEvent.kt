package com.tornebex.weather.live.utils

/**
 * 原生广告位的事件回调：是否可以展示、展示广告的价格分层、展示与点击
 */
interface AdCallbackEvent {

    /** Asked before the ad is requested; false requests none. */
    fun canShowAd(): Boolean

    /** The [AdLevel] of the ad shown. */
    fun onAdLevelResult(level: Int)

    /** true when the ad is shown, false when none could be loaded. */
    fun onAdShowEvent(status: Boolean)

    /** true when the ad is clicked. */
    fun onAdClickEvent(status: Boolean)
}
