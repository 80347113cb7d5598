/*
 * Loads and shows one rewarded video for a single placement through the GroMore mediation SDK,
 * tied to the lifecycle of the page that owns it. The caller invokes start(), which waits for the
 * SDK config if needed and then goes showAd → makeAdRequest → loadAd; the SDK answers through the
 * listener methods, each hopping onto the main thread. RewardAdManager keeps the loaders of each
 * placement and a per-placement requesting flag, so only one loader requests at a time while the
 * others wait and are woken through updateAd/startUpdate. Each loader is single-use: a load
 * failure, a closed ad or a destroyed owner all end in onAdRelease.
 */
package com.tornebex.gromore.reward

import androidx.lifecycle.LifecycleOwner
import app.ad.reward.RewardAdCallbacks
import lib.frame.core.handler.delegate.HandlerDelegate
import lib.frame.core.thread.MainThreadRunner.runOnMainThread
import support.base.page.lifecycle.LifecycleOwnerResolver
import lib.util.common.log.AppLog
import com.tornebex.common.ext.getContext
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.ATAdInfo
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment
import java.lang.ref.WeakReference

class RewardAdLoader(
    private var lifecycleOwner: LifecycleOwner?,
    private val rewardAdConfig: RewardAdConfig,
    private val rewardAdCallback: RewardAdCallbacks.() -> Unit
) : FlyLifecycleObserver, HandlerDelegate,
    GMRewardedAdListener, GMRewardedAdLoadCallback {
    /**
     * The same WeakReference instance is added to and removed from RewardAdManager and used to
     * filter this loader out in updateAd; WeakReference compares by identity, so a fresh reference
     * would not match.
     */
    private val weakLoader by lazy { WeakReference(this) }
    private val logTag by lazy { javaClass.simpleName }
    private val placementId by lazy { rewardAdConfig.placementId }
    private val loadTimeOut by lazy { rewardAdConfig.loadTimeOut }
    private val userId by lazy { rewardAdConfig.userId }
    private val customData by lazy { rewardAdConfig.customData }
    private val rewardName by lazy { rewardAdConfig.rewardName }
    private val rewardAmount by lazy { rewardAdConfig.rewardAmount }
    private val isLoadIgnoreVisible by lazy { rewardAdConfig.isLoadIgnoreVisible }
    private var isAdLoaded = false
    private var isDestroyed = false
    private var isAdReward = false
    private var isAdLoadFailed = false
    private var isAdLoadTimeOut = false
    private var isAdShowed = false
    private var isUpdateAfterResume = false
    private var isShowAfterLoaded = false

    /**
     * Three states: true means showAd(true) asked for a fresh request; makeAdRequest turns it into
     * null so it can fire onAdRequest once; false afterwards, so internal retries do not report a
     * new request.
     */
    private var isRequestAd: Boolean? = false

    private var isAdRelease = false
    /**
     * Kept so onAdRelease can unregister it if the SDK config never arrives.
     */
    private var settingConfigCallback: GMSettingConfigCallback? = null

    // 标志，用于做其他loader的通知
    private var isStartMakeAdRequest = false
    /**
     * These record whether this loader itself set the shared requesting flags, so releasing a
     * loader that never requested does not clear another loader's flag.
     */
    private var isStartFullAdRequest = false
    private var isStartUpdateForOther = false

    private var atAdInfo: ATAdInfo? = null
    /**
     * Replacing the ad drops the cached ATAdInfo, so reported info always comes from the current
     * ad.
     */
    private var ttRewardAd: GMRewardAd? = null
        set(value) {
            field = value
            atAdInfo = null
        }

    /**
     * Built once and reused by every retry; the same customData string is sent under each listed
     * network key.
     */
    private val adSlot: GMAdSlotRewardVideo by lazy {
        val map: MutableMap<String, String> = mutableMapOf()
        map["admob"] = customData
        map["baidu"] = customData
        map["gdt"] = customData
        map["ks"] = customData
        map["pangle"] = customData
        map["mintegral"] = customData
        map["sigmob"] = customData
        map["unity"] = customData

        GMAdSlotRewardVideo.Builder()
            .setRewardName(rewardName) //设置奖励的名称
            .setRewardAmount(rewardAmount) //奖励的数量
            .setUserID(userId) //用户id
            .setCustomData(map)
            .setOrientation(1) //期望视频的播放方向
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setDownloadType(GroMore.downloadType)
            .build()
    }

    private var callback: RewardAdCallbacks? = null

    init {
        init()
        // Observing the resolved owner lets onResume retry a show that was skipped while hidden,
        // and lets onDestroy release the loader.
        lifecycleOwner?.let { LifecycleOwnerResolver.resolve(it) }?.lifecycle?.addObserver(this)
        RewardAdManager.addLoader(placementId, weakLoader)
    }

    /**
     * Does nothing once lifecycleOwner is null after onDestroy, leaving ttRewardAd unchanged.
     */
    private fun createAtReward() {
        lifecycleOwner?.getContext()?.let { context ->
            // The earlier ad of a retry is destroyed before it is replaced.
            ttRewardAd?.destroy()
            ttRewardAd = GMRewardAd(context, placementId).also {
                it.setRewardAdListener(this)
            }
        }
    }

    /**
     * Cached until ttRewardAd changes; with no ad it yields platform 0 and empty strings.
     */
    private fun getAtAdInfo(): ATAdInfo {
        if (atAdInfo == null) {
            atAdInfo = ATAdInfo(
                ttRewardAd?.adNetworkPlatformId ?: 0,
                ttRewardAd?.adNetworkRitId ?: "",
                ttRewardAd?.preEcpm ?: ""
            )
        }
        return atAdInfo!!
    }

    private fun init() {
        callback = RewardAdCallbacks().apply(rewardAdCallback)
        callback?.onAdStart?.invoke(this)
    }

    /**
     * A hidden activity sets isUpdateAfterResume, so the next onResume retries the show instead of
     * showing it in the background.
     */
    private fun isAdViewVisible(): Boolean {
        if (isDestroyed()) return false
        if (isLoadIgnoreVisible) return true
        val context = lifecycleOwner?.getContext()
        val supportActivity = context as? FlySupportActivity
        return if (supportActivity?.isFlySupportVisible() == false) {
            isUpdateAfterResume = true
            false
        } else {
            true
        }
    }

    /**
     * Detects a detached fragment or finishing activity lazily on each check, and releases the
     * loader the first time that happens.
     */
    private fun isDestroyed(): Boolean {
        if (isDestroyed) return true

        val supportFragment = lifecycleOwner as? FlySupportFragment
        if (supportFragment != null && !supportFragment.isAdded) {
            isDestroyed = true
        }

        val supportActivity = lifecycleOwner as? FlySupportActivity
        if (supportActivity != null && supportActivity.isFinishing) {
            isDestroyed = true
        }

        if (isDestroyed) {
            onAdRelease()
        }
        return isDestroyed
    }

    /**
     * Returns true when the caller must stop (a request is started, pending or failed) and false
     * only when a loaded ad is ready to show.
     */
    private fun makeAdRequest(isRetryBySelf: Boolean = false): Boolean {
        if (isDestroyed()) return true

        // Another loader is already requesting this placement; this one waits with
        // isShowAfterLoaded set until that loader's updateAd wakes it.
        if (!isRetryBySelf && RewardAdManager.isRequesting(placementId)) return true

        if (isRequestAd == true) {
            isRequestAd = null
            isAdLoaded = false
        }

        // Reached with false after a resume retry: the cached ad is reused, not reloaded.
        if (isAdLoaded) return false

        createAtReward()

        // Only a request started by showAd(true) resets the per-request flags and fires
        // onAdRequest; retries after a failed show or an unready cache skip it.
        if (isRequestAd == null) {
            isRequestAd = false
            onAdRequest()
        }
        updateRequestStatus(true)

        // Goes through the normal failure path, so no network still ends in onAdRelease.
        if (!NetworkUtils.isConnected()) {
            onRewardVideoLoadFail(AdError(0, "No Net Connected"))
            return true
        }

        ttRewardAd?.loadAd(adSlot, this)
        // A timeout of 0 or less disables the timer; the timer is cancelled by removeCallbacks in
        // the cached and failure callbacks.
        if (loadTimeOut > 0) {
            postDelayed({
                onAdLoadTimeOut()
            }, loadTimeOut)
        }
        return true
    }

    /**
     * Sets isAdLoadTimeOut before failing, so a late onRewardVideoCached is ignored.
     */
    private fun onAdLoadTimeOut() {
        runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            isAdLoadTimeOut = true
            AppLog.log(logTag, "onAdLoadTimeOut")
            onRewardVideoLoadFail(AdError(0, "onAdLoadTimeOut"))
        }
    }

    /**
     * Guarded so the many paths that reach it (failure, close, isDestroyed, onDestroy) run it only
     * once.
     */
    fun onAdRelease() {
        if (isAdRelease) return
        isAdRelease = true
        isDestroyed = true

        AppLog.log(logTag, "onAdRelease")
        removeCallbacks()
        updateRequestStatus(false)
        updateFullAdRequestStatus(false)
        RewardAdManager.removeLoader(placementId, weakLoader)
        settingConfigCallback?.let {
            GMMediationAdSdk.unregisterConfigCallback(it)
        }
        settingConfigCallback = null
        ttRewardAd?.destroy()
        ttRewardAd = null
        // Runs after this loader's requesting flag is cleared, so waiting loaders can start their
        // own request.
        updateAd()
        callback?.onAdLoaderDestroy?.invoke()
        callback = null
    }

    private fun onAdRenderSuc() {
        AppLog.log(logTag, "onAdRenderSuc")
        lifecycleOwner?.getContext()?.let {
            ttRewardAd?.showRewardAd(it)
        }
    }

    private fun onAdRequest() {
        AppLog.log(logTag, "onAdRequest")
        isAdReward = false
        isAdLoadTimeOut = false
        isAdLoadFailed = false
        isAdShowed = false

        updateFullAdRequestStatus(true)
        callback?.onAdRequest?.invoke()
    }

    /**
     * Reached from onResume; the 300 ms delay gives the page time to become visible before
     * isAdViewVisible is checked again.
     */
    private fun onUpdateAdVisible() {
        if (!isUpdateAfterResume) return
        isUpdateAfterResume = false  //要放在前面，updateAd中有判断isAdViewVisible()，先修改，防止循环调用
        postDelayed({
            updateAd(true)
        }, 300L)
    }

    /**
     * isAdShow marks a fresh user request; isFromAdLoaded skips makeAdRequest because the ad has
     * just been cached.
     */
    private fun showAd(isAdShow: Boolean = false, isFromAdLoaded: Boolean = false) {
        runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            //是否是资源加载完成后展示广告
            if (isAdShow) {
                isRequestAd = true
                isShowAfterLoaded = true
            }

            if (!isFromAdLoaded) {
                if (makeAdRequest()) return@runOnMainThread
            }

            // Leaves isShowAfterLoaded true, so the show is retried after resume or when another
            // loader finishes.
            if (!isAdViewVisible()) return@runOnMainThread

            isShowAfterLoaded = false
            onAdRenderSuc()
        }
    }

    /**
     * Entry point for a waiting loader; only acts if it still wants to show and is not waiting for
     * a resume. Example: another loader's release calls startUpdate(false); if this loader had
     * failed, it continues only if its own ad reports isReady.
     */
    private fun startUpdate(isAdLoaded: Boolean) {
        if (isDestroyed() || isUpdateAfterResume || !isShowAfterLoaded) return

        // 当前正在展示广告&&
        // 1、如果加载时为失败状态
        //      1.1、并且之前是加载失败状态，则保持加载失败状态;
        //      1.2、之前不是加载失败状态(如果之前是加载成功状态，但isAdLoaded=false)，则根据当前状态isReady为准
        // 2、如果加载时为成功状态，则表示之前为加载失败状态，则切换为成功状态
        if (isAdLoadFailed) {
            if (!isAdLoaded) {
                val success = ttRewardAd?.isReady ?: false
                if (success) {
                    isAdLoadFailed = false
                }
            } else {
                isAdLoadFailed = false
            }
        }
        // showAd() then runs makeAdRequest, which either starts this loader's own request or, with
        // an ad already loaded, shows it.
        if (isAdLoadFailed || !isAdViewVisible()) return
        isStartUpdateForOther = false
        showAd()
    }

    /**
     * isUpdateSelf retries this loader only; otherwise every other loader of the placement is told
     * that this one finished, with isAdLoaded saying whether it ended with a cached ad.
     */
    private fun updateAd(isUpdateSelf: Boolean = false, isAdLoaded: Boolean = false) {
        if (isUpdateSelf) {
            startUpdate(isAdLoaded)
            return
        }

        isStartUpdateForOther = true
        val loaders = RewardAdManager.getLoaders(placementId)
        // The loop stops early once this loader's isStartUpdateForOther is cleared.
        val otherLoaders = loaders.filter { it != weakLoader }
        for (it in otherLoaders) {
            if (!isStartUpdateForOther) break
            it.get()?.startUpdate(isAdLoaded)
        }
    }

    /**
     * Same ownership rule as updateRequestStatus, applied to the app-wide flag in GroMore.
     */
    private fun updateFullAdRequestStatus(isStartRequest: Boolean) {
        if (isStartRequest) {
            isStartFullAdRequest = true
            GroMore.setFullAdRequesting(true)
        } else {
            if (!isStartFullAdRequest) return
            GroMore.setFullAdRequesting(false)
            isStartFullAdRequest = false
        }
    }

    private fun updateRequestStatus(isStartRequest: Boolean) {
        if (isStartRequest) {
            isStartMakeAdRequest = true
            RewardAdManager.setRequesting(placementId, true)
        } else {
            if (!isStartMakeAdRequest) return
            RewardAdManager.setRequesting(placementId, false)
            isStartMakeAdRequest = false
        }
    }

    /**
     * A cache whose ad is not isReady counts as not loaded and triggers another request instead of
     * onAdLoadSuc.
     */
    override fun onRewardVideoCached() {
        runOnMainThread {
            // After a timeout the loader has already failed and been released.
            if (isAdLoadTimeOut) return@runOnMainThread
            removeCallbacks()
            updateRequestStatus(false)
            isAdLoaded = ttRewardAd?.isReady ?: false
            if (!isDestroyed()) {
                if (!isAdLoaded) {
                    makeAdRequest()
                    return@runOnMainThread
                }

                AppLog.log(logTag, "onAdLoadSuc")
                callback?.onAdLoadSuc?.invoke()
                // Set by showAd(true) or a failed show, so the ad appears as soon as it is cached.
                if (isShowAfterLoaded) {
                    showAd(false, true)
                }
            }
            // Runs even if this loader is destroyed, so waiting loaders still get woken.
            updateAd(isAdLoaded = true)
        }
    }

    /**
     * Also reached from the timeout and the no-network check; isAdLoadFailed makes repeated
     * failures report once.
     */
    override fun onRewardVideoLoadFail(error: AdError) {
        runOnMainThread {
            if (isAdLoadFailed) return@runOnMainThread

            isAdLoadFailed = true
            removeCallbacks()
            updateRequestStatus(false)
            updateFullAdRequestStatus(false)

            if (!isDestroyed()) {
                AppLog.log(logTag, "onAdLoadFail:$error")
                callback?.onAdLoadFail?.invoke(error)
            }

            // A failed load ends the loader; a new RewardAdLoader is needed for another try.
            onAdRelease()
        }
    }

    /**
     * Both paths call showAd(true); the callback path runs only when the SDK reports its config
     * loaded.
     */
    internal fun start() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            showAd(true)
        } else {
            settingConfigCallback = object : GMSettingConfigCallback {
                override fun configLoad() {
                    showAd(true)
                }
            }
            GMMediationAdSdk.registerConfigCallback(settingConfigCallback)
        }
    }

    /**
     * Clearing lifecycleOwner after release stops later createAtReward and show calls, which need
     * a context.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.log(logTag, "onAdLoaderDestroy")
        owner.lifecycle.removeObserver(this)
        onAdRelease()
        lifecycleOwner = null
    }

    override fun onResume(owner: LifecycleOwner) {
        onUpdateAdVisible()
    }

    override fun onRewardVideoAdLoad() {

    }

    /**
     * Reports whether onRewardVerify fired for this ad, then releases the loader.
     */
    override fun onRewardedAdClosed() {
        runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            AppLog.log(logTag, "onAdClose:${getAtAdInfo()}")
            callback?.onAdClose?.invoke(getAtAdInfo(), isAdReward)
            onAdRelease()
        }
    }

    /**
     * isAdShowed is reset in onAdRequest, so onAdShow fires at most once per request.
     */
    override fun onRewardedAdShow() {
        runOnMainThread {
            if (isAdShowed || isDestroyed()) return@runOnMainThread
            isAdShowed = true
            AppLog.log(logTag, "onAdShow:${getAtAdInfo()}")
            callback?.onAdShow?.invoke(getAtAdInfo())
        }
    }

    override fun onRewardClick() {
        runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            AppLog.log(logTag, "onAdClick:${getAtAdInfo()}")
            callback?.onAdClick?.invoke(getAtAdInfo())
        }
    }

    /**
     * Sets the isAdReward flag that onRewardedAdClosed passes to onAdClose.
     */
    override fun onRewardVerify(rewardItem: RewardItem) {
        runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            isAdReward = true
            AppLog.log(logTag, "onAdReward:${getAtAdInfo()}")
            callback?.onAdReward?.invoke(getAtAdInfo(), rewardItem)
        }
    }

    override fun onSkippedVideo() {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {

    }

    /**
     * Reloads and shows again automatically: isShowAfterLoaded makes onRewardVideoCached call
     * showAd once the new ad is ready.
     */
    override fun onRewardedAdShowFail(error: AdError) {
        runOnMainThread {
            if (isDestroyed()) return@runOnMainThread
            AppLog.log(logTag, "onAdShowFail:$error")
            isAdLoaded = false
            isShowAfterLoaded = true
            makeAdRequest()
        }
    }

}
