/*
 * Drives one splash ad for a placement through request, load, display and teardown on the main
 * thread, and shares the placement with other live loaders through SplashAdManager. Construction
 * runs the callback DSL, observes the host lifecycle and registers with the manager. start() then
 * forces a request, and the SDK load callbacks show the ad into the SplashAdLayout once container
 * and host are visible; skip, the show timeout or host destruction all end in onAdRelease. Boolean
 * flags form the shared state: they drop duplicate callbacks, let only the loader that set the
 * requesting flags clear them, and defer display until resume while hidden. After a load or
 * release, the other loaders of the placement are asked to retry a pending display.
 */
package com.tornebex.gromore.splash

import androidx.lifecycle.LifecycleOwner
import app.ad.splash.SplashAdCallbacks
import lib.frame.core.handler.delegate.HandlerDelegate
import lib.frame.core.thread.MainThreadRunner.runOnMainThread as runOnUiThread
import support.base.page.lifecycle.LifecycleOwnerResolver
import lib.util.common.log.AppLog
import com.tornebex.common.ext.context
import com.tornebex.common.ext.dp2px
import com.tornebex.common.ext.removeAllChildren
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.views.SplashAdLayout
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment
import java.lang.ref.WeakReference

/**
 * 开屏广告加载器。
 *
 * 负责把一套 UI + 生命周期 + 广告请求/展示/回调组合起来：
 * 1. 绑定上层页面生命周期，页面不可见时避免误开广告；
 * 2. 通过 [SplashAdManager] 协调多个相同 placementId 的实例；
 * 3. 在可见状态下完成广告请求、渲染、关闭、销毁等完整流程；
 * 4. 通过 [SplashAdCallbacks] 将 ad 事件回传给业务层。
 *
 * @param lifecycleOwner 用于绑定广告生命周期的宿主。
 * @param flAdContainer 广告展示容器。
 * @param splashAdConfig 开屏广告配置。
 * @param splashAdCallback 广告事件回调注册入口。
 */
class SplashAdLoader(
    private var lifecycleOwner: LifecycleOwner?,
    private var flAdContainer: SplashAdLayout?,
    private val splashAdConfig: SplashAdConfig,
    private val splashAdCallback: SplashAdCallbacks.() -> Unit
) : FlyLifecycleObserver, HandlerDelegate, GMSplashAdListener, GMSplashAdLoadCallback {

    /**
     * Kept as a single instance because SplashAdManager registration, removal and the self-filter
     * in updateAd compare this exact reference.
     */
    private val weakLoader: WeakReference<SplashAdLoader> by lazy { WeakReference(this) }
    private val logTag: String by lazy { javaClass.simpleName }
    private val placementId: String by lazy { splashAdConfig.placementId }

    private val loadTimeOut: Int by lazy { splashAdConfig.loadTimeOut }
    private val showTimeOut: Long by lazy { splashAdConfig.showTimeOut }
    private val adViewWidth: Int by lazy { splashAdConfig.adViewWidth }
    private val adViewHeight: Int by lazy { splashAdConfig.adViewHeight }
    private val ttNetworkRequestInfo: GMNetworkRequestInfo? by lazy { splashAdConfig.ttNetworkRequestInfo }
    private val isLoadIgnoreVisible: Boolean by lazy { splashAdConfig.isLoadIgnoreVisible }

    /**
     * 四方开屏广告配置。
     */
    private val adSlot: GMAdSlotSplash by lazy {
        GMAdSlotSplash.Builder()
            // 设置代码位的广告期望渲染尺寸
            .setImageAdSize(adViewWidth.dp2px(), adViewHeight.dp2px())
            // 设置开屏广告请求超时时间
            .setTimeOut(loadTimeOut)
            // 开启预加载：广告拉取成功后不会立即展示，需调用 show 方法才展示
            .setSplashPreLoad(true)
            // 不关闭声音
            .setMuted(false)
            // 百度平台配置
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            // 广点通平台配置
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setDownloadType(GroMore.adManager.downloadType)
            .build()
    }

    /**
     * 四方开屏广告
     */
    private var ttSplashAd: GMSplashAd? = null
        set(value) {
            // Clears the cached ad info whenever the ad changes, so getAtAdInfo never reports the
            // network data of a replaced or destroyed ad.
            atAdInfo = null
            field = value
        }

    /**
     * 广告信息。
     */
    private var atAdInfo: ATAdInfo? = null

    private var callback: SplashAdCallbacks? = null

    /**
     * Three states: true means start() forced a fresh request, null means makeAdRequest is mid-way
     * through that forced request and must still run onAdRequest, and false means no forced
     * request is pending.
     */
    private var isRequestAd: Boolean? = false
    private var isAdShowed: Boolean = false
    private var isAdDismiss: Boolean = false
    private var isAdLoadTimeOut: Boolean = false
    private var isAdLoadFailed: Boolean = false
    /**
     * Set while a display is wanted but the ad is not ready yet; the load-success path and
     * startUpdate read it to show the ad later.
     */
    private var isShowAfterLoaded: Boolean = false
    private var isAdLoaded: Boolean = false

    private var isStartMakeAdRequest: Boolean = false
    private var isStartFullAdRequest: Boolean = false
    private var isStartUpdateForOther: Boolean = false

    /**
     * Set when a show was refused because the container or host was hidden; onUpdateAdVisible
     * clears it and retries, and until then startUpdate ignores updates from other loaders.
     */
    private var isUpdateAfterResume = false
    private var isDestroyed = false
    private var isAdRelease: Boolean = false

    init {
        init()
    }

    private fun init() {
        // The DSL lambda fills a fresh SplashAdCallbacks, and onAdStart fires during construction,
        // before the lifecycle observer and the manager registration are in place.
        val callback = SplashAdCallbacks()
        splashAdCallback.invoke(callback)
        this.callback = callback
        callback.onAdStart?.invoke(this)
        lifecycleOwner?.let { LifecycleOwnerResolver.resolve(it) }?.lifecycle?.addObserver(this)
        SplashAdManager.addLoader(placementId, weakLoader)
        flAdContainer?.setLoader(this)
    }

    /**
     * 创建四方开屏广告
     */
    private fun createAtSplash() {
        // Returns without creating an ad once onDestroy has dropped the owner, leaving ttSplashAd
        // as it was.
        val context = lifecycleOwner?.context ?: return
        // The earlier ad of a retry is destroyed before it is replaced.
        ttSplashAd?.destroy()
        val ad = GMSplashAd(context, placementId)
        ad.setAdSplashListener(this)
        ttSplashAd = ad
    }

    /**
     * 执行广告请求，广告已加载时返回 false，否则返回 true。
     */
    private fun makeAdRequest(isRetryBySelf: Boolean = false): Boolean {
        // Returns true whenever the caller must stop, because a load is in flight or nothing can
        // load; returns false only when an ad is already loaded and may be shown now.
        if (isDestroyed()) return true
        // Another loader of the same placement is already requesting, so this one waits to be
        // woken through updateAd instead of starting a parallel load.
        if (!isRetryBySelf && SplashAdManager.isRequesting(placementId)) return true
        // A forced request discards any earlier loaded ad; the null marker makes the block below
        // run onAdRequest exactly once for it.
        if (isRequestAd == true) {
            isRequestAd = null
            isAdLoaded = false
        }
        if (isAdLoaded) return false
        createAtSplash()
        if (isRequestAd == null) {
            isRequestAd = false
            onAdRequest()
        }
        updateRequestStatus(true)
        // With no connection the failure path runs at once, which releases this loader, and the
        // SDK is never called.
        if (!NetworkUtils.isConnected()) {
            onSplashAdLoadFail(AdError(0, "No Net Connected"))
            return true
        }
        ttSplashAd?.loadAd(adSlot, ttNetworkRequestInfo, this)
        return true
    }

    private fun onAdRequest() {
        AppLog.log(logTag, "onAdRequest")
        // Resets the per-request guards so the load, show and dismiss callbacks of the new ad are
        // not dropped as duplicates of the previous one.
        isAdLoadTimeOut = false
        isAdLoadFailed = false
        isAdShowed = false
        isAdDismiss = false
        // Claims the app-wide full-ad request flag for this loader; showAd in any other loader
        // that does not own it then releases itself.
        updateFullAdRequestStatus(true)
        callback?.onAdRequest?.invoke()
    }

    /**
     * 展示开屏广告，必要时触发请求并等待广告就绪后再继续展示。
     */
    private fun showAd(isForceShow: Boolean = false, skipRequest: Boolean = false) {
        runOnUiThread {
            if (isDestroyed()) return@runOnUiThread
            // Example: start() passes true, so isRequestAd becomes true, makeAdRequest starts a
            // load and returns true, and this block exits; the later load success calls
            // showAd(false, true), which skips the request step and reaches display.
            if (isForceShow) {
                isRequestAd = true
                isShowAfterLoaded = true
            }
            if (!skipRequest && makeAdRequest()) return@runOnUiThread
            // Another loader holds the global full-ad request flag, so this loader gives up and
            // releases instead of showing a second ad.
            if (GroMore.adManager.isFullAdRequesting && !isStartFullAdRequest) {
                onAdRelease()
                return@runOnUiThread
            }
            // 广告是否展示
            if (!isAdViewVisible()) return@runOnUiThread
            // Cleared only once the ad is visible, so a hidden-container refusal keeps the pending
            // show for the resume path.
            isShowAfterLoaded = false
            onAdRenderSuc()
        }
    }

    /**
     * 广告加载完成回调
     */
    override fun onSplashAdLoadSuccess() {
        runOnUiThread {
            // A load that finishes after onAdLoadTimeout has already run the failure path is
            // ignored.
            if (isAdLoadTimeOut) return@runOnUiThread
            // removeCallbacks comes from HandlerDelegate and is called before the request flags
            // are cleared.
            removeCallbacks()
            updateRequestStatus(false)
            isAdLoaded = true
            if (!isDestroyed()) {
                AppLog.log(logTag, "onAdLoadSuc")
                callback?.onAdLoadSuc?.invoke()
                if (isShowAfterLoaded) {
                    showAd(false, true)
                }
            }
            // Wakes the other loaders of this placement with isAdLoaded true, so a waiting loader
            // whose own load failed may try again.
            updateAd(false, true)
        }
    }

    /**
     * 广告加载失败回调
     */
    override fun onSplashAdLoadFail(error: AdError) {
        runOnUiThread {
            // Timeout and an SDK failure can both report one request; only the first one notifies
            // and releases.
            if (isAdLoadFailed) return@runOnUiThread
            isAdLoadFailed = true
            removeCallbacks()
            updateRequestStatus(false)
            updateFullAdRequestStatus(false)
            if (!isDestroyed()) {
                AppLog.log(logTag, "onAdLoadFail:$error")
                callback?.onAdLoadFail?.invoke(error)
            }
            onAdRelease()
        }
    }

    /**
     * 加载开屏广告超时回调(超过设置的开屏广告拉取时间，会回调此方法)
     */
    override fun onAdLoadTimeout() {
        runOnUiThread {
            if (isDestroyed()) return@runOnUiThread
            // The flag is set before the failure path runs, so a success callback arriving later
            // is discarded.
            isAdLoadTimeOut = true
            AppLog.log(logTag, "onAdLoadTimeOut")
            onSplashAdLoadFail(AdError(0, "onAdLoadTimeOut"))
        }
    }

    /**
     * 广告渲染完成回调
     */
    private fun onAdRenderSuc() {
        AppLog.log(logTag, "onAdRenderSuc")
        flAdContainer?.apply {
            // The SDK ad was built with preload on, so it appears only through this explicit
            // showAd into the container.
            ttSplashAd?.showAd(this)
        }
        callback?.onAdRenderSuc?.invoke()
        // 展示超时后自动关闭广告
        postDelayed({ onAdDismiss() }, showTimeOut)
    }

    /**
     * 广告展示失败回调
     */
    override fun onAdShowFail(error: AdError) {
        runOnUiThread {
            if (isDestroyed()) return@runOnUiThread
            AppLog.log(logTag, "onAdShowFail:$error")
            // Marks the ad as unusable and keeps the show pending, so the reload through
            // makeAdRequest is shown when it completes.
            isAdLoaded = false
            isShowAfterLoaded = true
            makeAdRequest()
        }
    }

    /**
     * 广告曝光回调
     */
    override fun onAdShow() {
        runOnUiThread {
            // The guard reports exposure once per request; onAdRequest resets it.
            if (isAdShowed || isDestroyed()) return@runOnUiThread
            isAdShowed = true
            AppLog.log(logTag, "onAdShow:${getAtAdInfo()}")
            callback?.onAdShow?.invoke(getAtAdInfo())
        }
    }

    /**
     * 广告点击回调
     */
    override fun onAdClicked() {
        runOnUiThread {
            if (isDestroyed()) return@runOnUiThread
            AppLog.log(logTag, "onAdClick:${getAtAdInfo()}")
            callback?.onAdClick?.invoke(getAtAdInfo())
        }
    }

    /**
     * 广告跳过按钮点击回调
     */
    override fun onAdSkip() {
        runOnUiThread {
            if (isDestroyed()) return@runOnUiThread
            AppLog.log(logTag, "onAdSkip:${getAtAdInfo()}")
            callback?.onAdSkip?.invoke(getAtAdInfo())
            // A skip is also treated as a close, which releases the loader.
            onAdDismiss()
        }
    }

    override fun onAdDismiss() {
        runOnUiThread {
            if (isAdDismiss || isDestroyed()) return@runOnUiThread
            isAdDismiss = true
            AppLog.log(logTag, "onAdClose:${getAtAdInfo()}")
            callback?.onAdClose?.invoke(getAtAdInfo())
            onAdRelease()
        }
    }

    /**
     * Only retries a show that was deferred while hidden; nothing happens on resume otherwise.
     */
    override fun onResume(owner: LifecycleOwner) {
        onUpdateAdVisible()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.log(logTag, "onAdLoaderDestroy")
        // The observer is removed and the owner dropped, so later lifecycle events and
        // createAtSplash no longer reach the host.
        owner.lifecycle.removeObserver(this)
        removeAdView()
        onAdRelease()
        lifecycleOwner = null
    }

    /**
     * 释放开屏广告资源并同步管理器中的请求状态。
     */
    fun onAdRelease() {
        // Runs once; every later path, including the isDestroyed() checks, then treats the loader
        // as destroyed.
        if (isAdRelease) return
        isAdRelease = true
        isDestroyed = true
        AppLog.log(logTag, "onAdRelease")
        removeCallbacks()
        // The request flags are cleared before the other loaders are woken, so their makeAdRequest
        // is not blocked by this released loader.
        updateRequestStatus(false)
        updateFullAdRequestStatus(false)
        SplashAdManager.removeLoader(placementId, weakLoader)
        ttSplashAd?.destroy()
        ttSplashAd = null
        // Wakes the other loaders of the placement with isAdLoaded false, letting one that is
        // still waiting to show take over the display.
        updateAd()
        callback?.onAdLoaderDestroy?.invoke()
        // Dropping the callbacks makes every later event from this loader silent.
        callback = null
    }

    /**
     * 容器与宿主页面均可见时返回 true，否则标记为恢复后再更新。
     */
    private fun isAdViewVisible(): Boolean {
        // With isLoadIgnoreVisible set, the ad is shown whatever the state of the container or
        // host.
        if (isLoadIgnoreVisible) return true
        if (isLocalVisible()) {
            // Both casts fall back to true, so an owner that is neither FlySupportFragment nor
            // FlySupportActivity counts as visible and only the container check applies.
            val isVisible = (lifecycleOwner as? FlySupportFragment)?.isFlySupportVisible() ?: true
                    && (lifecycleOwner as? FlySupportActivity)?.isFlySupportVisible() ?: true
            if (isVisible) return true
        }
        isUpdateAfterResume = true
        return false
    }

    private fun isLocalVisible(): Boolean {
        if (isDestroyed()) return false
        return flAdContainer?.isAdVisible() ?: false
    }

    internal fun onUpdateAdVisible() {
        // The flag is cleared before the delayed update runs, so startUpdate does not return early
        // on it.
        if (isUpdateAfterResume && isLocalVisible()) {
            isUpdateAfterResume = false
            postDelayed({ updateAd(true) }, 300)
        }
    }

    /**
     * 宿主 Fragment 已移除或宿主 Activity 正在结束时，视为已销毁并释放广告。
     */
    internal fun isDestroyed(): Boolean {
        // Checked lazily on every call: a removed fragment or a finishing activity marks this
        // loader destroyed and releases it at that moment.
        if (!isDestroyed) {
            if (lifecycleOwner is FlySupportFragment && !(lifecycleOwner as FlySupportFragment).isAdded) {
                isDestroyed = true
                onAdRelease()
            } else if (lifecycleOwner is FlySupportActivity && (lifecycleOwner as FlySupportActivity).isFinishing) {
                isDestroyed = true
                onAdRelease()
            }
        }
        return isDestroyed
    }

    private fun updateRequestStatus(isStartRequest: Boolean) {
        if (isStartRequest) {
            isStartMakeAdRequest = true
            SplashAdManager.setRequesting(placementId, true)
        } else if (isStartMakeAdRequest) {
            SplashAdManager.setRequesting(placementId, false)
            isStartMakeAdRequest = false
        }
    }

    fun removeAdView() {
        flAdContainer.removeAllChildren()
        // Once the reference is gone, isLocalVisible returns false, so later shows wait unless
        // isLoadIgnoreVisible is set.
        flAdContainer = null
    }

    private fun updateFullAdRequestStatus(isStartRequest: Boolean) {
        if (isStartRequest) {
            isStartFullAdRequest = true
            GroMore.adManager.isFullAdRequesting = true
        } else if (isStartFullAdRequest) {
            GroMore.adManager.isFullAdRequesting = false
            isStartFullAdRequest = false
        }
    }

    private fun updateAd(isUpdateSelf: Boolean = false, isAdLoaded: Boolean = false) {
        if (isUpdateSelf) {
            startUpdate(isAdLoaded)
            return
        }
        // Loaders are woken in list order; the loop stops as soon as this loader's own flag is
        // cleared by a startUpdate run on it during the loop.
        isStartUpdateForOther = true
        val list = SplashAdManager.getLoaders(placementId)
            .filter { it != weakLoader }
        list.forEach {
            if (!isStartUpdateForOther) return
            it.get()?.startUpdate(isAdLoaded)
        }
    }

    private fun startUpdate(isAdLoaded: Boolean) {
        if (isDestroyed() || isUpdateAfterResume) return
        if (isShowAfterLoaded) {
            // A wake-up after another loader's successful load clears this loader's failure, so it
            // may try to show again.
            if (isAdLoadFailed && isAdLoaded) {
                isAdLoadFailed = false
            }
            if (!isAdLoadFailed && isAdViewVisible()) {
                // Only a loader that is waiting to show, has not failed and is visible goes on to
                // showAd, which requests its own ad first when none is loaded.
                isStartUpdateForOther = false
                showAd()
            }
        }
    }

    private fun getAtAdInfo(): ATAdInfo {
        // Built once per ad and cached; the ttSplashAd setter resets the cache, and without an ad
        // the fields fall back to defaults.
        if (atAdInfo == null) {
            atAdInfo = ATAdInfo(
                ttSplashAd?.adNetworkPlatformId ?: 0,
                ttSplashAd?.adNetworkRitId ?: "",
                ttSplashAd?.preEcpm ?: ""
            )
        }
        return atAdInfo!!
    }

    /**
     * 外部启动广告加载。
     */
    internal fun start() {
        // Forces a fresh request and marks the ad to be shown as soon as it loads.
        showAd(true)
    }
}
