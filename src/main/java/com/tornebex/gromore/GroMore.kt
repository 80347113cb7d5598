/*
 * Entry point of the ad module. init stores the app's GmConfig and starts the GroMore mediation
 * SDK, and AdManager holds the download type and the full-screen flag. Each load method builds a
 * fresh loader for one request and starts it at once. isAdBlocked stays true until init has stored
 * a config.
 */
package com.tornebex.gromore

import androidx.lifecycle.LifecycleOwner
import app.ad.reward.RewardAdCallbacks
import app.gromore.config.insert.InsertAdCallbacks
import com.blankj.utilcode.util.Utils
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.tornebex.gromore.data.GmConfig
import com.tornebex.gromore.insert.InsertAdConfig
import com.tornebex.gromore.insert.full.InsertFullAdLoader
import com.tornebex.gromore.insert.normal.InsertAdLoader
import com.tornebex.gromore.reward.RewardAdConfig
import com.tornebex.gromore.reward.RewardAdLoader

/**
 * GroMore入口：SDK 初始化、各广告加载器共享的状态，以及插屏、全屏、激励广告的加载。
 */
object GroMore {

    /** 下载类型：点击下载类广告时先弹窗确认 */
    private const val DOWNLOAD_TYPE_POPUP = 1

    /** 下载类型：点击后直接下载 */
    private const val DOWNLOAD_TYPE_NO_POPUP = 0

    /** The state the loaders share: the download type of every request and the full-screen ad flag. */
    val adManager = AdManager()

    class AdManager internal constructor() {
        // Starts as the popup type, so download ads ask first until setOpenDirectDownload(true) is
        // called.
        var downloadType: Int = DOWNLOAD_TYPE_POPUP

        /** A full-screen ad (splash, insert, full-screen insert or reward) is being loaded or shown. */
        var isFullAdRequesting: Boolean = false
    }

    private var config: GmConfig? = null

    val downloadType: Int get() = adManager.downloadType

    fun init(config: GmConfig) {
        // This is stored before the SDK call. isAdBlocked reads this field alone, not whether the
        // SDK finished its setup.
        this.config = config
        GMMediationAdSdk.initialize(
            Utils.getApp(),
            GMAdConfig.Builder()
                .setAppId(config.appId)
                .setAppName(config.appName)
                .setDebug(config.logEnabled)
                .build()
        )
    }

    fun setOpenDirectDownload(isOpen: Boolean) {
        // true maps to 0 (direct download), false maps to 1 (confirm in a popup).
        adManager.downloadType = if (isOpen) DOWNLOAD_TYPE_NO_POPUP else DOWNLOAD_TYPE_POPUP
    }

    fun setFullAdRequesting(isRequesting: Boolean) {
        adManager.isFullAdRequesting = isRequesting
    }

    /** No ad is shown before [init] has handed the SDK its config. */
    fun isAdBlocked(): Boolean = config == null

    /**
     * A new loader is built on every call and none is kept here, so two calls start two separate
     * loaders.
     */
    fun loadFullInsertAd(owner: LifecycleOwner, config: InsertAdConfig, callback: InsertAdCallbacks.() -> Unit) {
        InsertFullAdLoader(owner, config, callback).start()
    }

    fun loadInsertAd(owner: LifecycleOwner, config: InsertAdConfig, callback: InsertAdCallbacks.() -> Unit) {
        InsertAdLoader(owner, config, callback).start()
    }

    fun loadRewardAd(owner: LifecycleOwner, config: RewardAdConfig, callback: RewardAdCallbacks.() -> Unit) {
        RewardAdLoader(owner, config, callback).start()
    }
}
