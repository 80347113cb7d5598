package com.tornebex.weather.live.utils

import androidx.lifecycle.LifecycleOwner
import app.module.ad.banner.BannerAdCallbacks
import app.ad.nativead.NativeAdCallbacks
import app.ad.splash.SplashAdCallbacks
import app.module.common.config.ad.AdSwitch
import app.module.common.ext.toColor
import app.module.weather.report.store.AdReportStore
import com.tornebex.common.ext.toPx
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.banner.BannerAdConfig
import com.tornebex.gromore.nativead.NativeAdConfig
import com.tornebex.gromore.splash.SplashAdConfig
import com.tornebex.gromore.views.BannerAdLayout
import com.tornebex.gromore.views.NativeAdLayout
import com.tornebex.gromore.views.SplashAdLayout
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AdReportResponse
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo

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
        // The caller's handlers were first applied to this receiver, but each setter below
        // replaces them. They survive only through the separate `callback` copy, so every wrapper
        // must forward to it or that event never reaches the caller.
        callback.onAdRequest?.invoke()
        AgentEvent.logEvent10300(placementId)
        AgentEvent.logEvent10002()
        // These extra events apply only to the splash shown on return from the background. The
        // normal splash passes false and skips them.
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
        // Elapsed time is in whole seconds, rounded down by integer division. For example, 2,900
        // ms is sent as "2". It counts from when this configuration block ran, not from the
        // request event.
        AgentEvent.logEvent10003(((System.currentTimeMillis() - requestTime) / 1000).toString(), placementId)
        if (isCutBackSplash) {
            AgentEvent.logEvent10415()
        }
    }
    onAdShow {
        callback.onAdShow?.invoke(it)
        // Each ad kind keeps its own fixed placement_type ("1001" for splash here). Show, click
        // and finish reports must use the same code, or they no longer match up.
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
        AgentEvent.logEvent10004(AdHelper.getAdSource(it), placementId)
        ReportHelper.reportAction("splash_click")
    }
    onAdClose {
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
        // The caller's close handler runs last, so the finish report and events are already
        // recorded even if the caller leaves the screen.
        AgentEvent.logEvent10303(placementId)
        AgentEvent.logEvent10001()
        callback.onAdClose?.invoke(it)
    }
}

/**
 * 是否显示广告
 */
fun showAd(): Boolean {
    // Ads appear only when the switch is on and the SDK reports no block; either one alone
    // suppresses them.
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
    // The caller's handlers are copied into this instance before loadAd. The wrappers below
    // overwrite the same setters on the receiver and forward to this copy instead.
    val callback = BannerAdCallbacks().apply { bannerCallback(this) }
    
    this.loadAd(owner, config) {
        // Applied first so any caller handler not wrapped below is still set. Handlers wrapped
        // below are replaced and reach the caller only through `callback`.
        bannerCallback(this)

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
    // Taken when this function is called, so the elapsed seconds in the failure and render events
    // include any delay before the request.
    val requestTime = System.currentTimeMillis()
    val callback = NativeAdCallbacks().apply { nativeAdCallback(this) }

    this.loadAd(owner, nativeAdConfig) {
        // The caller's block runs first. The setters below then replace the matching handlers,
        // which reach the caller through `callback`.
        nativeAdCallback(this)

        onAdRequest {
            callback.onAdRequest?.invoke()
            // The dialog-only events fire only when isDialogShow is true, which showExitNativeAd
            // passes. showOtherNativeAd passes false.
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
            // Both failure events get the same elapsed-seconds value. It is computed separately
            // for each, so a second boundary can fall between them.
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
            AgentEvent.logEvent10007(
                ((System.currentTimeMillis() - requestTime) / 1000).toString(),
                nativeAdConfig.placementId
            )
        }
        onAdShow {
            callback.onAdShow?.invoke(it)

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
    // The default width is 375 converted with toPx, while the height is always 75 converted with
    // toPx. Only the width can be overridden.
    val adPlacementId = Config.bannerPlacementId()
    val adConfig = BannerAdConfig(
        placementId = adPlacementId,
        expectWidth = width,
        expectHeight = 75.toPx()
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
    val adConfig = SplashAdConfig(placementId = Config.splashPlacementId())
    // Passing true makes the wrapped callbacks add the background-return splash events.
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
    val adPlacementId = Config.nativePlacementId()
    // The exit ad uses a fixed 300 by 200 size converted with toPx, and loadNativeAd receives
    // isDialogShow = true.
    val adConfig = NativeAdConfig(
        placementId = adPlacementId,
        expectWidth = 300.toPx(),
        expectHeight = 200.toPx()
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
    backgroundColor: Int = R.color.white.toColor(),
    nativeAdCallback: NativeAdCallbacks.() -> Unit = {}
) {
    val adPlacementId = Config.nativePlacementId()
    // The 335 by 260 size, converted with toPx, is fixed. Only the background colour varies, and
    // it defaults to the white resource colour.
    val adConfig = NativeAdConfig(
        placementId = adPlacementId,
        expectWidth = 335.toPx(),
        expectHeight = 260.toPx(),
        adBackgroundColor = backgroundColor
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
    // requestInfo defaults to null and is passed through unchanged as adNetworkRequestInfo.
    val adConfig = SplashAdConfig(
        placementId = Config.splashPlacementId(),
        adNetworkRequestInfo = requestInfo
    )

    // Passing false leaves out the background-return splash events; all other splash reporting is
    // shared with showCutBackSplashAd.
    this.loadAd(
        owner,
        adConfig,
        globalSplashAdCallback(adConfig.placementId, false, splashAdCallback)
    )
}
