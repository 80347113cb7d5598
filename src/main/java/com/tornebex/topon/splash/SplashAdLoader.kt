/*
 * Loads and shows one splash ad for a page, using the placement, timeouts and extras in
 * SplashAdConfig. Each loader registers a weak reference to itself with SplashAdManager under its
 * placementId. The manager's requesting flag lets only one loader per placement start a load, and
 * switchRequestSequence passes each load result on to the other loaders of that placement. The
 * flags requested, requestCompleted, loadFailed, timeoutReached and isPausingRequest decide
 * whether a finished load is shown, reported or dropped. Callers build the loader, call
 * loadAndShowSplash or requestAdNow, and rely on destroyAd, which runs only once, for teardown.
 */
package com.tornebex.topon.splash

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.core.callback.SplashAdCallbacks
import app.ads.core.util.AdUtils
import com.tornebex.common.ext.toFragmentActivity
import com.tornebex.topon.TopOn
import com.tornebex.topon.views.BaseAdLayout
import com.tornebex.topon.views.SplashAdLayout
import com.blankj.utilcode.util.NetworkUtils
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment
import h.b.d.b.c
import h.b.d.b.p
import h.b.d.b.r
import h.b.j.d.a
import h.b.j.d.b
import h.b.j.d.h_2
import h.d.a.c.i0
import h.n.c.c.b.d_2
import h.n.c.h.e_2
import java.lang.ref.WeakReference

/**
 * 开屏广告逻辑。
 */
class SplashAdLoader(
    private var lifecycleOwner: LifecycleOwner?,
    private var flAdContainer: SplashAdLayout?,
    private val splashAdConfig: SplashAdConfig,
    private val splashAdCallback: (SplashAdCallbacks) -> Unit
) : FlyLifecycleObserver, d_2, b {

    /**
     * 使用this，让this用WeakReference包裹，避免在SplashAdManager中产生内存泄露
     */
    private val weakLoader by lazy { WeakReference(this) }
    private val logTag by lazy { this::class.java.simpleName }
    private val placementId by lazy { splashAdConfig.placementId }
    private val loadTimeOut by lazy { splashAdConfig.loadTimeOut }
    private val showTimeOut by lazy { splashAdConfig.showTimeOut }
    private val atRequestInfo by lazy { splashAdConfig.atRequestInfo }
    private val localExtra by lazy { splashAdConfig.localExtra }
    private val adViewWidth by lazy { splashAdConfig.adViewWidth }
    private val adViewHeight by lazy { splashAdConfig.adViewHeight }
    private val customResponse by lazy { splashAdConfig.custom }
    private val loadIgnoreVisible by lazy { splashAdConfig.isLoadIgnoreVisible }
    private val preloadAfterShow by lazy { splashAdConfig.isPreload }
    /**
     * Writes into the config's own localExtra map and returns that same map, adding the keys only
     * when both sizes are positive: 1080x1920 adds key_width and key_height, while 0x1920 adds
     * neither.
     */
    private val localExtraMap by lazy {
        if (adViewWidth > 0 && adViewHeight > 0) {
            localExtra["key_width"] = adViewWidth
            localExtra["key_height"] = adViewHeight
        }
        localExtra
    }

    /**
     * Built lazily by prepareLoadContext, and set back to null so that the next call builds a
     * fresh one.
     */
    private var adWrapper: a? = null
    private var currentAd: c? = null
    private var timeoutReached = false
    private var loadFailed = false
    private var shown = false
    private var requested = false
    private var requesting = false
    private var isSplashRequesting = false
    private var isPausingRequest = false
    private var isLoadingOtherSplash = false
    /**
     * Has three states: true when loadAndShowSplash forced a new cycle, null after loadAd reset it
     * while onAdRequest is still pending, and false once onAdRequest has fired for the cycle.
     */
    private var requestCompleted: Boolean? = false
    private var callbacks: SplashAdCallbacks? = null
    private var destroyed = false
    private var recycled = false

    /**
     * initialize runs first, so onLoaderCreated sees a loader that SplashAdManager does not know
     * yet.
     */
    init {
        initialize()
        SplashAdManager.addLoader(placementId, weakLoader)
        flAdContainer?.setLoader(this)
    }

    private fun initialize() {
        // The caller's builder fills this fresh SplashAdCallbacks before it is stored, so every
        // callback goes through the callbacks field, which destroyAd clears.
        val newCallback = SplashAdCallbacks()
        splashAdCallback.invoke(newCallback)
        callbacks = newCallback
        newCallback.onLoaderCreated?.invoke(this)
        lifecycleOwner?.let {
            h.n.e.d.b.a(it)?.lifecycle?.addObserver(this)
        }
    }

    private fun prepareLoadContext() {
        // Builds only when no wrapper exists. The custom map is handed to p.i before construction.
        // If the owner is null or yields no FragmentActivity, adWrapper stays null and later
        // adWrapper calls do nothing.
        adWrapper ?: run {
            // 广告参数中增加自定义参数
            customResponse?.let {
                val customMap = AdUtils.buildCustomMap(it.customKeyResponse, it.customMap)
                p.i(placementId, customMap)
                i0.G(logTag, "customMap:$customMap")
            }

            adWrapper = lifecycleOwner?.toFragmentActivity()?.let { context ->
                a(
                    context,
                    placementId,
                    atRequestInfo,
                    this,
                    loadTimeOut.toInt()
                ).apply {
                    // 广告参数中传递宽度高度
                    h(localExtraMap)
                }
            }
        }
    }

    /**
     * 判断当前是否可以展示广告，不能展示时标记为等待onResume后重试
     */
    private fun isAdCanDisPlay(): Boolean {
        // 忽略可见性时直接展示，否则需要布局和页面都处于可见状态
        if (loadIgnoreVisible) {
            return true
        }
        // Owners that are neither FlySupportFragment nor FlySupportActivity skip the page check
        // and depend only on layout visibility.
        if (isStartedLayoutAd()
            && (lifecycleOwner !is FlySupportFragment || (lifecycleOwner as FlySupportFragment).D())
            && (lifecycleOwner !is FlySupportActivity || (lifecycleOwner as FlySupportActivity).D())
        ) {
            return true
        }

        // While this is set, isLoadSuc ignores load results, and retryRequestSplashIfIgnored tries
        // again on onResume.
        isPausingRequest = true
        return false
    }

    /**
     * A null container, or one that is not a BaseAdLayout, counts as not visible.
     */
    private fun isStartedLayoutAd(): Boolean {
        return if (isDestroy()) {
            false
        } else {
            (flAdContainer as? BaseAdLayout)?.isLayoutVisible()
                ?: false
        }
    }

    /**
     * @param isRetryBySelf 是否由当前类自己重试
     * @return  true:暂不展示 false:已有可展示的广告
     */
    private fun loadAd(isRetryBySelf: Boolean = false): Boolean {
        // A destroyed loader answers "do not show" and starts nothing.
        if (isDestroy()) {
            return true
        }

        // Another loader of this placement is loading, so this one waits for that result through
        // switchRequestSequence.
        if (!isRetryBySelf && SplashAdManager.isRequesting(placementId)) {
            return true
        }

        // After a forced request, a custom response forces a new wrapper so that the new custom
        // map is used.
        if (requestCompleted == true) {
            // 重新创建对象，防止使用旧数据加载
            if (customResponse != null) {
                adWrapper = null
            }
            requestCompleted = null
        }

        prepareLoadContext()

        // 这里做了一些特殊逻辑，检测到准备广告调用，正准备请求的时候调用
        fun notifyRequesting() {
            // onAdRequest fires only once per cycle, between loadAd setting null and this call
            // setting false.
            if (requestCompleted == null) {
                requestCompleted = false
                onAdRequest()
            }
        }

        val adStatusInfo = adWrapper?.a()
        if (adStatusInfo?.c() == true) {
            //广告已就绪，无需请求
            notifyRequesting()
            return false
        }
        if (adStatusInfo?.b() == true) {
            //有广告在请求中
            return true
        }
        //无广告和广告缓存，进行请求
        notifyRequesting()
        // Each load reports its own timeout or failure, also a plain requestAdNow after an earlier one.
        timeoutReached = false
        loadFailed = false
        updateSplashRequesting(true)
        // Without a network the failure is reported at once through g, which also clears the
        // requesting flag set just above.
        if (!NetworkUtils.K()) {
            g(null)
            return true
        }

        adWrapper?.e()

        //这里做超时处理
        G(Runnable {
            onAdLoadTimeOut()
        }, loadTimeOut)
        return true
    }

    private fun onAdLoadTimeOut() {
        e_2.c {
            if (isDestroy()) {
                return@c
            }
            // A late onAdLoaded is dropped once this is set. If the load already failed, g skips
            // this report because loadFailed is still true.
            timeoutReached = true
            i0.G(logTag, "onAdLoadTimeOut")
            g(null)
        }
    }

    private fun onAdRenderSuc() {
        i0.G(logTag, "onAdRenderSuc")
        // When showing is blocked, nothing is added to the container and onAdRenderSuc is not
        // sent.
        if (TopOn.isAdShowBlocked()) {
            return
        }

        // 如果没有传参，则用系统自带
        flAdContainer ?: run {
            flAdContainer = lifecycleOwner?.toFragmentActivity()?.let {
                SplashAdLayout(it)
            }
        }

        // 展示广告
        flAdContainer?.let { container ->
            lifecycleOwner?.toFragmentActivity()?.let {
                adWrapper?.i(it, container)
            }
        }

        callbacks?.onAdRenderSuc?.invoke()

        // 广告展示后是否立刻请求下一个广告信息
        if (preloadAfterShow) {
            requestAdNow()
        }

        // 展示超时
        G(Runnable {
            d(null, null)
        }, showTimeOut)
    }

    private fun onAdRequest() {
        i0.G(logTag, "onAdRequest")
        // Resets the per-cycle flags and raises TopOn's global splash-requesting flag, which
        // updateRequesting(false) later clears.
        timeoutReached = false
        loadFailed = false
        shown = false
        updateRequesting(true)
        callbacks?.onAdRequest?.invoke()
    }

    /**
     * 请求广告，由自己主动调用
     */
    private fun requestAdSplash(isForceRequest: Boolean = false, isOwnerRequest: Boolean = false) {
        e_2.c {
            if (isDestroy()) {
                return@c
            }

            // Setting requested makes a later onAdLoaded or isLoadSuc show the ad, and
            // requestCompleted = true makes loadAd start a new cycle.
            if (isForceRequest) {
                // 由开发者主动展示
                requestCompleted = true
                requested = true
            }

            // isOwnerRequest comes from onAdLoaded, where the ad is already ready, so loadAd is
            // skipped.
            if (!isOwnerRequest) {
                if (loadAd()) {
                    return@c
                }
            }

            if (!isAdCanDisPlay()) {
                return@c
            }

            // Clearing requested stops later load results from causing a second show.
            requested = false
            isSplashRequesting = false
            onAdRenderSuc()
        }
    }

    // 广告加载结果回来后，判断是否展示
    private fun isLoadSuc(isAdLoaded: Boolean) {
        // Only loaders that asked to show, are not paused and are still alive act on a result.
        if (isDestroy() || isPausingRequest || !requested) {
            return
        }

        // A success or a ready ad clears an earlier failure. For example, if loader B failed and
        // loader A then loads, isAdLoaded is true, so B clears loadFailed and goes on to show.
        if (loadFailed) {
            if (!isAdLoaded) {
                if (adWrapper?.a()?.c() == true) {
                    loadFailed = false
                }
            } else {
                loadFailed = false
            }
        }

        if (loadFailed) {
            return
        }

        if (isAdCanDisPlay()) {
            // 展示广告，并停止通知其他开屏
            isLoadingOtherSplash = false
            // With default arguments this goes through loadAd, which returns false once the
            // wrapper reports a ready ad, and then shows.
            requestAdSplash()
        }
    }

    /**
     * 按顺序处理请求类
     * @param isUpdateSelf 是否只处理自己
     * @param isAdLoaded 广告是否加载成功
     */
    private fun switchRequestSequence(isUpdateSelf: Boolean = false, isAdLoaded: Boolean = false) {
        // isUpdateSelf comes from the onResume retry, which checks only this loader.
        if (isUpdateSelf) {
            isLoadSuc(isAdLoaded)
            return
        }
        isLoadingOtherSplash = true
        // weakLoader is a single lazy instance, so comparing against it leaves this loader out.
        // Cleared references are skipped through get()?.
        val otherLoaders = SplashAdManager.getLoaders(placementId).filter { it != weakLoader }
        for (reference in otherLoaders) {
            if (!isLoadingOtherSplash) {
                break
            }
            reference.get()?.isLoadSuc(isAdLoaded)
        }
    }

    private fun updateRequesting(isStartRequest: Boolean) {
        if (isStartRequest) {
            requesting = true
            TopOn.setSplashRequesting(true)
            return
        }
        // The local flag means only a loader that raised TopOn's flag can lower it, and a repeated
        // stop does nothing.
        if (!requesting) {
            return
        }
        TopOn.setSplashRequesting(false)
        requesting = false
    }

    private fun updateSplashRequesting(isStartRequest: Boolean) {
        if (isStartRequest) {
            isSplashRequesting = true
            SplashAdManager.setRequesting(placementId, true)
            return
        }
        // Same pattern for the per-placement flag in SplashAdManager.
        if (!isSplashRequesting) {
            return
        }
        SplashAdManager.setRequesting(placementId, false)
        isSplashRequesting = false
    }

    override fun a(mid: c?) {
        e_2.c {
            if (isDestroy()) {
                return@c
            }
            i0.G(logTag, "onAdClick:$mid")
            callbacks?.onAdClick?.invoke(mid)
        }
    }

    /**
     * 获取当前缓存的信息，不进行广告请求
     */
    fun getCurrentAdList(): List<c>? {
        prepareLoadContext()
        return adWrapper?.c()
    }

    override fun c(mid: c?) {
        e_2.c {
            // shown stops duplicate show reports, and currentAd is kept as the fallback for d.
            if (shown || isDestroy()) {
                return@c
            }
            shown = true
            currentAd = mid
            i0.G(logTag, "onAdShow:$mid")
            callbacks?.onAdShow?.invoke(mid)
        }
    }

    override fun d(mid: c?, ad: h_2?) {
        e_2.c {
            if (isDestroy()) {
                return@c
            }
            // A null mid, as from the show-timeout path, falls back to the ad recorded in c.
            val curMid = mid ?: currentAd
            i0.G(logTag, "onAdClose:$curMid")
            ad?.destroy()
            callbacks?.onAdClose?.invoke(curMid)

            // 清除所有引用和延迟任务（防止强引用造成内存泄露）
            destroyAd()
        }
    }

    fun isDestroy(): Boolean {
        // Detects a detached fragment or a finishing activity lazily and then tears down once.
        // Other owners, including null, never set destroyed here.
        if (!destroyed
            && ((lifecycleOwner is FlySupportFragment && !(lifecycleOwner as FlySupportFragment).isAdded)
                    || (lifecycleOwner is FlySupportActivity && (lifecycleOwner as FlySupportActivity).isFinishing))
        ) {
            destroyed = true
            destroyAd()
        }
        return destroyed
    }

    override fun g(adError: r?) {
        e_2.c {
            // This stops a second failure report for the same load, for example from both the
            // timeout and the load callback. loadFailed is reset when a load starts, in onAdRequest
            // or isLoadSuc.
            if (loadFailed) {
                return@c
            }
            loadFailed = true

            U()
            updateSplashRequesting(false)
            updateRequesting(false)
            // The requesting flags are cleared and other loaders are told even when the page is
            // gone, and only the callback is skipped.
            if (!isDestroy()) {
                i0.G(logTag, "onAdLoadFail:${adError?.c()}")
                callbacks?.onAdLoadFail?.invoke(adError)
            }

            // Passes the failure, with isAdLoaded false, to the other loaders of this placement.
            switchRequestSequence()
        }
    }

    fun destroyAd() {
        // recycled makes teardown run only once, even though isDestroy, d and onDestroy can all
        // reach it.
        if (recycled) {
            return
        }
        recycled = true
        destroyed = true
        U()
        // The flags are cleared before removal, so the manager's requesting flag is not left set
        // for the placement.
        updateSplashRequesting(false)
        updateRequesting(false)
        SplashAdManager.removeLoader(placementId, weakLoader)
        adWrapper?.f()
        adWrapper = null
        switchRequestSequence()
        callbacks?.onAdDestroy?.invoke()
        // Cleared last, so onAdDestroy still fires.
        callbacks = null
    }

    override fun onAdLoaded() {
        e_2.c {
            // Once the timeout has reported a failure, a late success is dropped. The next load
            // clears timeoutReached.
            if (timeoutReached) {
                return@c
            }
            U()
            // Clearing the manager flag first lets the loadAd retry below pass its isRequesting
            // check.
            updateSplashRequesting(false)
            if (!isDestroy()) {
                val adStatusInfo = adWrapper?.a()
                if (adStatusInfo?.c() != true) {
                    //广告未就绪
                    loadAd()
                    return@c
                }

                val curMid = adStatusInfo?.a()
                i0.G(logTag, "onAdLoadSuc:$curMid")

                callbacks?.onAdLoadSuc?.invoke(curMid)

                if (requested) {
                    // 已主动请求展示
                    requestAdSplash(false, true)
                }
            }
            // Other loaders hear of the success even if this loader is destroyed.
            switchRequestSequence(isAdLoaded = true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    @MainThread
    override fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onLifecycleChanged(owner, event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @MainThread
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @MainThread
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * The only lifecycle callback here with its own logic, re-checking a show that was put off
     * while the page was hidden.
     */
    override fun onResume(owner: LifecycleOwner) {
        retryRequestSplashIfIgnored()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @MainThread
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @MainThread
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // releaseContainer runs before destroyAd, and the owner is dropped last.
        i0.G(logTag, "onAdLoaderDestroy")
        owner.lifecycle.removeObserver(this)
        releaseContainer()
        destroyAd()
        lifecycleOwner = null
    }

    fun retryRequestSplashIfIgnored() {
        // 开屏忽略了展示，在onResume调用后，自动请求
        if (isPausingRequest && isStartedLayoutAd()) {
            isPausingRequest = false
            G(Runnable {
                switchRequestSequence(isUpdateSelf = true)
            }, 300L)
        }
    }

    fun requestAdNow() {
        loadAd()
    }

    fun releaseContainer() {
        // If a show happens later, onAdRenderSuc builds a new SplashAdLayout because the container
        // is null.
        AdUtils.removeFromParent(flAdContainer)
        flAdContainer = null
    }

    /**
     * 请求广告并展示
     */
    fun loadAndShowSplash() = requestAdSplash(true, false)
}
