/*
 * Drives one interstitial ad for one placement through the GroMore mediation SDK: request, load,
 * show, close and release, in step with other loaders of the same placement. start waits for the
 * SDK config, then showAd opens a new request cycle. makeAdRequest then creates a fresh
 * GMInterstitialAd and loads it, and this class receives both the load and the show events. A
 * per-placement requesting flag in InsertAdManager keeps loaders that share a placement from
 * loading at once, and after a load or a release updateAd prompts the others still waiting to
 * show. The owner's lifecycle and the hosting activity's visibility decide when a show waits for
 * onResume and when the loader releases itself.
 */
package com.tornebex.gromore.insert.normal

import androidx.lifecycle.LifecycleOwner
import lib.frame.core.handler.delegate.HandlerDelegate
import lib.frame.core.thread.MainThreadRunner
import support.base.page.lifecycle.LifecycleOwnerResolver
import app.gromore.config.insert.IInsertAdLoader
import app.gromore.config.insert.InsertAdCallbacks
import lib.util.common.log.AppLog
import com.tornebex.common.ext.getContext
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.insert.InsertAdConfig
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment
import java.lang.ref.WeakReference

/**
 * The callback lambda configures an InsertAdCallbacks receiver once in init. Without a lifecycle
 * owner no ad is ever created, and the loader can only be marked destroyed through onAdRelease.
 */
class InsertAdLoader(
    lifecycleOwner: LifecycleOwner?,
    private val insertAdConfig: InsertAdConfig,
    private val insertAdCallback: InsertAdCallbacks.() -> Unit
) : IInsertAdLoader,
    FlyLifecycleObserver,
    HandlerDelegate,
    GMInterstitialAdListener,
    GMInterstitialAdLoadCallback {
    /********************全局相关配置********************/

    private val weakLoader by lazy { WeakReference(this@InsertAdLoader) }
    private val logTag by lazy { javaClass.simpleName }
    private val placementId by lazy { insertAdConfig.placementId }
    private val loadTimeOut by lazy { insertAdConfig.loadTimeOut }
    private val isLoadIgnoreVisible by lazy { insertAdConfig.isLoadIgnoreVisible }
    /**
     * Built on the first load and reused by every later loadAd of this loader, with default Baidu
     * and GDT options and GroMore's download type as read at that moment.
     */
    private val adSlot by lazy {
        GMAdSlotInterstitial.Builder()
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption().build()
            )
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption().build()
            )
            .setDownloadType(GroMore.downloadType)
            .build()
    }

    /**********************参数相关参数**********************/

    private var callback: InsertAdCallbacks? = null
    /**
     * Cleared in onDestroy; once it is null, createAtInsert and onAdRenderSuc do nothing.
     */
    private var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    /**
     * Held only while the SDK config is still loading, so that onAdRelease can unregister it.
     */
    private var settingConfigCallback: GMSettingConfigCallback? = null
    /**
     * Replaced only through setTtInsertAd, so the cached ATAdInfo is dropped together with the old
     * ad.
     */
    private var ttInsertAd: GMInterstitialAd? = null
    private var atAdInfo: ATAdInfo? = null

    /*************************控制状态标识位*************************/

    private var isAdRelease = false//是否隐藏、释放加载器
    /**
     * Blocks duplicate failure handling; onAdRequest clears it at the start of each request cycle.
     */
    private var isAdLoadFailed = false//是否加载失败
    private var isAdLoaded = false//是否已经加载过广告了，即是否可以呈现广告
    /**
     * Once set, a load result that arrives late is ignored.
     */
    private var isAdLoadTimeOut = false//是否加载广告超时
    /**
     * Records that this loader set the placement's requesting flag in InsertAdManager, so only
     * this loader clears it.
     */
    private var isStartMakeAdRequest = false//是否执行广告加载操作
    private var isAdShowed = false//是否显示过广告，回调 onAdShow
    /**
     * Records that this loader set the global GroMore full-ad flag, so only this loader clears it.
     */
    private var isStartFullAdRequest = false//是否处于加载广告状态
    /**
     * Set by showAd(true) and onInterstitialShowFail, then read after a load and by startUpdate.
     */
    private var isShowAfterLoaded = false//是否在广告加载结束后，直接进行广告呈现
    /**
     * While true, updateAd keeps notifying other loaders; a loader's own startUpdate clears its
     * flag just before it shows.
     */
    private var isStartUpdateForOther = false//是否正在对其它加载器执行更新任务
    /**
     * Set when the activity was hidden at show time; consumed in onResume.
     */
    private var isUpdateAfterResume = false//是否在 onResume 后执行标识位更新广告状态
    /**
     * Three states. Example: showAd(true) sets true; makeAdRequest turns it to null and resets
     * isAdLoaded, creates the ad, then sets false and fires onAdRequest once. A reload after a
     * not-ready load or a failed show sees false and fires nothing.
     */
    private var isRequestAd: Boolean? = false//是否真正进行广告请求，每加载一次广告只允许进行一次请求
    private var isDestroyed: Boolean = false//是否已经销毁了

    /**
     * This block must stay below the field declarations: initializers run in source order, and a
     * field set to null after it would wipe what init assigned.
     */
    init {
        init()
    }

    /******************************私有方法******************************/

    private fun createAtInsert() {
        // With no owner or context no ad is created, and the later loadAd call then runs on null.
        lifecycleOwner?.getContext()?.let {
            // The earlier ad of a retry is destroyed before it is replaced.
            ttInsertAd?.destroy()
            GMInterstitialAd(it, placementId).apply {
                // This loader receives the show, click and close events of every ad it creates.
                setAdInterstitialListener(this@InsertAdLoader)
                setTtInsertAd(this)
            }
        }
    }

    /**
     * Rebuilt on first use after each ad change, using fallback values when there is no ad.
     */
    private val adInfo: ATAdInfo
        get() {
            if (atAdInfo == null) {
                atAdInfo = ATAdInfo(
                    ttInsertAd?.adNetworkPlatformId ?: 0,
                    ttInsertAd?.adNetworkRitId ?: "",
                    ttInsertAd?.preEcpm ?: ""
                )
            }
            return atAdInfo!!
        }

    /**
     * 初始化相关参数
     */
    private fun init() {
        // 创建相关回调
        callback = InsertAdCallbacks().apply {
            // The caller's lambda fills in the callbacks before onAdLoader hands this loader back
            // to the caller.
            insertAdCallback.invoke(this)
        }
        callback?.onAdLoader?.invoke(this)
        // 自动判断是否 Activity 或 Fragment，获取 LifecycleOwner
        // 添加 生命周期观察者
        lifecycleOwner?.let {
            // Observing the resolved owner routes onResume and onDestroy here. The manager
            // registration that follows is keyed by placementId and holds only the weak reference.
            LifecycleOwnerResolver.resolve(it)?.lifecycle?.addObserver(this)
        }
        //按广告位ID添加加载器
        InsertAdManager.addLoader(placementId, weakLoader)
    }

    /**
     * 广告呈现容器是否处于可呈现状态
     */
    private val isAdViewVisible: Boolean
        get() {
            // A destroyed owner never counts as visible, and this check can release the loader as
            // a side effect.
            if (isDestroyed()) return false

            /**是否忽略 Activity 所处的前后台状态，若为 true，则加载的广告可呈现于 Activity 后台*/
            if (isLoadIgnoreVisible) return true

            val context = lifecycleOwner?.getContext()
            // Only a FlySupportActivity context is tested; any other context counts as visible.
            when (context) {
                /**Activity 状态为 可见状态*/
                is FlySupportActivity -> return if (context.isFlySupportVisible) {
                    true
                } else {
                    /**标识位记录 Activity 状态发生变化，在 Activity 处于 Resume 状态后，会自动触发界面更新操作*/
                    isUpdateAfterResume = true
                    false
                }
                else -> return true
            }
        }

    /**
     * 广告呈现容器是否已经销毁了
     */
    private fun isDestroyed(): Boolean {
        // Destruction is detected lazily on each call: a fragment that is no longer added, or a
        // finishing activity, marks the loader destroyed and releases it.
        if (!isDestroyed) {
            when (val lifecycleOwner: LifecycleOwner? = lifecycleOwner) {
                is FlySupportFragment -> {
                    if (!lifecycleOwner.isAdded) {
                        isDestroyed = true
                        onAdRelease()
                    }
                }
                is FlySupportActivity -> {
                    if (lifecycleOwner.isFinishing) {
                        isDestroyed = true
                        onAdRelease()
                    }
                }
            }
        }
        return isDestroyed
    }

    /**
     * 发起广告请求
     *
     * @param isRetryBySelf 是否自行进行广告重试，即绕过其它加载器的请求状态检测
     * @return false 表示广告已加载完成，可直接呈现
     */
    private fun makeAdRequest(isRetryBySelf: Boolean = false): Boolean {
        //该加载器已经销毁，不可进行加载操作
        if (isDestroyed()) {
            // Returning true means "do not show now", the same answer as for a pending request.
            return true
        }

        //如果不是自行进行广告重试，且当前处于外部加载广告中，则不进行加载操作
        if (!isRetryBySelf && InsertAdManager.isRequesting(placementId)) {
            // Another loader of this placement is loading, so this one waits to be prompted
            // through startUpdate. showAd passes no flag, so this check always applies to it.
            return true
        }

        //执行真正进行广告请求的更新操作
        if (isRequestAd == true) {
            //更新「执行真正进行广告请求」的标识
            isRequestAd = null
            //更新标识位，如果重新刷新广告了，即未加载状态为 false
            isAdLoaded = false
        }

        //是否已经加载过广告了，可以进行呈现了，则不再进行广告请求
        if (isAdLoaded == true) {
            // Only an ad that is loaded and not yet reset lets showAd go on to display it.
            return false
        }

        //创建广告容器
        createAtInsert()

        //执行真正进行广告请求的检测操作
        if (isRequestAd == null) {
            //更新「执行真正进行广告请求」的标识
            isRequestAd = false
            //执行真正进行广告请求的回调
            onAdRequest()
        }

        //更新全局加载广告状态，表示加载广告开始
        updateRequestStatus(true)

        //加载失败T_T，请检查网络连接状态！
        if (!NetworkUtils.isConnected()) {
            // Fails at once without a network; the failure path releases the loader.
            onInterstitialLoadFail(AdError(0, "No Net Connected"))
            return true
        }

        // The result arrives in onInterstitialLoad or onInterstitialLoadFail on this object.
        ttInsertAd?.loadAd(adSlot, this)

        //广告加载超时回调
        if (loadTimeOut > 0) {
            // On expiry the timeout reports a failure; onInterstitialLoad calls removeCallbacks
            // before its status reset.
            postDelayed({ onAdLoadTimeOut() }, loadTimeOut)
        }

        return true
    }

    /**
     * 广告加载超时回调
     */
    private fun onAdLoadTimeOut() {
        // Setting isAdLoadTimeOut before reporting the failure makes any later load result a
        // no-op.
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) {
                return@runOnMainThread
            }

            //更新标识位，表示加载广告超时
            isAdLoadTimeOut = true

            //加载广告超时
            AppLog.log(logTag, "onAdLoadTimeOut")
            onInterstitialLoadFail(AdError(0, "onAdLoadTimeOut"))
        }
    }

    /**
     * 广告渲染成功，准备呈现广告
     */
    private fun onAdRenderSuc() {
        AppLog.log(logTag, "onAdRenderSuc")

        lifecycleOwner?.getContext()?.let {
            // Shows with the owner's context, so nothing shows once the owner has been cleared.
            ttInsertAd?.showAd(it)
        }
    }

    /**
     * 真正发起广告请求回调
     */
    private fun onAdRequest() {
        if (isDestroyed()) {
            return
        }

        //请求广告
        AppLog.log(logTag, "onAdRequest")

        //更新标识位，重置广告请求状态
        isAdLoadTimeOut = false
        // Resetting these per cycle lets the once-only guards for load failure and show fire again
        // for the new request.
        isAdLoadFailed = false
        isAdShowed = false

        //更新加载广告状态，表示「加载广告开始」
        updateFullAdRequestStatus(true)

        // Fires once per showAd(true) cycle, never for internal reloads.
        callback?.onAdRequest?.invoke()
    }

    /**
     * 用户视图恢复时，延时执行广告的更新操作
     */
    private fun onUpdateAdVisible() {
        // Acts only when an earlier visibility check found the activity hidden; it then retries
        // this loader's own show after a 300 delay through updateAd(true).
        if (!isUpdateAfterResume) {
            return
        }
        //更新标识位，不在执行更新广告操作
        isUpdateAfterResume = false
        //延时更新广告
        postDelayed({ updateAd(true) }, 300)
    }

    /**
     * 赋值  ttInsertAd  参数，并重置广告信息
     */
    private fun setTtInsertAd(value: GMInterstitialAd?) {
        atAdInfo = null
        ttInsertAd = value
    }

    /**
     * 呈现广告
     *
     * @param isRetryBySelf            是否重新发起广告请求，并在加载完成后呈现广告
     * @param isForceShowAfterLoaded   是否跳过广告请求，直接进行广告呈现
     */
    private fun showAd(isRetryBySelf: Boolean = false, isForceShowAfterLoaded: Boolean = false) {
        // State changes run on the main thread, as the listener callbacks do.
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) {
                return@runOnMainThread
            }

            //是否是自行重新发起广告请求
            if (isRetryBySelf) {
                //更新「执行真正进行广告请求」标识位，则加载完成后根据 isShowAfterLoaded 判断是否可呈现广告
                isRequestAd = true
                //加载结束后直接进行广告呈现
                isShowAfterLoaded = true
            }

            //未跳过广告请求时，先发起广告请求，请求中则等待加载结束
            if (!isForceShowAfterLoaded) {
                // True while a load is pending or waiting; the show then comes from
                // onInterstitialLoad or startUpdate. After the load, showAd(isForceShowAfterLoaded
                // = true) skips this block.
                if (makeAdRequest()) {
                    return@runOnMainThread
                }
            }

            //全局限制呈现广告时，直接释放当前加载器
            if (GroMore.isAdBlocked()) {
                // Releasing here also lets the other loaders of this placement retry.
                onAdRelease()
                return@runOnMainThread
            }

            //如果广告容器不可见，则不进行广告渲染操作
            if (!isAdViewVisible) {
                // isShowAfterLoaded stays true, so startUpdate after onResume can still show.
                return@runOnMainThread
            }

            //重置「在广告加载结束后就进行直接呈现」的标识位
            isShowAfterLoaded = false

            //广告渲染成功，准备呈现广告
            onAdRenderSuc()
        }
    }

    /**
     * 对加载器执行更新操作，在广告加载结束后直接呈现广告
     *
     * @param isAdLoaded 是否已加载广告，是则重置广告加载失败标识位
     */
    private fun startUpdate(isAdLoaded: Boolean) {
        // Called by updateAd, both on other loaders and on this loader after resume.
        if (isDestroyed()) { //销毁了
            return
        }

        if (isUpdateAfterResume) { //等待更新操作
            return
        }

        // Only loaders still waiting to show are updated.
        if (!isShowAfterLoaded) { //不需要更新操作
            return
        }

        //广告已加载时，重置广告加载失败标识位
        if (isAdLoadFailed && isAdLoaded) {
            // When the caller reports a loaded ad, an earlier failure here no longer blocks the
            // show.
            isAdLoadFailed = false
        }

        //广告位容器是否处可在可见状态
        if (isAdLoadFailed || !isAdViewVisible) {
            return
        }

        // Clears this loader's own flag; showAd then requests or shows through makeAdRequest.
        isStartUpdateForOther = false
        showAd()//呈现当前加载器的广告
    }

    /**
     * 通知管理池对其它同类型的广告位进行广告更新操作
     *
     * @param isUpdateSelf 是否只对当前加载器进行更新操作
     * @param isAdLoaded   是否已加载广告
     */
    private fun updateAd(
        isUpdateSelf: Boolean = false,
        isAdLoaded: Boolean = false
    ) {
        // Otherwise every other loader registered for this placement gets startUpdate with the
        // same isAdLoaded. Loaders are compared by this loader's own WeakReference instance. Once
        // this loader's isStartUpdateForOther becomes false, the rest are skipped.
        if (isUpdateSelf) {
            //对当前加载器进行更新操作
            startUpdate(isAdLoaded)
        } else {
            //更新标识位，如果已经执行过外部刷新操作，则当前执行操作的容器不进行外部刷新操作了
            isStartUpdateForOther = true

            //对同类型的其它广告加载器进行更新操作
            InsertAdManager.getLoaders(placementId)
                .filter {
                    //排除当前加载器
                    it != weakLoader
                }
                .forEach {
                    //如果在执行的过程当中，当前请求的容器被呈现了，则不在进行后面容器的广告更新操作
                    if (!isStartUpdateForOther) {
                        // return@forEach skips only this element, but the flag stays false, so the
                        // remaining elements skip as well.
                        return@forEach
                    }
                    //对同类型的广告容器进行其它未展示广告的容器的刷新操作
                    it.get()?.startUpdate(isAdLoaded)
                }
        }
    }

    /**************************全局状态管理及应用**************************/

    /**
     * 更新加载广告状态，表示加载广告开始、结束
     *
     * @param isStartRequest 是否开始加载广告，即「加载广告开始」
     */
    private fun updateFullAdRequestStatus(isStartRequest: Boolean) {
        // Set by onAdRequest; cleared only by the failure path and onAdRelease, and only when this
        // loader set it.
        if (isStartRequest) {
            isStartFullAdRequest = true
            GroMore.setFullAdRequesting(true)
            return
        }
        if (!isStartFullAdRequest) {
            return
        }
        GroMore.setFullAdRequesting(false)
        isStartFullAdRequest = false
    }

    /**
     * 更新加载广告状态，表示加载广告开始、结束
     *
     * @param isStartRequest 是否开始加载广告，即「加载广告开始」
     */
    private fun updateRequestStatus(isStartRequest: Boolean) {
        // Set by each makeAdRequest; cleared after a load result, a failure or a release, and only
        // by the loader that set it.
        if (isStartRequest) {
            isStartMakeAdRequest = true
            InsertAdManager.setRequesting(placementId, true)
            return
        }
        if (!isStartMakeAdRequest) {
            return
        }
        InsertAdManager.setRequesting(placementId, false)
        isStartMakeAdRequest = false
    }

    /********************************生命周期******************************/

    override fun onAdLeftApplication() {
        // Only logged; destroyed loaders stay silent.
        if (isDestroyed()) {
            return
        }
        AppLog.log(logTag, "onAdLeftApplication")
    }

    override fun onAdOpened() {
        if (isDestroyed()) {
            return
        }
        AppLog.log(logTag, "onAdOpened")
    }

    internal fun start() {
        // Starts a cycle at once if the SDK config is loaded; otherwise the registered callback
        // starts it when the config arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            showAd(true)
        } else {
            settingConfigCallback = GMSettingConfigCallback {
                showAd(true)
            }
            GMMediationAdSdk.registerConfigCallback(settingConfigCallback)
        }
    }

    /**
     * 释放、销毁广告
     */
    fun onAdRelease() {
        if (isAdRelease) {
            return
        }
        isAdRelease = true

        //更新标识位，表示已经销毁
        isDestroyed = true
        AppLog.log(logTag, "onAdRelease")

        //移除延时任务并重置请求状态
        removeCallbacks()
        // The placement flag is cleared before updateAd, so the notified loaders start their own
        // requests instead of waiting.
        updateRequestStatus(false)
        updateFullAdRequestStatus(false)

        //从管理池中移除当前加载器
        InsertAdManager.removeLoader(placementId, weakLoader)

        settingConfigCallback?.let { GMMediationAdSdk.unregisterConfigCallback(it) }
        settingConfigCallback = null

        //释放、销毁广告
        ttInsertAd?.destroy()
        setTtInsertAd(null)

        // isAdLoaded is false here, so notified loaders keep any failure flag and request their
        // own ads.
        updateAd()

        //广告加载器销毁回调
        callback?.onAdRelease?.invoke()
        // Later SDK events find no callbacks to invoke.
        callback = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.log(logTag, "onAdLoaderDestroy")
        // Stops observing, releases, then drops the owner reference.
        owner.lifecycle.removeObserver(this@InsertAdLoader)
        //销毁、释放广告
        onAdRelease()
        lifecycleOwner = null
    }

    override fun onResume(owner: LifecycleOwner) {
        onUpdateAdVisible()
    }

    /********************广告加载、呈现、点击事件监听********************/

    override fun onInterstitialLoad() {
        MainThreadRunner.runOnMainThread {
            if (isAdLoadTimeOut) { //已回调加载超时方法
                return@runOnMainThread
            }
            // The pending timeout is dropped before the placement flag is cleared.
            removeCallbacks()
            updateRequestStatus(false)

            // Only isReady counts as loaded.
            isAdLoaded = ttInsertAd?.isReady ?: false

            if (isDestroyed()) { //已经销毁
                // A destroyed loader still passes the result on, prompting other waiting loaders
                // of the placement.
                updateAd(isAdLoaded = true)
                return@runOnMainThread
            }

            if (isAdLoaded != true) { //广告未准备完成，则重新请求广告
                // isRequestAd is false here, so this reload creates a new ad without firing
                // onAdRequest again.
                makeAdRequest()
                return@runOnMainThread
            }

            AppLog.log(logTag, "onAdLoadSuc")

            //成功回调，即：加载广告容器成功
            callback?.onAdLoadSuc?.invoke()

            //如果已设置加载结束后直接呈现，则进行广告呈现
            if (isShowAfterLoaded) {
                // The ad is ready, so the request step is skipped.
                showAd(isForceShowAfterLoaded = true)
            }

            // Other waiting loaders of the placement are then asked to request or show.
            updateAd(isAdLoaded = true)
        }
    }

    override fun onInterstitialLoadFail(error: AdError) {
        MainThreadRunner.runOnMainThread {
            // Only the first failure per cycle is handled, so a timeout followed by an SDK failure
            // releases only once.
            if (isAdLoadFailed) {//已回调加载失败方法
                return@runOnMainThread
            }

            //更新标识位，表示广告加载失败
            isAdLoadFailed = true

            removeCallbacks()
            updateRequestStatus(false)
            updateFullAdRequestStatus(false)

            if (!isDestroyed()) {//未销毁
                AppLog.log(logTag, "onAdLoadFail:$error")

                //加载失败回调，即：加载广告容器失败
                callback?.onAdLoadFail?.invoke(error)
            }

            // Every load failure ends this loader, destroyed or not.
            onAdRelease()
        }
    }

    override fun onInterstitialShow() {
        MainThreadRunner.runOnMainThread {
            // onAdShow fires once per request cycle, since onAdRequest resets isAdShowed.
            if (isAdShowed) {
                return@runOnMainThread
            }

            if (isDestroyed()) {//已经销毁
                return@runOnMainThread
            }

            isAdShowed = true

            AppLog.log(logTag, "onAdShow:$adInfo")

            callback?.onAdShow?.invoke(adInfo)
        }
    }

    override fun onInterstitialClosed() {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) {//已经销毁
                return@runOnMainThread
            }

            AppLog.log(logTag, "onAdClose:$adInfo")
            callback?.onAdClose?.invoke(adInfo)
            // After a close this loader is released and does nothing more.
            onAdRelease()
        }
    }

    override fun onInterstitialShowFail(error: AdError) {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) {//已经销毁
                return@runOnMainThread
            }

            AppLog.log(logTag, "onAdShowFail:$error")

            // A failed show drops the ad and requests a new one, which is shown when it loads;
            // onAdRequest does not fire again.
            isAdLoaded = false
            isShowAfterLoaded = true

            makeAdRequest()
        }
    }

    override fun onInterstitialAdClick() {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) {//已经销毁
                return@runOnMainThread
            }

            AppLog.log(logTag, "onAdClick:$adInfo")

            // Click reports carry the same cached ad info as the show.
            callback?.onAdClick?.invoke(adInfo)
        }
    }
}
