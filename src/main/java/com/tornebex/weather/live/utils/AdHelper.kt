/*
 * Wraps the GroMore loaders for insert, reward, splash, banner and native ads so that request,
 * show, click and other events of a load also feed analytics events through AgentEvent, action
 * reports through ReportHelper and ad reports through AdReportStore. Each wrapper takes the
 * caller's callback block and keeps a copy of the handlers it sets. It then replaces the handlers
 * on the loader's own callback object with versions that forward to that copy before or after
 * logging. Public entry points pick the placement id from Config and a view size, then hand off to
 * the loaders; both WithDefaults variants first check shouldShowAd. The ATAdInfo helpers turn the
 * shown ad's network data into the strings used in reports.
 */
package com.tornebex.weather.live.utils

import androidx.lifecycle.LifecycleOwner
import app.gromore.config.insert.InsertAdCallbacks
import app.ad.nativead.NativeAdCallbacks
import app.ad.reward.RewardAdCallbacks
import app.ad.splash.SplashAdCallbacks
import app.core.base.ad.config.AdSwitch
import app.common.config.utils.ToastHelper
import app.core.weather.data.store.AdReportStore
import app.common.config.utils.BitmapUtils
import app.ui.view.common.dialog.loading.LoadingDialog
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo
import com.tornebex.common.ext.toPx
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.banner.BannerAdConfig
import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.insert.InsertAdConfig
import com.tornebex.gromore.nativead.NativeAdConfig
import com.tornebex.gromore.reward.RewardAdConfig
import com.tornebex.gromore.splash.SplashAdConfig
import com.tornebex.gromore.views.BannerAdLayout
import com.tornebex.gromore.views.NativeAdLayout
import com.tornebex.gromore.views.SplashAdLayout
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AdReportResponse
import lib.ad.banner.callback.BannerAdCallbacks

/**
 * Holds no state; it groups the insert and reward flows with the ATAdInfo helpers that the
 * top-level splash, banner and native functions also call.
 */
object AdHelper {

    /**
     * Builds the callback block that GroMore applies to its own InsertAdCallbacks. The caller's
     * block runs twice, once on that object and once on a private copy, so it should only assign
     * handlers; any side effects in it happen twice. isOutside adds an extra event at request,
     * show, click and close.
     */
    private fun globalInsertAdCallback(
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {},
    ): InsertAdCallbacks.() -> Unit {
        return {
            // The caller's handlers are first set on this, then copied into insertAdCallbackBlock
            // so they survive when the assignments below overwrite the same properties; without
            // the copy the caller would never see these events. Any handler property not
            // reassigned below stays as the caller set it.
            insertAdCallback.invoke(this)

            // 定义局部参数
            val insertAdCallbackBlock = InsertAdCallbacks().apply(insertAdCallback)

            // 请求
            this.onAdRequest = {
                insertAdCallbackBlock.onAdRequest?.invoke()

                if (isOutside) {
                    // Requests that are not outside skip logEvent10340 but still log logEvent10269
                    // and the request action.
                    AgentEvent.logEvent10340()
                }
                AgentEvent.logEvent10269()
                ReportHelper.reportAction("insert_request")
            }
            // 加载成功
            this.onAdLoadSuc = {
                insertAdCallbackBlock.onAdLoadSuc?.invoke()
            }
            // 加载失败
            this.onAdLoadFail = {
                insertAdCallbackBlock.onAdLoadFail?.invoke(it)
            }
            // 展示
            this.onAdShow = {
                insertAdCallbackBlock.onAdShow?.invoke(it)

                if (isOutside) {
                    // Show reports pass placement type "1002" with the network name, unit id and
                    // code taken from the shown ad info; with null info these fall back to the
                    // defaults of platformName, ritId and platformCode.
                    AgentEvent.logEvent10341()
                }
                AgentEvent.logEvent10270()

                AdReportStore.report(
                    AdReportResponse(
                        "adv_show",
                        platformName(it), "1002", ritId(it), platformCode(it),
                        AdReportStore.successStatus(), AdReportStore.showType()
                    )
                )

                ReportHelper.reportAction("insert_show")
            }

            // 点击
            this.onAdClick = {
                AgentEvent.logInsertAdClick()
                insertAdCallbackBlock.onAdClick?.invoke(it)

                if (isOutside) {
                    // Clicks differ in order from the other events: logInsertAdClick ran before
                    // the caller's handler, and this outside event and the report follow it.
                    AgentEvent.logEvent10342()
                }

                AdReportStore.report(
                    AdReportResponse(
                        "adv_click",
                        platformName(it), "1002", ritId(it), platformCode(it),
                        AdReportStore.successStatus(), AdReportStore.clickType()
                    )
                )

                ReportHelper.reportAction("insert_click")
            }

            // 关闭
            this.onAdClose = {
                insertAdCallbackBlock.onAdClose?.invoke(it)

                if (isOutside) {
                    // Close only forwards and logs events; no AdReportStore report is written for
                    // an insert close, unlike the reward close.
                    AgentEvent.logEvent10357()
                }

                AgentEvent.logEvent10359()
            }
        }
    }

    /**
     * Full-screen variant used by showInsertAd; it shares the callback wrapping with loadInsertAd
     * and differs only in which GroMore loader it calls.
     */
    private fun loadFullInsertAd(
        owner: LifecycleOwner,
        config: InsertAdConfig,
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {},
    ) {
        GroMore.loadFullInsertAd(owner, config, globalInsertAdCallback(isOutside, insertAdCallback))
    }

    /**
     * By default uses the small insert id from Config, the same id showSmallInsertAd passes
     * explicitly.
     */
    fun loadInsertAd(
        owner: LifecycleOwner,
        config: InsertAdConfig = InsertAdConfig(Config.smallInsertAdId()),
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {},
    ) {
        GroMore.loadInsertAd(owner, config, globalInsertAdCallback(isOutside, insertAdCallback))
    }

    /**
     * Loads a reward ad with an optional loading dialog and elapsed-time events. startDuration is
     * taken here, before the load starts, so every duration below counts from this call in whole
     * seconds by integer division. loadingAction is evaluated again at each dismiss point rather
     * than stored, so it should return the same value every time, or the dialog can be shown
     * without a matching dismiss, or dismissed without being shown.
     */
    private fun loadRewardAd(
        owner: LifecycleOwner,
        source: String = "",
        rewardAdConfig: RewardAdConfig,
        loadingAction: () -> Boolean = { true },
        rewardAdCallback: (RewardAdCallbacks.() -> Unit) = {},
    ) {
        // 定义局部参数
        val rewardAdCallbackBlock = RewardAdCallbacks().apply(rewardAdCallback)

        // 开始时间
        val startDuration = System.currentTimeMillis()

        // The default loadingAction returns true, so the dialog appears unless the caller passes a
        // lambda returning false.
        if (loadingAction()) {
            LoadingDialog.show()
        }

        // The placement id is passed as the adType argument of the per-type events below.
        val adType = rewardAdConfig.placementId

        // Same wrapping pattern as globalInsertAdCallback: the caller's block is applied to this,
        // copied into rewardAdCallbackBlock above, and each handler is then replaced by a
        // forwarding version. showRewardAd depends on this, since its onAdClose reaches the caller
        // only through the copy; onAdReward and onAdClose pass both of their arguments through
        // unchanged.
        GroMore.loadRewardAd(owner, rewardAdConfig) {

            // 调用外部回调处理
            rewardAdCallback.invoke(this)

            // 请求
            this.onAdRequest = {
                rewardAdCallbackBlock.onAdRequest?.invoke()

                AgentEvent.logEvent10294(adType)
                AgentEvent.logEvent10099()
                ReportHelper.reportAction("reward_request")
            }
            // 加载成功
            this.onAdLoadSuc = {
                if (loadingAction()) {
                    // Dismiss runs on load success and again on show, so in a normal load
                    // LoadingDialog.dismiss is called twice.
                    LoadingDialog.dismiss()
                }
                rewardAdCallbackBlock.onAdLoadSuc?.invoke()
            }

            // 加载失败
            this.onAdLoadFail = {
                if (loadingAction()) {
                    // On failure the dialog is closed and a toast is shown, and the error report
                    // carries nulls where show and click reports carry values taken from ATAdInfo.
                    LoadingDialog.dismiss()
                }
                ToastHelper.show("加载失败，请稍后再试")
                rewardAdCallbackBlock.onAdLoadFail?.invoke(it)

                // 事件上报
                val duration = System.currentTimeMillis() - startDuration
                AgentEvent.logEvent10214("", "1008", "${duration / 1000}")
                AgentEvent.logEvent10299(adType)

                AdReportStore.report(
                    AdReportResponse(
                        "error", null, "1008", null, null,
                        AdReportStore.failStatus(), AdReportStore.errorType()
                    )
                )
            }

            // 展示
            this.onAdShow = {
                if (loadingAction()) {
                    // The show duration is counted from startDuration, so it includes loading
                    // time: a show 4,200 ms after the call reports "4".
                    LoadingDialog.dismiss()
                }
                rewardAdCallbackBlock.onAdShow?.invoke(it)

                // 事件上报
                AdReportStore.report(
                    AdReportResponse(
                        "adv_show", platformName(it), "1008", ritId(it), platformCode(it),
                        AdReportStore.successStatus(), AdReportStore.showType()
                    )
                )
                AgentEvent.logEvent10298(adType)

                // 事件上报
                val duration = System.currentTimeMillis() - startDuration
                AgentEvent.logEvent10100("${duration / 1000}")
                AgentEvent.logEvent10295(adType)
            }

            // 奖励
            this.onAdReward = { info, item ->
                rewardAdCallbackBlock.onAdReward?.invoke(info, item)

                // 事件上报
                ReportHelper.reportAction("reward_show")
            }

            // 点击
            this.onAdClick = {
                rewardAdCallbackBlock.onAdClick?.invoke(it)

                // 事件上报
                val duration = System.currentTimeMillis() - startDuration
                AgentEvent.logEvent10102(platformName(it), "${duration / 1000}", source)
                AgentEvent.logEvent10297(adType)

                AdReportStore.report(
                    AdReportResponse(
                        "adv_click",
                        platformName(it), "1008", ritId(it), platformCode(it),
                        AdReportStore.successStatus(), AdReportStore.clickType()
                    )
                )

                ReportHelper.reportAction("reward_click")
            }

            // 关闭
            this.onAdClose = { info, isReward ->
                rewardAdCallbackBlock.onAdClose?.invoke(info, isReward)

                // 事件上报
                AgentEvent.logEvent10101()
                AgentEvent.logEvent10296(adType)

                AdReportStore.report(
                    AdReportResponse(
                        "adv_close",
                        platformName(info), "1008", ritId(info), platformCode(info),
                        AdReportStore.successStatus(), AdReportStore.closeType()
                    )
                )
            }
        }
    }

    /**
     * Unit id of the network that served the ad; a null info or a null adNetworkRitId yields "".
     */
    fun ritId(info: ATAdInfo?): String {
        return info?.adNetworkRitId ?: ""
    }

    /**
     * Maps adNetworkPlatformId to the network name sent in reports; null and unlisted ids fall
     * into else and get the same name as id 15.
     */
    fun platformName(info: ATAdInfo?): String {
        return when (info?.adNetworkPlatformId) {
            2 -> "admob"
            8 -> "gdt"
            12 -> "unity"
            15 -> "csj"
            28 -> "ks"
            else -> "csj"
        }
    }

    /**
     * Uses the same id table as platformName but returns the code string; the else branch likewise
     * matches id 15, so an unknown id reports "5300". Both tables must list the same ids for name
     * and code to agree.
     */
    fun platformCode(info: ATAdInfo?): String {
        return when (info?.adNetworkPlatformId) {
            2 -> "3001"
            8 -> "2300"
            12 -> "6001"
            15 -> "5300"
            28 -> "7300"
            else -> "5300"
        }
    }

    /**
     * These aliases are used by the splash, banner and native reports: source is platformName and
     * network is ritId.
     */
    fun getAdSource(info: ATAdInfo?): String = platformName(info)

    fun getAdNetwork(info: ATAdInfo?): String = ritId(info)

    /**
     * preEcpm is passed through as is; a null info or null preEcpm gives "".
     */
    fun getAdPrice(info: ATAdInfo?): String = info?.preEcpm ?: ""


    /**
     * 展示全屏插页广告
     * @param owner LifecycleOwner
     * @param isOutside 是否来自外部的按钮
     * @param insertAdCallback InsertAdCallbacks.() -> Unit
     */
    fun showInsertAd(
        owner: LifecycleOwner,
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {}) {
        // Full-screen insert using Config.insertAdId; showSmallInsertAd below uses the non-full
        // loader and the small id instead.
        loadFullInsertAd(
            owner,
            InsertAdConfig(
                Config.insertAdId(),
            ),
            isOutside,
            insertAdCallback
        )
    }

    /**
     * 展示激励广告
     * @param owner LifecycleOwner
     * @param source 来源
     * @param rewardAction Function1<Boolean, Unit>
     */
    fun showRewardAd(
        owner: LifecycleOwner,
        source: String = "",
        rewardAction: (Boolean) -> Unit = {}
    ) {
        // Keeps the dialog default and sets only onAdClose, so rewardAction runs only when the
        // close handler is invoked, receiving its isReward value.
        loadRewardAd(
            owner,
            source,
            RewardAdConfig(
                Config.rewardAdId(),
                Config.rewardUserId()
            ),
            rewardAdCallback = {
                this.onAdClose = { _, isReward ->
                    rewardAction(isReward)
                }
            }
        )
    }

    /**
     * 展示小插页广告
     * @param owner LifecycleOwner
     * @param insertAdCallback InsertAdCallbacks.() -> Unit
     */
    fun showSmallInsertAd(
        owner: LifecycleOwner,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {}
    ) {
        // isOutside stays false here, so the outside events never fire for small inserts.
        loadInsertAd(
            owner,
            InsertAdConfig(
                Config.smallInsertAdId(),
            ),
            insertAdCallback = insertAdCallback
        )
    }
}

/**
 * 全局广告回调方法
 */
private fun globalSplashAdCallback(
    placementId: String,
    isCutBackSplash: Boolean = false,
    splashAdCallback: SplashAdCallbacks.() -> Unit = {}
): SplashAdCallbacks.() -> Unit = {
    splashAdCallback(this)
    val callback = SplashAdCallbacks().apply { splashAdCallback(this) }
    val requestTime = System.currentTimeMillis()

    onAdRequest {
        // requestTime was taken when the loader applied this block, not when
        // globalSplashAdCallback was called, and the render duration is measured from it. As in
        // the insert flow, the caller's block runs twice: once on this and once on the copy named
        // callback.
        callback.onAdRequest?.invoke()
        AgentEvent.logEvent10300(placementId)
        AgentEvent.logEvent10002()
        // Cut-back splashes (isCutBackSplash true, passed by showCutBackSplashAd) log an extra
        // event at request, load failure and render.
        if (isCutBackSplash) {
            AgentEvent.logEvent10414()
        }
        ReportHelper.reportAction("splash_request")
    }
    onAdLoadSuc {
        callback.onAdLoadSuc?.invoke()
    }
    onAdLoadFail {
        callback.onAdLoadFail?.invoke(it)
        AgentEvent.logEvent10305(placementId)
        if (isCutBackSplash) {
            AgentEvent.logEvent10416()
        }
    }
    onAdRenderSuc {
        callback.onAdRenderSuc?.invoke()
        AgentEvent.logEvent10304(placementId)
        // Render time in whole seconds from requestTime, e.g. 1,500 ms gives "1", followed by the
        // placement id.
        AgentEvent.logEvent10003(((System.currentTimeMillis() - requestTime) / 1000).toString(), placementId)
        if (isCutBackSplash) {
            AgentEvent.logEvent10415()
        }
    }
    onAdShow {
        callback.onAdShow?.invoke(it)
        // Splash reports go through saveReport with named fields, unlike the report calls of the
        // insert and reward flows; request_id and req_id come from AdReportStore, with a separate
        // id getter for show, click and finish.
        AdReportStore.saveReport(
            AdReportResponse(
                action = "adv_show",
                ad_source = AdHelper.getAdSource(it),
                placement_type = "1001",
                unit_id = AdHelper.getAdNetwork(it),
                price = AdHelper.getAdPrice(it),
                request_id = AdReportStore.getRequestId(),
                req_id = AdReportStore.getShowId()
            )
        )
        ReportHelper.reportAction("splash_show")
    }
    onAdClick {
        callback.onAdClick?.invoke(it)
        AdReportStore.saveReport(
            AdReportResponse(
                action = "adv_click",
                ad_source = AdHelper.getAdSource(it),
                placement_type = "1001",
                unit_id = AdHelper.getAdNetwork(it),
                price = AdHelper.getAdPrice(it),
                request_id = AdReportStore.getRequestId(),
                req_id = AdReportStore.getClickId()
            )
        )
        // The click event logs the network name from getAdSource together with the placement id.
        AgentEvent.logEvent10004(AdHelper.getAdSource(it), placementId)
        ReportHelper.reportAction("splash_click")
    }
    onAdClose {
        // Close is the one handler here that forwards to the caller last: the "adv_finish" report
        // and both events are written before callback.onAdClose runs.
        AdReportStore.saveReport(
            AdReportResponse(
                action = "adv_finish",
                ad_source = AdHelper.getAdSource(it),
                placement_type = "1001",
                unit_id = AdHelper.getAdNetwork(it),
                price = AdHelper.getAdPrice(it),
                request_id = AdReportStore.getRequestId(),
                req_id = AdReportStore.getFinishId()
            )
        )
        AgentEvent.logEvent10303(placementId)
        AgentEvent.logEvent10001()
        callback.onAdClose?.invoke(it)
    }
}

/**
 * 是否显示广告
 */
fun shouldShowAd(): Boolean {
    // True only when AdSwitch is enabled and GroMore does not report ads as blocked; both
    // WithDefaults functions use it as their gate.
    return AdSwitch.isEnabled() && !GroMore.isAdBlocked()
}

/**
 * 加载横幅广告
 * @receiver BannerAdLayout
 * @param owner LifecycleOwner
 * @param config BannerAdConfig
 * @param bannerCallback Function1<BannerAdCallbacks, Unit>
 */
private fun BannerAdLayout.loadBannerAd(
    owner: LifecycleOwner,
    config: BannerAdConfig,
    bannerCallback: BannerAdCallbacks.() -> Unit = {}
) {
    // callback is a copy of the caller's handlers, made before loadAd so the wrappers below can
    // forward to them after overwriting the same properties on the loader's object.
    val callback = BannerAdCallbacks().apply { bannerCallback(this) }
    
    this.loadAd(owner, config) {
        bannerCallback(this)

        // Request, render, click and close log their events before forwarding; show forwards first
        // and then reports.
        onAdRequest {
            AgentEvent.logEvent10010()
            callback.onAdRequest?.invoke()
            ReportHelper.reportAction("banner_request")
        }
        onAdLoadFail {
            callback.onAdLoadFail?.invoke(it)
        }
        onAdLoadSuc {
            callback.onAdLoadSuc?.invoke()
        }
        onAdRenderSuc {
            AgentEvent.logEvent10361()
            AgentEvent.logEvent10011()
            callback.onAdRenderSuc?.invoke()
        }
        onAdShow {
            callback.onAdShow?.invoke(it)

            // Banner reports use placement type "1003" and the same AdReportStore id getters as
            // the splash reports.
            AdReportStore.saveReport(
                AdReportResponse(
                    action = "adv_show",
                    ad_source = AdHelper.getAdSource(it),
                    placement_type = "1003",
                    unit_id = AdHelper.getAdNetwork(it),
                    price = AdHelper.getAdPrice(it),
                    request_id = AdReportStore.getRequestId(),
                    req_id = AdReportStore.getShowId()
                )
            )

            ReportHelper.reportAction("banner_show")
        }
        onAdClick {
            AgentEvent.logEvent10012()
            callback.onAdClick?.invoke(it)

            AdReportStore.saveReport(
                AdReportResponse(
                    action = "adv_click",
                    ad_source = AdHelper.getAdSource(it),
                    placement_type = "1003",
                    unit_id = AdHelper.getAdNetwork(it),
                    price = AdHelper.getAdPrice(it),
                    request_id = AdReportStore.getRequestId(),
                    req_id = AdReportStore.getClickId()
                )
            )
            ReportHelper.reportAction("banner_click")
        }
        onAdClose {
            // A banner close logs only this event and writes no report.
            AgentEvent.logEvent10009()
            callback.onAdClose?.invoke(it)
        }
    }
}

/**
 * 加载原生广告
 * @receiver NativeAdLayout
 * @param owner LifecycleOwner
 * @param isDialogShow Boolean
 * @param nativeAdConfig NativeAdConfig
 * @param nativeAdCallback Function1<NativeAdCallbacks, Unit>
 */
private fun NativeAdLayout.loadNativeAd(
    owner: LifecycleOwner,
    isDialogShow: Boolean = false,
    nativeAdConfig: NativeAdConfig,
    nativeAdCallback: NativeAdCallbacks.() -> Unit = {}
) {
    // requestTime is taken when loadNativeAd is called, before loadAd, so the failure and render
    // durations also cover any time that passes before the request starts.
    val requestTime = System.currentTimeMillis()
    val callback = NativeAdCallbacks().apply { nativeAdCallback(this) }

    this.loadAd(owner, nativeAdConfig) {
        nativeAdCallback(this)

        // isDialogShow adds dialog events at request, render and click; among the callers in this
        // file only showExitNativeAd passes true.
        onAdRequest {
            callback.onAdRequest?.invoke()
            if (isDialogShow) {
                AgentEvent.logEvent10103()
            }
            AgentEvent.logEvent10006(nativeAdConfig.placementId)
            ReportHelper.reportAction("native_request")
        }
        onAdLoadSuc {
            callback.onAdLoadSuc?.invoke()
        }
        onAdLoadFail {
            callback.onAdLoadFail?.invoke(it)
            // Both failure events take the same arguments, but each computes its own duration, so
            // they can differ only by the time between the two calls: 2,999 ms and 3,000 ms would
            // give "2" and "3".
            AgentEvent.logEvent10212(
                "",
                "1006",
                "${(System.currentTimeMillis() - requestTime) / 1000}"
            )
            AgentEvent.logEvent10213(
                "",
                "1006",
                "${(System.currentTimeMillis() - requestTime) / 1000}"
            )
            AgentEvent.logEvent10310(nativeAdConfig.placementId)
        }
        onAdRenderSuc {
            callback.onAdRenderSuc?.invoke()
            if (isDialogShow) {
                AgentEvent.logEvent10104()
            }
            AgentEvent.logEvent10309(nativeAdConfig.placementId)
            // Render duration in whole seconds, then the placement id, the same argument order as
            // the splash render event.
            AgentEvent.logEvent10007(
                ((System.currentTimeMillis() - requestTime) / 1000).toString(),
                nativeAdConfig.placementId
            )
        }
        onAdShow {
            callback.onAdShow?.invoke(it)

            // Native reports use placement type "1009".
            AdReportStore.saveReport(
                AdReportResponse(
                    action = "adv_show",
                    ad_source = AdHelper.getAdSource(it),
                    placement_type = "1009",
                    unit_id = AdHelper.getAdNetwork(it),
                    price = AdHelper.getAdPrice(it),
                    request_id = AdReportStore.getRequestId(),
                    req_id = AdReportStore.getShowId()
                )
            )

            ReportHelper.reportAction("native_show")
        }
        onAdClick {
            callback.onAdClick?.invoke(it)
            if (isDialogShow) {
                // The dialog click event carries the network name from getAdSource.
                AgentEvent.logEvent10105(AdHelper.getAdSource(it))
            }
            AgentEvent.logEvent10008(
                AdHelper.getAdSource(it),
                nativeAdConfig.placementId
            )

            AdReportStore.saveReport(
                AdReportResponse(
                    action = "adv_click",
                    ad_source = AdHelper.getAdSource(it),
                    placement_type = "1009",
                    unit_id = AdHelper.getAdNetwork(it),
                    price = AdHelper.getAdPrice(it),
                    request_id = AdReportStore.getRequestId(),
                    req_id = AdReportStore.getClickId()
                )
            )

            ReportHelper.reportAction("native_click")
        }
        onAdClose {
            // Close logs its event before forwarding and writes no report.
            AgentEvent.logEvent10005()
            callback.onAdClose?.invoke(it)
        }
    }
}

/**
 * 显示横幅广告
 * @receiver BannerAdLayout
 * @param owner LifecycleOwner
 * @param width Int
 * @param bannerCallback Function1<BannerAdCallbacks, Unit>
 */
fun BannerAdLayout.showBannerAd(
    owner: LifecycleOwner,
    width: Int = 375.toPx(),
    bannerCallback: BannerAdCallbacks.() -> Unit = {},
) {
    // Width is in pixels, defaulting to 375 converted by toPx; height is fixed at 75 converted the
    // same way.
    val adPlacementId = Config.bannerPlacementId()
    val adConfig = BannerAdConfig(
        placementId = adPlacementId,
        adViewWidth = width,
        adViewHeight = 75.toPx()
    )
    loadBannerAd(owner, adConfig, bannerCallback)
}

/**
 * 显示切后台开屏广告
 * @receiver SplashAdLayout
 * @param owner LifecycleOwner
 * @param splashAdCallback Function1<SplashAdCallbacks, Unit>
 */
fun SplashAdLayout.showCutBackSplashAd(
    owner: LifecycleOwner,
    splashAdCallback: SplashAdCallbacks.() -> Unit
) {
    // Same splash placement as showSplashAd, but with isCutBackSplash true, so the extra cut-back
    // events are logged; no requestInfo is set.
    val adConfig = SplashAdConfig(placementId = Config.splashPlacementId())
    this.loadAd(
        owner,
        adConfig,
        globalSplashAdCallback(adConfig.placementId, true, splashAdCallback)
    )
}

/**
 * 显示退出原生广告
 * @receiver NativeAdLayout
 * @param owner LifecycleOwner
 * @param nativeAdCallback Function1<NativeAdCallbacks, Unit>
 */
fun NativeAdLayout.showExitNativeAd(
    owner: LifecycleOwner,
    nativeAdCallback: NativeAdCallbacks.() -> Unit = {}
) {
    // The exit native ad is a fixed 300 by 200 after toPx and turns the dialog events on.
    val adPlacementId = Config.nativePlacementId()
    val adConfig = NativeAdConfig(
        placementId = adPlacementId,
        adViewWidth = 300.toPx(),
        adViewHeight = 200.toPx()
    )
    loadNativeAd(owner, true, adConfig, nativeAdCallback)
}

/**
 * 显示其他原生广告
 * @receiver NativeAdLayout
 * @param owner LifecycleOwner
 * @param backgroundColor Int
 * @param nativeAdCallback Function1<NativeAdCallbacks, Unit>
 */
fun NativeAdLayout.showOtherNativeAd(
    owner: LifecycleOwner,
    backgroundColor: Int = BitmapUtils.getColor(R.color.white),
    nativeAdCallback: NativeAdCallbacks.() -> Unit = {}
) {
    // Same placement as showExitNativeAd, but sized 335 by 260 with a background color that
    // defaults to white from resources; the dialog events stay off.
    val adPlacementId = Config.nativePlacementId()
    val adConfig = NativeAdConfig(
        placementId = adPlacementId,
        adViewWidth = 335.toPx(),
        adViewHeight = 260.toPx(),
        backgroundColor = backgroundColor
    )
    loadNativeAd(owner, false, adConfig, nativeAdCallback)
}

/**
 * 显示开屏广告
 * @receiver SplashAdLayout
 * @param owner LifecycleOwner
 * @param requestInfo GMNetworkRequestInfo?
 * @param splashAdCallback Function1<SplashAdCallbacks, Unit>
 */
fun SplashAdLayout.showSplashAd(
    owner: LifecycleOwner,
    requestInfo: GMNetworkRequestInfo? = null,
    splashAdCallback: SplashAdCallbacks.() -> Unit = {}
) {
    // requestInfo defaults to null and is passed through unchanged as ttNetworkRequestInfo.
    val adConfig = SplashAdConfig(
        placementId = Config.splashPlacementId(),
        ttNetworkRequestInfo = requestInfo
    )

    // The cut-back flag is false here, so only the common splash events are logged.
    this.loadAd(
        owner,
        adConfig,
        globalSplashAdCallback(adConfig.placementId, false, splashAdCallback)
    )
}

/**
 * 显示横幅广告，广告关闭时不请求
 * @receiver BannerAdLayout
 * @param owner LifecycleOwner
 * @param width Int
 */
fun BannerAdLayout.showBannerAdWithDefaults(owner: LifecycleOwner, width: Int = 375.toPx()) {
    // Returns without requesting when shouldShowAd is false; the banner callbacks are left at
    // their defaults.
    if (!shouldShowAd()) return
    showBannerAd(owner, width)
}

/**
 * 显示其他原生广告，广告关闭或 [AdCallbackEvent.canShowAd] 为 false 时不请求
 * @receiver NativeAdLayout
 * @param lifecycleOwner LifecycleOwner
 * @param adListener 广告位事件回调
 * @param nativeAdCallback Function1<NativeAdCallbacks, Unit>
 */
fun NativeAdLayout.showOtherNativeAdWithDefaults(
    lifecycleOwner: LifecycleOwner,
    adListener: AdCallbackEvent? = null,
    nativeAdCallback: NativeAdCallbacks.() -> Unit = {}
) {
    // A null adListener does not block the request, because null == false is false; only an
    // explicit false from canShowAd does.
    if (!shouldShowAd() || adListener?.canShowAd() == false) return
    // loadNativeAd applies this block twice, once on its copy and once on the loader's object.
    // Each time the caller's block runs first and its handlers are then captured and wrapped, so
    // the listener calls reach the caller through the copy that loadNativeAd forwards to.
    showOtherNativeAd(lifecycleOwner) {
        nativeAdCallback(this)
        if (adListener == null) return@showOtherNativeAd
        // Captured before reassignment; the new handlers call these first so the caller still sees
        // each event, then notify adListener.
        val onShow = onAdShow
        val onClick = onAdClick
        val onLoadFail = onAdLoadFail
        onAdShow {
            onShow?.invoke(it)
            // A successful show passes the level from AdLevel.of and then true; a load failure
            // passes false instead, and a click passes true through onAdClickEvent.
            adListener.onAdLevelResult(AdLevel.of(it))
            adListener.onAdShowEvent(true)
        }
        onAdClick {
            onClick?.invoke(it)
            adListener.onAdClickEvent(true)
        }
        onAdLoadFail {
            onLoadFail?.invoke(it)
            adListener.onAdShowEvent(false)
        }
    }
}
