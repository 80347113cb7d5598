/*
 * Loads and shows a full-screen video ad for one placement through the GroMore mediation SDK,
 * bound to the lifecycle of the page that owns it. Construction fills the caller's
 * InsertAdCallbacks, observes the resolved lifecycle and registers a weak reference in
 * InsertFullAdManager. start then waits for the SDK config if needed and calls showAd(true), which
 * drives makeAdRequest. A load ends in onFullVideoCached, which shows the ad if one is awaited, or
 * in onFullVideoLoadFail or the timeout. Loaders of one placement share InsertFullAdManager's
 * requesting flag, so one loads while the others wait until updateAd wakes them; close, failure,
 * timeout, ad blocking and page destruction all end in onAdRelease, which runs once.
 */
package com.tornebex.gromore.insert.full

import androidx.lifecycle.LifecycleOwner
import support.base.page.lifecycle.LifecycleOwnerResolver
import lib.frame.core.handler.delegate.HandlerDelegate
import lib.frame.core.thread.MainThreadRunner
import app.gromore.config.insert.InsertAdCallbacks
import app.gromore.config.insert.InsertAdLoader
import lib.util.common.log.AppLog
import com.tornebex.common.ext.context
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.insert.InsertAdConfig
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment
import java.lang.ref.WeakReference

/**
 * insertAdCallback is run once during construction to fill callback; lifecycleOwner is cleared in
 * onDestroy, after which createAtInsert and onAdRenderSuc do nothing.
 */
internal class InsertFullAdLoader(
    private var lifecycleOwner: LifecycleOwner?,
    private val insertAdConfig: InsertAdConfig,
    private val insertAdCallback: (InsertAdCallbacks.() -> Unit)
) : InsertAdLoader, GMFullVideoAdListener, GMFullVideoAdLoadCallback, FlyLifecycleObserver,
    HandlerDelegate {

    /**
     * Lazy so that addLoader, removeLoader and the filter in updateAd all get one WeakReference
     * instance, since WeakReference compares by identity.
     */
    private val weakLoader by lazy { WeakReference(this) }
    private val logTag by lazy { this::class.java.simpleName }

    // 广告
    private var ttInsertAd: GMFullVideoAd? = null
        set(value) {
            // Replacing the ad drops the cached ATAdInfo, so the next read describes the new ad.
            atAdInfo = null
            field = value
        }
    private var atAdInfo: ATAdInfo? = null
        get() {
            // Built on first read from the current ad, using 0 and empty strings when there is
            // none, and kept until ttInsertAd is assigned again.
            return field ?: run {
                val info = ATAdInfo(
                    ttInsertAd?.adNetworkPlatformId ?: 0,
                    ttInsertAd?.adNetworkRitId ?: "",
                    ttInsertAd?.preEcpm ?: ""
                )

                field = info
                field
            }
        }
    /**
     * Three states: true means a show was requested and load state must reset, null means reset
     * done but onAdRequest not yet sent, false means the cycle is under way. Retries leave it false,
     * so onAdRequest fires once per show request.
     */
    private var isRequestAd: Boolean? = false

    // 配置
    private val placementId by lazy { insertAdConfig.placementId }
    /**
     * Zero or less means makeAdRequest posts no timeout.
     */
    private val loadTimeOut by lazy { insertAdConfig.loadTimeOut }
    /**
     * When true, isAdViewVisible reports visible for any live page without checking the activity.
     */
    private val isLoadIgnoreVisible by lazy { insertAdConfig.isLoadIgnoreVisible }

    // 广告位
    private val adSlot: GMAdSlotFullVideo by lazy {
        // Built once and reused by every loadAd call, retries included.
        GMAdSlotFullVideo.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setOrientation(1)
            .setDownloadType(GroMore.downloadType)
            .build()
    }

    init {
        init()
    }

    /**
     * Held only while start waits for the SDK config, so onAdRelease can unregister it.
     */
    private var settingConfigCallback: GMSettingConfigCallback? = null

    private fun init() {
        // The caller's builder runs first, so the callbacks are set before onAdLoader hands this
        // loader out.
        InsertAdCallbacks().also {
            insertAdCallback.invoke(it)
            callback = it
            it.onAdLoader?.invoke(this)
        }

        // 注册生命周期
        lifecycleOwner?.let { LifecycleOwnerResolver.resolve(it) }?.lifecycle?.addObserver(this)

        // 添加到管理列表中
        InsertFullAdManager.addLoader(placementId, weakLoader)
    }

    /**
     * Makes a fresh GMFullVideoAd with this loader as listener for each request; nothing changes
     * when the owner or its context is gone.
     */
    private fun createAtInsert() {
        lifecycleOwner?.let {
            val context = it.context ?: return
            // The earlier ad of a retry is destroyed before it is replaced.
            ttInsertAd?.destroy()
            ttInsertAd = GMFullVideoAd(context, placementId).apply {
                setFullVideoAdListener(this@InsertFullAdLoader)
            }
        }
    }

    // 是否绑定的UI不可见
    private var isUpdateAfterResume = false
    /**
     * A hidden FlySupportActivity sets isUpdateAfterResume so onResume retries later; a context of
     * any other type counts as visible.
     */
    private fun isAdViewVisible(): Boolean {
        if (isDestroyed()) return false

        return if (isLoadIgnoreVisible) {
            true
        } else {
            // 活动是否可见
            val activity = lifecycleOwner?.context as? FlySupportActivity
            if (activity?.isFlySupportVisible == false) {
                // 不可见标记恢复后更新广告
                isUpdateAfterResume = true
                false
            } else {
                true
            }
        }
    }

    // 是否界面已销毁
    private var isDestroyed = false
    /**
     * Sticky: the first time the fragment is detached or the activity is finishing, the flag
     * latches and onAdRelease runs, so every guarded callback can trigger the release.
     */
    private fun isDestroyed(): Boolean {
        if (!isDestroyed) {
            if (lifecycleOwner is FlySupportFragment
                && (lifecycleOwner as? FlySupportFragment)?.isAdded == false
            ) {
                // 当前 Fragment 已不可用则释放广告 View 及请求
                isDestroyed = true

                // 广告释放资源
                onAdRelease()
            } else if (lifecycleOwner is FlySupportActivity
                && (lifecycleOwner as? FlySupportActivity)?.isFinishing == true
            ) {
                // 当前 Activity 已销毁则释放广告 View 及请求
                isDestroyed = true

                // 广告释放资源
                onAdRelease()
            }
        }

        return isDestroyed
    }

    /**
     * The local flag records that this loader set the placement's requesting state, so a loader
     * that only waited can release without clearing the state of a request under way elsewhere.
     */
    private fun updateRequestStatus(isStartRequest: Boolean) {
        if (isStartRequest) {
            isStartMakeAdRequest = true
            InsertFullAdManager.setRequesting(placementId, true)
        } else {
            if (isStartMakeAdRequest) {
                InsertFullAdManager.setRequesting(placementId, false)
                isStartMakeAdRequest = false
            }
        }
    }

    // 是否广告加载超时
    private var isAdLoadTimeOut = false

    // 是否加载成功
    private var isAdLoaded = false

    // 是否展示
    private var isAdShowed = false

    // 是否广告加载失败
    private var isAdLoadFailed = false

    // 标记是否在加载成功后展示广告
    private var isShowAfterLoaded = false

    // 是否释放广告
    private var isAdRelease = false

    // 是否开始请求广告
    private var isStartMakeAdRequest = false

    // 请求广告
    private fun makeAdRequest(isRetryBySelf: Boolean = false): Boolean {
        // 无法使用或者广告被释放则直接不处理
        if (isDestroyed()) {
            // The result tells showAd whether to stop: true when destroyed, waiting or a request
            // was started, false only when a loaded ad can be shown.
            return true
        }

        // 是否正在加载广告
        if (!isRetryBySelf && InsertFullAdManager.isRequesting(placementId)) {
            // Example: B starts while A loads and stops here with isRequestAd true; when A's ad is
            // cached, updateAd calls B.startUpdate, showAd comes back here, the reset below runs
            // and B sends onAdRequest and loads its own ad.
            return true
        }

        // 标记需重新请求，重置加载状态
        if (isRequestAd == true) {
            // The reset runs only for a show request from start, so that path never reuses an
            // earlier loaded ad.
            isRequestAd = null

            isAdLoaded = false
        }

        // 广告加载成功则复用等待展示
        if (isAdLoaded) {
            // 展示广告
            return false
        }

        // 创建广告
        createAtInsert()

        // 标记广告加载
        if (isRequestAd == null) {
            // 加载中
            isRequestAd = false

            // 通知开始请求
            onAdRequest()
        }

        // 标记已请求
        updateRequestStatus(true)

        // 网络连接错误
        return if (!NetworkUtils.isConnected()) {
            // Routed through the normal failure path, which also releases this loader.
            // 广告加载失败
            onFullVideoLoadFail(AdError(0, "No Net Connected"))

            // 断网后失败了，更新状态后续也不用更新广告加载了
            true
        } else {
            // 加载全屏广告
            ttInsertAd?.loadAd(adSlot, this)

            // 设置请求超时
            if (loadTimeOut > 0) {
                // The timer is cancelled by removeCallbacks in onFullVideoCached,
                // onFullVideoLoadFail and onAdRelease.
                postDelayed({ onAdLoadTimeOut() }, loadTimeOut)
            }

            true
        }
    }

    // 广告请求超时
    private fun onAdLoadTimeOut() {
        // isAdLoadTimeOut makes a late onFullVideoCached return without acting.
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            // 广告加载超时
            isAdLoadTimeOut = true
            AppLog.log(logTag, "onAdLoadTimeOut")

            // 创建及请求超时则按加载失败处理
            onFullVideoLoadFail(AdError(0, "onAdLoadTimeOut"))
        }
    }

    /**
     * 插屏广告显示时机
     */
    private fun onAdRenderSuc() {
        AppLog.log(logTag, "onAdRenderSuc")

        lifecycleOwner?.let {
            val activity = it.context ?: return

            ttInsertAd?.showFullAd(activity)
        }
    }

    private fun onAdRequest() {
        AppLog.log(logTag, "onAdRequest")

        // 更新广告请求状态
        isAdLoadTimeOut = false
        // Clearing the failure flag re-arms the once-per-cycle guard in onFullVideoLoadFail.
        isAdLoadFailed = false
        isAdShowed = false

        // 标记全屏广告请求中
        updateFullAdRequestStatus(true)

        // 回调出去
        callback?.onAdRequest?.invoke()
    }

    /**
     * Runs at most once. Timers and request flags are cleared first so other loaders can request;
     * waiting loaders are notified before the caller's onAdRelease, and the callback is dropped
     * last.
     */
    fun onAdRelease() {
        if (isAdRelease) return
        isAdRelease = true
        isDestroyed = true

        AppLog.log(logTag, "onAdRelease")

        // The timeout is cancelled before the request flags are cleared.
        removeCallbacks()
        updateRequestStatus(false)
        updateFullAdRequestStatus(false)

        // 从管理列表中移除
        InsertFullAdManager.removeLoader(placementId, weakLoader)

        settingConfigCallback?.let {
            GMMediationAdSdk.unregisterConfigCallback(it)
        }
        settingConfigCallback = null

        // 释放广告
        ttInsertAd?.destroy()
        // Setting null also drops the cached ATAdInfo through the setter.
        ttInsertAd = null

        // 更新广告
        updateAd()

        // 释放回调
        callback?.onAdRelease?.invoke()
        callback = null
    }

    private var isStartUpdateForOther: Boolean = false

    /**
     * @param isUpdateSelf 是否更新自处理
     */
    private fun updateAd(isUpdateSelf: Boolean = false, isAdLoaded: Boolean = false) {
        // isUpdateSelf retries only this loader, as after resume; otherwise the other loaders of
        // the placement get startUpdate, skipping references already cleared.
        if (isUpdateSelf) {
            startUpdate(isAdLoaded)
            return
        }

        // 更新其他等待的广告
        isStartUpdateForOther = true
        InsertFullAdManager.getLoaders(placementId)
            .filter { it != weakLoader }
            .onEach {
                if (isStartUpdateForOther) {
                    it.get()?.startUpdate(isAdLoaded)
                }
            }
    }

    /**
     * Acts only for a loader that still waits to show and is not waiting for resume; a failure
     * flag is cleared when another loader reports a loaded ad, so this one tries again.
     */
    private fun startUpdate(isAdLoaded: Boolean) {
        if (isDestroyed()) return

        // 未在恢复后标记更新
        if (isUpdateAfterResume) return

        // 未等待展示则不处理
        if (!isShowAfterLoaded) return

        if (isAdLoadFailed && isAdLoaded) {
            isAdLoadFailed = false
        }

        // 未加载失败以及界面可见可加载
        if (!isAdLoadFailed && isAdViewVisible()) {
            isStartUpdateForOther = false
            // showAd passes through makeAdRequest, so the waiter loads its own ad rather than
            // using the other loader's.
            showAd()
        }
    }

    private var isStartFullAdRequest: Boolean = false

    // 全面广告进行中
    private fun updateFullAdRequestStatus(isStartRequest: Boolean) {
        // Same pairing as updateRequestStatus, applied to the app-wide flag in GroMore.
        if (isStartRequest) {
            isStartFullAdRequest = true
            GroMore.setFullAdRequesting(true)
        } else {
            if (!isStartFullAdRequest) return

            GroMore.setFullAdRequesting(false)
            isStartFullAdRequest = false
        }
    }

    // 恢复后更新广告
    private fun onUpdateAdVisible() {
        // startUpdate rechecks visibility after the delay; a page still hidden sets the flag
        // again.
        if (!isUpdateAfterResume) return
        isUpdateAfterResume = false

        // 延迟一会儿再处理
        postDelayed({
            updateAd(true)
        }, 300)
    }

    /**
     * showAfterLoad marks a new show request; skipRequest is used once the ad is cached. A page
     * found hidden keeps isShowAfterLoaded set for the resume retry.
     */
    private fun showAd(showAfterLoad: Boolean = false, skipRequest: Boolean = false) {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            if (showAfterLoad) {
                // 标记加载完成后展示
                isRequestAd = true
                isShowAfterLoaded = true
            }

            // 是否执行了广告请求
            if (!skipRequest && makeAdRequest()) return@runOnMainThread

            // 释放当前广告
            if (GroMore.isAdBlocked()) {
                // While ads are blocked, the loader is released instead of waiting.
                onAdRelease()
                return@runOnMainThread
            }

            // 判断是否可展示
            if (!isAdViewVisible()) return@runOnMainThread

            // 重置等待
            isShowAfterLoaded = false

            // 广告展示
            onAdRenderSuc()
        }
    }

    internal fun start() {
        // Without the SDK config, loading waits for configLoad.
        if (GMMediationAdSdk.configLoadSuccess()) {
            showAd(true)
        } else {
            object : GMSettingConfigCallback {
                override fun configLoad() {
                    showAd(true)
                }
            }.also {
                settingConfigCallback = it
                GMMediationAdSdk.registerConfigCallback(it)
            }
        }
    }

    /**
     * Dropped in onAdRelease, so callbacks after release reach no one.
     */
    private var callback: InsertAdCallbacks? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        onUpdateAdVisible()
    }

    /**
     * The observer is removed first; release then wakes waiting loaders and drops the callback.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.log(logTag, "onAdLoaderDestroy")
        owner.lifecycle.removeObserver(this)

        onAdRelease()
        lifecycleOwner = null
    }

    /**
     * Left empty; loading is acted on only in onFullVideoCached, which checks isReady.
     */
    override fun onFullVideoAdLoad() {

    }

    override fun onFullVideoCached() {
        MainThreadRunner.runOnMainThread {

            // 广告加载超时
            if (isAdLoadTimeOut) return@runOnMainThread

            // Frees the placement so waiting loaders, and the retry below, pass the isRequesting
            // check.
            removeCallbacks()
            updateRequestStatus(false)

            // Cached but not ready: requests again with isRequestAd false, so onAdRequest is not
            // sent a second time.
            isAdLoaded = ttInsertAd?.isReady ?: false

            // When destroyed, the show is skipped but the other loaders are still told an ad
            // loaded.
            if (!isDestroyed()) {
                if (!isAdLoaded) {
                    // 广告未就绪，重新请求
                    makeAdRequest()
                    // Returning here skips updateAd, since this loader is requesting again.
                    return@runOnMainThread
                } else {
                    // 广告加载成功，回调接口
                    AppLog.log(logTag, "onAdLoadSuc")
                    callback?.onAdLoadSuc?.invoke()

                    // 广告加载成功，标记立即展示
                    if (isShowAfterLoaded) {
                        showAd(skipRequest = true)
                    }
                }
            }

            // 且更新其他等待的广告
            updateAd(isAdLoaded = true)
        }
    }

    /**
     * The guard makes a second failure in one cycle do nothing, such as an SDK failure arriving
     * after the timeout; the loader is released whether or not the caller is told.
     */
    override fun onFullVideoLoadFail(error: AdError) {
        MainThreadRunner.runOnMainThread {

            // 广告加载失败
            if (isAdLoadFailed) return@runOnMainThread

            isAdLoadFailed = true

            removeCallbacks()
            updateRequestStatus(false)
            updateFullAdRequestStatus(false)

            if (!isDestroyed()) {
                AppLog.log(logTag, "onAdLoadFail:$error")
                callback?.onAdLoadFail?.invoke(error)
            }

            // 广告加载失败则释放
            onAdRelease()
        }
    }

    override fun onFullVideoAdShow() {
        MainThreadRunner.runOnMainThread {

            // onAdShow is reported once per request cycle; onAdRequest resets the flag.
            if (!isAdShowed && !isDestroyed()) {
                isAdShowed = true
                AppLog.log(logTag, "onAdShow:$atAdInfo")
                callback?.onAdShow?.invoke(atAdInfo)
            }
        }
    }

    override fun onFullVideoAdShowFail(error: AdError) {
        // The replacement is shown when cached; isRequestAd stays false, so no new onAdRequest is
        // sent and isAdShowed is not reset.
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            AppLog.log(logTag, "onAdShowFail:$error")

            // 重新请求等待展示
            isAdLoaded = false
            isShowAfterLoaded = true
            makeAdRequest()
        }
    }

    override fun onFullVideoAdClick() {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            AppLog.log(logTag, "onAdClick:$atAdInfo")
            callback?.onAdClick?.invoke(atAdInfo)
        }
    }

    override fun onFullVideoAdClosed() {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            AppLog.log(logTag, "onAdClose:$atAdInfo")
            callback?.onAdClose?.invoke(atAdInfo)

            // Release also lets the other waiting loaders of the placement try.
            onAdRelease()
        }
    }

    override fun onVideoComplete() {
        // Logging only, without the main-thread hop, but the isDestroyed check can still release
        // the loader.
        if (isDestroyed()) return

        AppLog.log(logTag, "onVideoComplete")
    }

    override fun onVideoError() {
        if (isDestroyed()) return

        AppLog.log(logTag, "onVideoError")
    }

    override fun onSkippedVideo() {
        if (isDestroyed()) return

        AppLog.log(logTag, "onSkippedVideo")
    }
}
