/*
 * Loads a GroMore mediation banner for one placement and shows it inside a BannerAdLayout, tied to
 * a page's lifecycle. start() calls showAd, which checks visibility, then makeAdRequest, which
 * builds a GMBannerAd and loads it; onAdLoaded renders the view into the container.
 * BannerAdManager holds a per-placement requesting flag and a list of weak loader references. When
 * one loader's request ends, the other loaders on the same placement are told to make their own
 * request. onAdRelease is the single teardown path, whether reached from lifecycle destruction,
 * closing or a detected finished page.
 */
package com.tornebex.gromore.banner

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.addViewSafely
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.removeAllChildren
import com.tornebex.common.ext.toScreenPx
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.views.BannerAdLayout
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment
import lib.ad.banner.callback.BannerAdCallbacks
import lib.util.common.log.AppLog
import lib.frame.core.handler.delegate.HandlerDelegate
import lib.frame.core.thread.MainThreadRunner
import support.base.page.lifecycle.LifecycleOwnerResolver
import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate")
class BannerAdLoader(
    private var lifecycleOwner: LifecycleOwner?,
    private var flAdContainer: BannerAdLayout?,                                      // 广告容器的布局
    private val bannerConfig: BannerAdConfig,                                       // banner广告的参数
    private val bannerCallback: (callback: BannerAdCallbacks) -> Unit,             // banner广告的一些回调接口集合
) : FlyLifecycleObserver, HandlerDelegate, GMBannerAdListener, GMBannerAdLoadCallback {

    /**
     * Made once so that registering, removing and skipping itself in BannerAdManager all use this
     * same reference; WeakReference compares by identity, so a new instance would not match.
     */
    private val weakLoader by lazy { WeakReference(this) }

    // 是否已经销毁
    private var isDestroyed: Boolean = false
    /**
     * Guards onAdRelease so teardown and the onAdRelease callback happen at most once.
     */
    private var isAdRelease = false
    private val logTag by lazy { javaClass.simpleName }
    /**
     * These lazy values are read from bannerConfig on first use only, so later changes to the
     * config object are not seen.
     */
    private val adViewWidth by lazy { bannerConfig.adViewWidth }
    private val adViewHeight by lazy { bannerConfig.adViewHeight }
    private val placementId by lazy { bannerConfig.placementId }
    private val adRefreshTime by lazy { bannerConfig.adRefreshTime }
    private val retryTime by lazy { bannerConfig.retryTime }
    private val isLoadIgnoreVisible by lazy { bannerConfig.isLoadIgnoreVisible }

    /**
     * Set while this loader walks the other loaders of its placement; startUpdate clears it on the
     * loader it runs on.
     */
    private var isStartUpdateForOther = false
    /**
     * Set when a show was skipped because the view was hidden; onUpdateAdVisible uses it to retry
     * once the view is visible again.
     */
    private var isUpdateAfterResume = false
    /**
     * True only while this loader owns the placement's requesting flag, so only it clears that
     * flag.
     */
    private var isStartMakeAdRequest = false
    /**
     * Three states: true means a show asked for a fresh load, null means a new request cycle began
     * and onAdRequest is still due, false means the cycle was already announced.
     */
    private var isRequestAd: Boolean? = false

    // 是否广告加载中，到达目标后，再显示
    private var isShowAfterLoaded = false

    // 广告回调接口集合
    private var callback: BannerAdCallbacks? = null
    /**
     * Kept so it can be unregistered in onAdRelease if the SDK config never finished loading.
     */
    private var settingConfigCallback: GMSettingConfigCallback? = null

    // banner---at 广告实例
    private var ttBannerViewAd: GMBannerAd? = null
        set(value) {
            // Clears the cached ATAdInfo so getAtAdInfo reads fresh values from the new ad
            // instance.
            atAdInfo = null
            field = value
        }
    private var atAdInfo: ATAdInfo? = null

    // 是否广告已经加载完成
    private var isAdLoaded = false

    // 是否广告已经加载失败(与 isAdLoaded 在时间逻辑上存在相反的关系)
    private var isAdLoadFailed = false

    // 是否广告已经展示过
    private var isAdShowed = false

    // 获取广告配置
    private val adSlot: GMAdSlotBanner by lazy {
        // Built once lazily; width and height are converted with toScreenPx before being passed to
        // the slot.
        GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(
                adViewWidth.toScreenPx(),
                adViewHeight.toScreenPx()
            )
            .setRefreshTime(adRefreshTime)
            .setAllowShowCloseBtn(true)
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setDownloadType(GroMore.downloadType)
            .build()
    }

    // banner---at 广告实例
    private fun createAtBanner() {
        // Without a context nothing happens and any earlier ad instance stays in place.
        lifecycleOwner?.getContext()?.let { context ->
            // The earlier ad of a reload is destroyed before it is replaced.
            ttBannerViewAd?.destroy()
            ttBannerViewAd = GMBannerAd(context, placementId).also {
                it.setAdBannerListener(this)
            }
        }
    }

    /**
     * Caches the info on first call; a missing ad yields platform id 0 and empty rit id and eCPM.
     */
    private fun getAtAdInfo(): ATAdInfo {
        val info = atAdInfo
        return if (info != null) info else {
            ATAdInfo(
                ttBannerViewAd?.adNetworkPlatformId ?: 0,
                ttBannerViewAd?.adNetworkRitId ?: "",
                ttBannerViewAd?.preEcpm ?: ""
            ).also { atAdInfo = it }
        }
    }

    init {
        init()
    }

    //region init 方法
    private fun init() {
        // The caller's lambda fills in the callback set before onLoaderCreated fires.
        callback = BannerAdCallbacks().also { bannerCallback(it) }
        callback?.onLoaderCreated?.invoke(this)

        // Observes the resolved owner, so onResume and onDestroy drive visibility updates and
        // release.
        lifecycleOwner?.let { LifecycleOwnerResolver.resolve(it) }?.lifecycle?.addObserver(this)
        // Registers under the placement so other loaders of the same id can be told to update.
        BannerAdManager.addLoader(placementId, weakLoader)
        flAdContainer?.setLoader(this)
    }

    /**
     * 广告视图是否对用户可见
     *
     * [isLoadIgnoreVisible] = true：直接视为可见
     * [isLoadIgnoreVisible] = false：容器可见，且顶层 Fragment 或 Activity 处于显示状态
     *
     * 不可见时标记 [isUpdateAfterResume]，待恢复可见后再更新
     */
    private fun isAdViewVisible(): Boolean {
        return when {
            isLoadIgnoreVisible -> true
            !isLocalVisible() -> {
                isUpdateAfterResume = true
                false
            }

            lifecycleOwner is FlySupportFragment && !(lifecycleOwner as FlySupportFragment).isFlySupportVisible() -> {
                isUpdateAfterResume = true
                false
            }

            lifecycleOwner is FlySupportActivity && !(lifecycleOwner as FlySupportActivity).isFlySupportVisible() -> {
                isUpdateAfterResume = true
                false
            }

            else -> true
        }
    }

    /**
     * 单纯的调用者是否显示
     */
    private fun isLocalVisible(): Boolean {
        return if (isDestroyed()) false else flAdContainer?.isAdVisible() ?: false
    }

    /**
     * 核心：加载逻辑
     *
     * @param isRetryBySelf 是否是自动重试的情况？【主要是针对请求出错时：如为 true 则忽略是否请求中】
     */
    private fun makeAdRequest(isRetryBySelf: Boolean = false): Boolean {
        // Returns true when a request is running or blocked, so showAd stops; false only when an
        // ad is already loaded and no fresh load was asked for.
        if (isDestroyed()) return true
        // 防止同一个 placementid 的广告多次同时请求问题
        if (!isRetryBySelf && BannerAdManager.isRequesting(placementId)) return true

        // Example: start() sets isRequestAd to true, so here it becomes null and the loaded state
        // is dropped; below it turns false and onAdRequest fires once.
        if (isRequestAd == true) {
            isRequestAd = null // 重新开始请求
            isAdLoaded = false
        }

        if (isAdLoaded) return false

        // 重新加载时，通过当前 placementId 生成一个新的 banner广告实例
        createAtBanner()

        if (isRequestAd == null) {
            isRequestAd = false
            onAdRequest()
        }

        // Marks the placement as requesting before any load or retry, so other loaders of this
        // placement wait.
        updateRequestStatus(true)

        if (!NetworkUtils.isConnected()) {
            if (retryTime > 0) {
                // Retries with true because this loader still holds the requesting flag and would
                // otherwise block itself.
                postDelayed({ makeAdRequest(true) }, retryTime)
            } else {
                onAdFailedToLoad(AdError(0, "No Net Connected"))
            }
            return true
        }

        ttBannerViewAd?.loadAd(adSlot, this)
        return true
    }

    /**
     * 展示广告的条件判断
     */
    private fun showAd(showAfterLoaded: Boolean = false, skipRequest: Boolean = false) {
        // Runs on the main thread; showAfterLoaded marks that the ad must be shown when the load
        // finishes.
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            // 优先判断是否是加载完显示的情况
            if (showAfterLoaded) {
                isRequestAd = true
                isShowAfterLoaded = true
            }

            // Visibility is checked before requesting and again before rendering, since a request
            // may change the state between.
            if (!isAdViewVisible()) return@runOnMainThread

            // makeAdRequest 结果为加载中时，跳过此次展示操作
            if (!skipRequest && makeAdRequest()) return@runOnMainThread

            // 加载广告完成(或未开始加载)
            if (!isAdViewVisible()) return@runOnMainThread
            // Cleared so a later onAdLoaded does not render a second time.
            isShowAfterLoaded = false

            onAdRenderSuc()
        }
    }

    /**
     * 广告加载成功后进行渲染广告
     */
    private fun onAdRenderSuc() {
        // Does nothing if no banner view exists yet; the view is wrapped in a new FrameLayout
        // before being added.
        val bannerView = ttBannerViewAd?.bannerView ?: return
        AppLog.log(logTag, "onAdRenderSuc")
        lifecycleOwner?.getContext()?.let { context ->
            val contentView = FrameLayout(context).apply {
                this.addViewSafely(bannerView)
            }
            flAdContainer?.let { container ->
                container.addViewSafely(contentView)
            }

            // 渲染完成回调
            callback?.onAdRenderSuc?.invoke()
        }
    }

    /**
     * 触发请求最底层广告回调
     */
    private fun onAdRequest() {
        AppLog.log(logTag, "onAdRequest")
        // A new request cycle allows onAdShow to report again and clears the earlier failure.
        isAdLoadFailed = false
        isAdShowed = false
        callback?.onAdRequest?.invoke()
    }

    /**
     * 移除广告视图
     */
    private fun removeAdView() {
        flAdContainer?.let { container ->
            container.removeAllChildren()
        }
        // Dropping the container means later renders from this loader add nothing.
        flAdContainer = null
    }

    //region 广告状态处理方案
    // 用来处理 自动刷新 时同时间内同一个广告位的其它 BannerAdLoader 实例的联动情况
    private fun startUpdate(isAdLoaded: Boolean) {
        // Only loaders that are waiting to show, not pending a resume and not destroyed react to a
        // neighbour's update.
        if (isDestroyed() || isUpdateAfterResume || !isShowAfterLoaded) return

        // A neighbour's successful load clears this loader's own failure mark so it may try again.
        if (isAdLoadFailed && isAdLoaded) {
            isAdLoadFailed = false
        }

        if (isAdLoadFailed || !isAdViewVisible()) return

        isStartUpdateForOther = false

        showAd()
    }

    /**
     * With isUpdateSelf the loader retries itself; otherwise every other live loader of the same
     * placement gets startUpdate.
     */
    private fun updateAd(isUpdateSelf: Boolean = false, isAdLoaded: Boolean = false) {
        if (isUpdateSelf) {
            startUpdate(isAdLoaded)
            return
        }

        isStartUpdateForOther = true

        // Entries whose loaders were collected return null from get() and are skipped.
        for (loaderRef in BannerAdManager.getLoaders(placementId).filter { it != weakLoader }) {
            if (!isStartUpdateForOther) break
            loaderRef.get()?.startUpdate(isAdLoaded)
        }
    }

    /**
     * 广告请求状态更新
     */
    private fun updateRequestStatus(isStartRequest: Boolean) {
        if (isStartRequest) {
            isStartMakeAdRequest = true
            BannerAdManager.setRequesting(placementId, true)
            return
        }

        // A loader that never set the flag cannot clear another loader's request.
        if (!isStartMakeAdRequest) return
        BannerAdManager.setRequesting(placementId, false)
        isStartMakeAdRequest = false
    }
    //endregion

    /**
     * 是否已进行销毁操作
     */
    internal fun isDestroyed(): Boolean {
        // Detects a detached fragment or finishing activity lazily and releases the ad at that
        // moment, so every caller of this check can trigger teardown.
        if (!isDestroyed) {
            when {
                lifecycleOwner is FlySupportFragment &&
                        !(lifecycleOwner as FlySupportFragment).isAdded -> {
                    isDestroyed = true
                    onAdRelease()
                }

                lifecycleOwner is FlySupportActivity &&
                        (lifecycleOwner as FlySupportActivity).isFinishing -> {
                    isDestroyed = true
                    onAdRelease()
                }
            }
        }

        return isDestroyed
    }
    //endregion

    //region Override 自定义监听接口
    /**
     * banner 广告被点击回调
     */
    override fun onAdClicked() {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            AppLog.log(logTag, "onAdClick:${getAtAdInfo()}")
            callback?.onAdClick?.invoke(getAtAdInfo())
        }
    }

    /**
     * banner 广告被关闭回调
     */
    override fun onAdClosed() {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            AppLog.log(logTag, "onAdClose:${getAtAdInfo()}")
            callback?.onAdClose?.invoke(getAtAdInfo())

            // 展示完关闭时，释放广告资源
            onAdRelease()
        }
    }

    /**
     * 广告加载失败回调
     *
     * @param error  失败信息
     */
    override fun onAdFailedToLoad(error: AdError) {
        // Clears the requesting flag first so a retry or a neighbour can start a new request.
        MainThreadRunner.runOnMainThread {
            isAdLoadFailed = true
            updateRequestStatus(false)
            if (!isDestroyed()) {
                AppLog.log(logTag, "onAdLoadFail:$error")
                callback?.onAdLoadFail?.invoke(error)

                // 重试策略(有着严格的先后顺序)
                if (retryTime > 0) {
                    // With retries enabled, neighbours are not notified; this loader keeps the
                    // placement.
                    postDelayed({ makeAdRequest() }, retryTime)
                    return@runOnMainThread
                }
            }

            // Reached when no retry is set or the loader is destroyed, letting waiting loaders of
            // this placement request for themselves.
            updateAd()
        }
    }

    /**
     * banner 广告离开程序回调
     */
    override fun onAdLeftApplication() {
        if (isDestroyed()) return
        AppLog.log(logTag, "onAdLeftApplication")
    }

    /**
     * banner 广告加载成功回调
     */
    override fun onAdLoaded() {
        // Clears the requesting flag and marks the ad loaded before rendering, so showAd with
        // skipRequest goes straight to render.
        MainThreadRunner.runOnMainThread {
            updateRequestStatus(false)
            isAdLoaded = true

            if (!isDestroyed()) {
                AppLog.log(logTag, "onAdLoadSuc")
                callback?.onAdLoadSuc?.invoke()

                if (isShowAfterLoaded) showAd(false, true)
            }
        }
        // Runs outside the main-thread block and the destroyed check, so neighbours are told even
        // if this loader is gone.
        updateAd(isAdLoaded = true)
    }

    /**
     * banner 广告被打开回调
     */
    override fun onAdOpened() {
        if (isDestroyed()) return
        AppLog.log(logTag, "onAdOpened")
    }

    /**
     * 释放最底层广告
     */
    fun onAdRelease() {
        // Also marks the loader destroyed, so every later callback returns early.
        if (isAdRelease) return
        isAdRelease = true
        isDestroyed = true
        AppLog.log(logTag, "onAdRelease")
        // Drops pending retries and delayed updates posted through postDelayed.
        removeCallbacks()

        updateRequestStatus(false)
        // Removed before updateAd so this loader is not among those notified.
        BannerAdManager.removeLoader(placementId, weakLoader)

        removeAdView()

        settingConfigCallback?.let { callback ->
            GMMediationAdSdk.unregisterConfigCallback(callback)
        }
        settingConfigCallback = null

        ttBannerViewAd?.destroy()
        ttBannerViewAd = null
        // Lets other loaders of this placement continue after this one goes away.
        updateAd()
        callback?.onAdRelease?.invoke()
        callback = null
    }

    /**
     * banner 广告展示成功回调
     */
    override fun onAdShow() {
        MainThreadRunner.runOnMainThread {
            // Reports the show once per request cycle; onAdRequest resets the guard.
            if (isAdShowed || isDestroyed()) return@runOnMainThread

            isAdShowed = true
            AppLog.log(logTag, "onAdShow:${getAtAdInfo()}")
            callback?.onAdShow?.invoke(getAtAdInfo())
        }
    }

    /**
     * banner 广告展示失败回调
     *
     * @param error  失败信息
     */
    override fun onAdShowFail(error: AdError) {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            AppLog.log(logTag, "onAdShowFail:$error")
            // Forces a fresh load: isAdLoaded false makes makeAdRequest build a new ad, and
            // isShowAfterLoaded makes onAdLoaded render it.
            isAdLoaded = false
            isShowAfterLoaded = true
            makeAdRequest()
        }
    }

    /**
     * 生命周期回调
     */

    override fun onResume(owner: LifecycleOwner) {
        onUpdateAdVisible()
    }

    internal fun onUpdateAdVisible() {
        // Waits 300 ms after becoming visible again before retrying the show.
        if (isUpdateAfterResume && isLocalVisible()) {
            isUpdateAfterResume = false

            // 延迟 300ms 后更新广告
            postDelayed({ updateAd(isUpdateSelf = true) }, 300)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.log(logTag, "onAdLoaderDestroy")
        // Removed before release so no further lifecycle events reach this loader.
        owner.lifecycle.removeObserver(this)
        onAdRelease()

        lifecycleOwner = null
    }
    //endregion

    internal fun start() {
        // If the SDK config is not ready, the first show waits for the config callback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            showAd(true, false)
        } else {
            settingConfigCallback = object : GMSettingConfigCallback {
                override fun configLoad() {
                    showAd(true, false)
                }
            }
            settingConfigCallback?.let { callback ->
                GMMediationAdSdk.registerConfigCallback(callback)
            }
        }
    }
}
