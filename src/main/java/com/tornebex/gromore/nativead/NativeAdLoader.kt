/*
 * Loads one GroMore native ad for a placement, renders it into a NativeAdLayout and reports each
 * stage through NativeAdCallbacks. Construction hooks the loader into the page lifecycle, the
 * NativeAdManager pool and the container. start() then calls showAd, which checks visibility and
 * calls makeAdRequest to create a GMUnifiedNativeAd and call loadAd; onAdLoaded or onAdLoadedFail
 * then drives the express or self-rendered layout. Loaders of one placement share a requesting
 * mark through NativeAdManager, and when one finishes, updateAd wakes the others through
 * startUpdate. Release runs once, from onDestroy, a dislike selection, or when isDestroyed finds
 * the host page gone.
 */
package com.tornebex.gromore.nativead

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.addViewSafely
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.removeAllChildren
import com.tornebex.common.ext.toPx
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.R
import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.databinding.LayoutGmNativeExpressBinding
import com.tornebex.gromore.databinding.LayoutGmNativeNormalBinding
import com.tornebex.gromore.views.NativeAdLayout
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment
import app.ad.nativead.NativeAdCallbacks
import support.base.binding.ext.inflateBinding
import lib.frame.core.handler.delegate.HandlerDelegate
import lib.frame.core.thread.MainThreadRunner
import app.mvvm.core.ext.clickNoRepeat
import support.base.page.lifecycle.LifecycleOwnerResolver
import lib.util.common.log.AppLog
import java.lang.ref.WeakReference

/******************************************
 *类名称：NativeAdLoader
 *类描述：原生广告加载器
 *******************************************/
class NativeAdLoader(
    private var lifecycleOwner: LifecycleOwner?,
    private var flAdContainer: NativeAdLayout?,
    private val nativeAdConfig: NativeAdConfig,
    private val nativeAdCallback: (NativeAdCallbacks) -> Unit
) : FlyLifecycleObserver,
    HandlerDelegate,
    GMDislikeCallback,
    GMNativeAdLoadCallback {

    /**
     * Lazy so that the same WeakReference instance is passed to addLoader and removeLoader and
     * compared in updateAd, where `it != weakLoader` excludes this loader by reference identity.
     */
    private val weakLoader: WeakReference<NativeAdLoader> by lazy { WeakReference(this) }
    private val logTag: String by lazy { javaClass.simpleName }
    /**
     * The values below are read from nativeAdConfig once, on first use, and never change for this
     * loader.
     */
    private val placementId: String by lazy { nativeAdConfig.placementId }
    private val adViewWidth: Int by lazy { nativeAdConfig.adViewWidth }
    private val adViewHeight: Int by lazy { nativeAdConfig.adViewHeight }
    private val adStyleType: NativeAdStyleType by lazy { nativeAdConfig.adStyleType }
    private val adViewBackColor: Int by lazy { nativeAdConfig.backgroundColor }
    private val retryTime: Long by lazy { nativeAdConfig.retryTime }
    private val isLoadIgnoreVisible: Boolean by lazy { nativeAdConfig.isLoadIgnoreVisible }

    /**
     * Built once and reused for every loadAd and retry. It asks for one ad, and the image height
     * is passed only for TYPE_NATIVE; other style types pass 0 so that only the width is fixed.
     */
    private val adSlot: GMAdSlotNative by lazy {
        GMAdSlotNative.Builder()
            .setAdStyleType(adStyleType.styleType)
            .setImageAdSize(
                adViewWidth.toPx,
                if (adStyleType == NativeAdStyleType.TYPE_NATIVE) adViewHeight.toPx else 0
            )//用像素设置自渲染广告的size，单位是像素，跟dpi有关系
            .setAdCount(1)
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setDownloadType(GroMore.downloadType)
            .build()
    }

    /**
     * Used when the rendered view goes into the container, in onAdRenderSuc and reRenderAd;
     * adViewWidth is passed here without toPx, unlike in adSlot.
     */
    private val adLp: ViewGroup.LayoutParams by lazy {
        ViewGroup.LayoutParams(adViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The currently loaded ad; it is written only through setTtNativeAd, so the cached atAdInfo is
     * cleared on every change.
     */
    private var ttNativeAd: GMNativeAd? = null
    private var ttUnifiedNativeAd: GMUnifiedNativeAd? = null
    private var callback: NativeAdCallbacks? = null
    private var atAdInfo: ATAdInfo? = null
    /**
     * Set by start() while the mediation config is not loaded yet; onAdRelease unregisters it.
     */
    private var settingConfigCallback: GMSettingConfigCallback? = null

    /** 广告请求状态描述。
     *  true：需要重新请求 ad
     *  null：已重置 ad，等待发起请求
     *  false：默认状态或已发起请求 */
    private var isRequestAd: Boolean? = false

    /**
     * Cleared by startUpdate on the loader it runs on; updateAd stops walking the pool once this
     * loader's own flag is false.
     */
    private var isStartUpdateForOther: Boolean = false//是否标记为辅助其他ad更新状态
    private var isAdLoaded: Boolean = false//ad是否请求加载成功
    private var isAdLoadFailed: Boolean = false//ad是否加载失败
    private var isAdShowed: Boolean = false//ad是否展示
    private var isAdRelease: Boolean = false//ad是否销毁
    private var isShowAfterLoaded: Boolean = false//在ad请求加载完成后展示ad
    private var isStartMakeAdRequest: Boolean = false//开始请求ad
    private var isDestroyed = false//加载器是否销毁
    /**
     * Set whenever isAdViewVisible reports false; while it is set, startUpdate does nothing, until
     * onUpdateAdVisible clears it.
     */
    private var isUpdateAfterResume: Boolean = false//view在resume之后是否需要重新加载ad
    private var isRenderSuc: Boolean = false//是否渲染成功

    private var atNativeAdView: View? = null//渲染结束后的view

    private var expressBinding: LayoutGmNativeExpressBinding? = null//模板类型广告对应的view
    private var normalBinding: LayoutGmNativeNormalBinding? = null//自渲染类型广告对应的view

    /**
     * This init block comes after every property initializer, so the state flags already hold
     * their defaults before init() fires onAdStart and registers this loader.
     */
    init {
        init()
    }

    /**
     * With no lifecycle owner or context it returns early and keeps any previous
     * GMUnifiedNativeAd.
     */
    private fun createAtNative() {
        val context = lifecycleOwner?.getContext() ?: return
        // The earlier loader of a retry is destroyed (with its ads) before it is replaced.
        ttUnifiedNativeAd?.destroy()
        ttUnifiedNativeAd = GMUnifiedNativeAd(context, placementId)
    }

    /**
     * Cached until setTtNativeAd replaces the ad; a missing ad gives platform id 0 and empty rit
     * id and ecpm strings.
     */
    private fun getAtAdInfo(): ATAdInfo {
        if (atAdInfo == null) {
            atAdInfo = ATAdInfo(
                ttNativeAd?.adNetworkPlatformId ?: 0,
                ttNativeAd?.adNetworkRitId ?: "",
                ttNativeAd?.preEcpm ?: ""
            )
        }
        return atAdInfo!!
    }

    /**
     * The caller's lambda fills a fresh NativeAdCallbacks. onAdStart fires before the loader joins
     * the lifecycle, the pool and the container.
     */
    private fun init() {
        val callback = NativeAdCallbacks().also(nativeAdCallback)
        this.callback = callback

        //广告开始
        callback.onAdStart?.invoke(this)

        //生命周期绑定
        lifecycleOwner?.let { LifecycleOwnerResolver.resolve(it) }?.lifecycle?.addObserver(this)

        //将预加载对象添加进管理池
        NativeAdManager.addLoader(placementId, weakLoader)

        // view 绑定
        flAdContainer?.setLoader(this)
    }

    /**
     * Checks run in order: isLoadIgnoreVisible wins, then the container's own visibility, then the
     * page visibility of a fly fragment or activity; any other owner counts as visible. Every
     * false result also sets isUpdateAfterResume, so that onUpdateAdVisible can retry later.
     */
    private fun isAdViewVisible(): Boolean {
        return when {
            isLoadIgnoreVisible -> true
            !isLocalVisible() -> {
                isUpdateAfterResume = true
                false
            }
            lifecycleOwner is FlySupportFragment -> {
                val isVisible = (lifecycleOwner as FlySupportFragment).isFlySupportVisible()
                if (!isVisible) {
                    isUpdateAfterResume = true
                }
                isVisible
            }
            lifecycleOwner is FlySupportActivity -> {
                val isVisible = (lifecycleOwner as FlySupportActivity).isFlySupportVisible()
                if (!isVisible) {
                    isUpdateAfterResume = true
                }
                isVisible
            }
            else -> true
        }
    }

    /**
     * isDestroyed() may itself release the loader here if the host page has gone.
     */
    private fun isLocalVisible(): Boolean {
        // This is false when the container is null.
        return if (isDestroyed()) false else flAdContainer?.isAdVisible() == true
    }

    /**
     * Returns true when showAd must stop: destroyed, another loader of the placement requesting,
     * or a request just started. It returns false only when an ad is already loaded and no reload
     * was asked. Example after start(): isRequestAd true becomes null, the ad is cleared and
     * isAdLoaded becomes false; then the request is created, makeRequest sets false and fires
     * onAdRequest, and loadAd is called.
     */
    private fun makeAdRequest(isRetryBySelf: Boolean = false): Boolean {
        if (isDestroyed()) return true
        // A self-retry skips the shared check, because this loader's own updateRequestStatus(true)
        // already marked the placement as requesting before the retry was posted.
        if (!isRetryBySelf && NativeAdManager.isRequesting(placementId)) return true
        val makeRequest = {
            if (isRequestAd == null) {
                isRequestAd = false
                onAdRequest()
            }
        }
        if (isRequestAd == true) {
            isRequestAd = null
            setTtNativeAd(null)
            isAdLoaded = false
        }
        if (isAdLoaded) return false

        createAtNative()

        makeRequest()
        // Marked before the network check, so the placement stays marked as requesting while a
        // network retry is pending.
        updateRequestStatus(true)
        // When NetworkUtils.isConnected() is false, loadAd is not called. The request is retried after
        // retryTime, or reported as failed when retryTime is 0 or less.
        return if (!NetworkUtils.isConnected()) {
            when {
                retryTime > 0L -> {
                    postDelayed({
                        makeAdRequest(true)
                    }, retryTime)
                    true
                }
                else -> {
                    onAdLoadedFail(AdError(0, "No Net Connected"))
                    true
                }
            }
        } else {
            // This loader is the load callback, so the result arrives in onAdLoaded or
            // onAdLoadedFail.
            ttUnifiedNativeAd?.loadAd(adSlot, this)
            true
        }
    }

    /**
     * The view is kept so that reRenderAd can put it back; isRenderSuc is set only after
     * onAdRenderSuc has been invoked.
     */
    private fun onAdRenderSuc(adView: View) {
        if (isDestroyed()) return
        AppLog.log(logTag, "onAdRenderSuc")

        this.atNativeAdView = adView

        flAdContainer.addViewSafely(adView, adLp)

        callback?.onAdRenderSuc?.invoke()

        isRenderSuc = true
    }

    private fun onAdRequest() {
        AppLog.log(logTag, "onAdRequest")
        isAdLoadFailed = false
        isAdShowed = false
        isRenderSuc = false
        callback?.onAdRequest?.invoke()
    }

    /**
     * 重新渲染原生广告
     */
    fun reRenderAd(reRenderCallback: (Boolean) -> Unit = {}) {
        if (!isRenderSuc) {
            reRenderCallback.invoke(false)
            return
        }

        flAdContainer.addViewSafely(atNativeAdView, adLp)

        reRenderCallback.invoke(true)
    }

    /**
     * After this, flAdContainer is null, so later addViewSafely calls on it get a null receiver.
     */
    private fun removeAdView() {
        flAdContainer.removeAllChildren()
        flAdContainer = null
        atNativeAdView = null
    }

    /**
     * The self-render path passes no renderCallback and calls onAdRenderSuc itself. Each listener
     * event is posted to the main thread and checks isDestroyed again there.
     */
    private fun setNativeAdListener(renderCallback: ((width: Float, height: Float) -> Unit) = { _: Float, _: Float -> }) {
        ttNativeAd?.setNativeAdListener(object : GMNativeExpressAdListener {
            override fun onAdClick() {
                MainThreadRunner.runOnMainThread {
                    if (isDestroyed()) return@runOnMainThread
                    AppLog.log(logTag, "onAdClick:" + getAtAdInfo())
                    callback?.onAdClick?.invoke(getAtAdInfo())
                }
            }

            override fun onAdShow() {
                MainThreadRunner.runOnMainThread {
                    // onAdShow is reported once per request, because only onAdRequest resets
                    // isAdShowed.
                    if (isAdShowed || isDestroyed()) return@runOnMainThread
                    isAdShowed = true
                    AppLog.log(logTag, "onAdShow:" + getAtAdInfo())
                    callback?.onAdShow?.invoke(getAtAdInfo())
                }
            }

            // Clears the loaded flag and asks for the next ad to be shown when it arrives.
            // isRequestAd stays false, so makeAdRequest loads again without firing onAdRequest,
            // and it still backs off while another loader of the placement is requesting.
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                MainThreadRunner.runOnMainThread {
                    if (isDestroyed()) return@runOnMainThread
                    AppLog.log(logTag, "onAdRenderFail   msg:$msg   code:$code")
                    isAdLoaded = false
                    isShowAfterLoaded = true
                    makeAdRequest(false)
                }
            }

            override fun onRenderSuccess(width: Float, height: Float) {
                MainThreadRunner.runOnMainThread {
                    renderCallback.invoke(width, height)
                }
            }
        })
    }

    /**
     * The only place ttNativeAd is written; atAdInfo is dropped so that getAtAdInfo rebuilds it
     * from the new ad.
     */
    private fun setTtNativeAd(value: GMNativeAd?) {
        atAdInfo = null
        ttNativeAd = value
    }

    /**
     * 渲染ad
     * @param requestAd 是否重新请求ad
     * @param skipRequest 是否跳过ad请求直接渲染
     */
    private fun showAd(requestAd: Boolean = false, skipRequest: Boolean = false) {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            if (requestAd) {
                isRequestAd = true
                isShowAfterLoaded = true
            }

            if (!isAdViewVisible()) {
                return@runOnMainThread
            }

            //ad重新请求
            if (!skipRequest) {
                if (makeAdRequest()) {
                    return@runOnMainThread
                }
            }

            if (!isAdViewVisible()) {
                return@runOnMainThread
            }

            //ad渲染
            isShowAfterLoaded = false
            runCatching {
                when (ttNativeAd?.isExpressAd()) {
                    true -> updateExpressView()
                    false -> updatePrimitiveView()
                    else -> Unit
                }
            }
        }
    }

    /**
     * 开始广告渲染
     * @param isAdLoaded 广告是否加载成功
     */
    private fun startUpdate(isAdLoaded: Boolean) {
        if (isDestroyed() || isUpdateAfterResume || !isShowAfterLoaded) {
            AppLog.log(logTag, "startUpdate --- ZZ")
            return
        }

        if (isAdLoadFailed && isAdLoaded) {
            isAdLoadFailed = false
        }

        if (isAdLoadFailed || !isAdViewVisible()) {
            AppLog.log(logTag, "startUpdate --- isAdLoadFailed or isAdViewVisible")
            return
        }

        AppLog.log(logTag, "startUpdate --- showAd")

        isStartUpdateForOther = false

        // Without requestAd, makeAdRequest either returns false for an already loaded ad, so it is
        // rendered, or loads again without firing onAdRequest.
        showAd()
    }

    /**
     * isAdLoaded defaults to false, so calls from failure and release never clear a peer's failed
     * flag; only onAdLoaded passes true.
     */
    private fun updateAd(isUpdateSelf: Boolean = false, isAdLoaded: Boolean = false) {
        if (isUpdateSelf) {
            startUpdate(isAdLoaded)
            return
        }

        isStartUpdateForOther = true
        // Only other loaders of the same placement are visited; cleared weak references are
        // skipped by the safe call.
        for (reference in NativeAdManager.getLoaders(placementId).filter {
            it != weakLoader
        }) {
            if (!isStartUpdateForOther) break
            reference.get()?.startUpdate(isAdLoaded)
        }
    }

    /**
     * Registers the dislike callback and a render listener, then calls render(); the layout is
     * built only when onRenderSuccess arrives, and onRenderFail triggers a new load instead.
     */
    private fun updateExpressView() {
        if (ttNativeAd?.hasDislike() == true) {
            lifecycleOwner?.getContext()?.also { ctx ->
                ttNativeAd?.setDislikeCallback(ctx, this)
            }
        }

        setNativeAdListener { width: Float, height: Float ->
            if (expressBinding == null) {
                expressBinding = R.layout.layout_gm_native_express.inflateBinding()
            }

            expressBinding?.run {
                //网络模板的宽高
                val gmAdWidth = when {
                    // A reported size of MATCH_PARENT by WRAP_CONTENT is kept as layout params.
                    // Any other size is scaled to adViewWidth.
                    width.toInt() == ViewGroup.LayoutParams.MATCH_PARENT && height.toInt() == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    else -> {
                        adViewWidth
                    }
                }
                val gmAdHeight = when {
                    width.toInt() == ViewGroup.LayoutParams.MATCH_PARENT && height.toInt() == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    else -> {
                        // Keeps the reported aspect ratio at adViewWidth and rounds up. Example:
                        // adViewWidth 300, size 640x360: 108000/640 = 168.75 becomes 168, and the
                        // remainder 480 > 0 makes it 169.
                        val totalHeight = adViewWidth * height
                        (totalHeight / width).toInt().let {
                            if (totalHeight % width > 0) it + 1 else it
                        }
                    }
                }

                gmNativeExpressFlAd.addViewSafely(
                    ttNativeAd?.expressView,
                    ViewGroup.LayoutParams(gmAdWidth, gmAdHeight)
                )
                gmNativeExpressAdView.setBackgroundColor(adViewBackColor)

                onAdRenderSuc(gmNativeExpressAdView)
            }
        }

        ttNativeAd?.render()
    }

    /**
     * Fills the self-render layout from the ad's fields and registers the views with the SDK.
     * Rendering is synchronous here, so onAdRenderSuc is called at the end.
     */
    private fun updatePrimitiveView() {
        setNativeAdListener()

        if (normalBinding == null) {
            normalBinding = R.layout.layout_gm_native_normal.inflateBinding()
        }

        normalBinding?.run {
            //根据广告图片类型，显示对应布局
            val isVideo =
                ttNativeAd?.adImageMode == 5 || ttNativeAd?.adImageMode == 15
            gmNativeNormalViewVideo.visibility =
                if (isVideo) View.VISIBLE else View.GONE
            gmNativeNormalIvImg.visibility =
                if (!isVideo) View.VISIBLE else View.GONE

            if (gmNativeNormalIvImg.visibility == View.VISIBLE) {
                // imageUrl is used when not blank, else the first imageList entry. If neither
                // exists, no image is loaded.
                val url = ttNativeAd?.imageUrl.takeIf {
                    !it.isNullOrBlank()
                } ?: ttNativeAd?.imageList?.getOrNull(0)

                url?.also {
                    gmNativeNormalIvImg.loadImage(it) {
                        imageConfig {
                            placeholder(gmNativeNormalIvImg.drawable)
                        }
                    }
                }
            }

            gmNativeNormalTvTitle.text = ttNativeAd?.title

            gmNativeNormalTvDesc.text = ttNativeAd?.description

            gmNativeNormalTvSource.text = ttNativeAd?.source.takeIf {
                !it.isNullOrBlank()
            } ?: ""

            ttNativeAd?.iconUrl?.also {
                gmNativeNormalIvIcon.loadImage(it)
            }

            //按钮创意类型
            var actionText = ttNativeAd?.actionText ?: ""
            // Types 2 to 5 keep the ad's own action text, or a default label when it is blank; any
            // other type blanks it, which hides the button.
            when (ttNativeAd?.interactionType) {
                3, 2 -> {
                    if (actionText.isBlank()) actionText = "查看详情"
                }
                4 -> {
                    if (actionText.isBlank()) actionText = "立即下载"
                }
                5 -> {
                    if (actionText.isBlank()) actionText = "立即拨打"
                }
                else -> actionText = ""
            }
            gmNativeNormalTvCreative.visibility = if (actionText.isBlank()) View.GONE else View.VISIBLE
            if (gmNativeNormalTvCreative.visibility == View.VISIBLE) {
                gmNativeNormalTvCreative.text = actionText
            }

            //通过 binding 自身的 lifecycleOwner 获取 context
            val dislikeDialog = this.lifecycleOwner?.getContext()
                ?.let {
                    ttNativeAd?.getDislikeDialog(it)
                }
            gmNativeNormalIvDislike.visibility =
                if (ttNativeAd?.hasDislike() == true && dislikeDialog != null) View.VISIBLE else View.GONE
            if (gmNativeNormalIvDislike.visibility == View.VISIBLE) {
                gmNativeNormalIvDislike.clickNoRepeat {
                    dislikeDialog?.setDislikeCallback(this@NativeAdLoader)
                    dislikeDialog?.showDislikeDialog()
                }
            }

            // 创建 GMViewBinder 对象
            val gmViewBinder = GMViewBinder.Builder(R.layout.layout_gm_native_normal)
                .titleId(R.id.gmNativeNormal_tvTitle)
                .descriptionTextId(R.id.gmNativeNormal_tvDesc)
                .sourceId(R.id.gmNativeNormal_tvSource)
                .callToActionId(R.id.gmNativeNormal_tvCreative)
                .logoLayoutId(R.id.gmNativeNormal_flLogo)
                .iconImageId(R.id.gmNativeNormal_ivIcon)
                .apply {
                    if (isVideo) {
                        mediaViewIdId(R.id.gmNativeNormal_viewVideo)
                    } else {
                        mainImageId(R.id.gmNativeNormal_ivImg)
                    }
                }
                .build()

            // Clicks on these views count as ad clicks, while the action button goes in the
            // separate creative list.
            val clickViews = mutableListOf<View>().apply {
                add(gmNativeNormalTtNativeAdView)
                add(gmNativeNormalTvSource)
                add(gmNativeNormalTvTitle)
                add(gmNativeNormalTvDesc)
                add(gmNativeNormalIvIcon)
                if (isVideo) {
                    add(gmNativeNormalViewVideo)
                } else {
                    add(gmNativeNormalIvImg)
                }
            }

            val creativeViews = mutableListOf<View>().apply {
                add(gmNativeNormalTvCreative)
            }

            ttNativeAd?.registerView(gmNativeNormalTtNativeAdView, clickViews, creativeViews, gmViewBinder)

            gmNativeNormalTtNativeAdView.setBackgroundColor(adViewBackColor)

            onAdRenderSuc(gmNativeNormalTtNativeAdView)
        }
    }

    /**
     * Clearing takes effect only if this loader set the mark, so a loader that never requested
     * cannot clear a peer's requesting state for the placement.
     */
    private fun updateRequestStatus(isStartRequest: Boolean) {
        when (isStartRequest) {
            true -> {
                isStartMakeAdRequest = true
                NativeAdManager.setRequesting(placementId, true)
            }
            else -> {
                if (!isStartMakeAdRequest) return
                NativeAdManager.setRequesting(placementId, false)
                isStartMakeAdRequest = false
            }
        }
    }

    /**
     * Detects a host that is gone (fragment not added, or activity finishing) and releases the
     * loader then. So any call here may run onAdRelease, and once true it stays true.
     */
    internal fun isDestroyed(): Boolean {
        if (!isDestroyed) {
            when (lifecycleOwner) {
                is FlySupportFragment -> {
                    val isAttached = (lifecycleOwner as FlySupportFragment).isAdded
                    if (!isAttached) {
                        isDestroyed = true
                        onAdRelease()
                    }
                }
                is FlySupportActivity -> {
                    val isFinishing = (lifecycleOwner as FlySupportActivity).isFinishing
                    if (isFinishing) {
                        isDestroyed = true
                        onAdRelease()
                    }
                }
            }
        }

        return isDestroyed
    }

    /**
     * 加载ad成功
     */
    override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
        MainThreadRunner.runOnMainThread {
            updateRequestStatus(false)
            setTtNativeAd(ads.getOrNull(0))
            isAdLoaded = ttNativeAd != null
            if (!isDestroyed()) {
                if (ads.isEmpty()) {
                    makeAdRequest(false)
                    return@runOnMainThread
                }
                AppLog.log(logTag, "onNativeAdLoaded --- onAdLoadSuc")

                callback?.onAdLoadSuc?.invoke()

                if (isShowAfterLoaded) {
                    AppLog.log(logTag, "onNativeAdLoaded --- isShowAfterLoaded")
                    showAd(false, true)
                }
            }

            updateAd(isUpdateSelf = false, isAdLoaded = true)
        }
    }

    /**
     * 加载ad失败
     */
    override fun onAdLoadedFail(error: AdError) {
        MainThreadRunner.runOnMainThread {
            isAdLoadFailed = true
            updateRequestStatus(false)

            if (!isDestroyed()) {
                AppLog.log(logTag, "onAdLoadFail:" + error)

                callback?.onAdLoadFail?.invoke(error)

                when {
                    retryTime > 0L -> {
                        postDelayed({
                            makeAdRequest(false)
                        }, retryTime)
                        return@runOnMainThread
                    }
                    else -> {
                        updateAd()
                        return@runOnMainThread
                    }
                }
            }

            updateAd()
        }
    }

    /**
     * 释放ad
     */
    fun onAdRelease() {
        if (isAdRelease) return

        isAdRelease = true
        isDestroyed = true
        isRenderSuc = false

        AppLog.log(logTag, "onAdRelease")

        removeCallbacks()

        //将正在请求的ad，移除预请求管理
        updateRequestStatus(false)

        //将当前ad移除预加载列表中
        NativeAdManager.removeLoader(placementId, weakLoader)

        //移除广告view
        removeAdView()

        settingConfigCallback?.also {
            GMMediationAdSdk.unregisterConfigCallback(it)
        }
        settingConfigCallback = null

        ttNativeAd?.destroy()
        setTtNativeAd(null)

        ttUnifiedNativeAd?.destroy()
        ttUnifiedNativeAd = null

        updateAd()

        //回调销毁方法
        callback?.onAdLoaderDestroy?.invoke()
        callback = null
    }

    /**
     * lifecycleOwner is dropped after release, so later isDestroyed calls rely only on the flag
     * that release set.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.log(logTag, "onAdLoaderDestroy")
        owner.lifecycle.removeObserver(this)
        onAdRelease()
        lifecycleOwner = null
    }

    override fun onResume(owner: LifecycleOwner) {
        ttNativeAd?.resume()

        onUpdateAdVisible()
    }

    /**
     * view回到页面后，刷新广告
     */
    internal fun onUpdateAdVisible() {
        if (isUpdateAfterResume && isLocalVisible()) {
            isUpdateAfterResume = false
            AppLog.log(logTag, "onUpdateAdVisible")

            //延时300毫秒后更新
            postDelayed({
                updateAd(true, false)
            }, 300)
        }
    }

    override fun onCancel() {
    }

    override fun onRefuse() {
    }

    /**
     * A dislike choice reports onAdClose with the ad info before release, because release clears
     * the ad that the info is built from.
     */
    override fun onSelected(position: Int, value: String?) {
        MainThreadRunner.runOnMainThread {
            if (isDestroyed()) return@runOnMainThread

            AppLog.log(logTag, "onAdClose:" + getAtAdInfo())

            callback?.onAdClose?.invoke(getAtAdInfo())

            onAdRelease()
        }
    }

    override fun onShow() {

    }

    /**
     * With the mediation config ready, it requests and shows at once. Otherwise the same showAd
     * runs from the config callback, which is kept so that onAdRelease can unregister it.
     */
    internal fun start() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            showAd(requestAd = true, skipRequest = false)
        } else {
            settingConfigCallback = GMSettingConfigCallback {
                showAd(requestAd = true, skipRequest = false)
            }

            GMMediationAdSdk.registerConfigCallback(settingConfigCallback)
        }
    }
}
