package app.core.base.ad.config

/**
 * 广告开关：服务端的广告开关，以及版本是否在审核中（审核中不展示广告）
 */
object AdSwitch {

    val instance get() = this

    /** 服务端广告开关 */
    var adEnabled: Boolean = false

    /** 当前版本审核中 */
    var versionUpdate: Boolean = false

    fun isEnabled(): Boolean = adEnabled && !versionUpdate

    /** The switch is on and the ad SDK may show ads. */
    fun shouldShowAd(): Boolean = com.tornebex.weather.live.utils.shouldShowAd()
}
