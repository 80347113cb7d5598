/*
 * Holds one optional listener slot for each native-ad stage: start, request, load success or
 * failure, render, show, click, close and loader destroy. Each slot is a nullable function
 * property. It can be assigned directly or filled through a non-null setOnX method, and the short
 * onX block functions go through those same methods. A slot stays null until set, and each new
 * assignment replaces the earlier listener.
 */
package app.ad.nativead

import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.nativead.NativeAdLoader
import com.bytedance.msdk.api.AdError

/**
 * 原生广告加载回调DSL
 */
class NativeAdCallbacks {

    /**
     * The property setter is renamed to setOnAdStartNullable because, without the rename, it would
     * have the same JVM signature as setOnAdStart below; nullability is not part of a JVM
     * signature. Every property in this class follows the same pattern, and from Java a slot can
     * be set to null only through its Nullable variant.
     */
    var onAdStart: ((NativeAdLoader) -> Unit)? = null
        @JvmName("setOnAdStartNullable")
        set

    var onAdRequest: (() -> Unit)? = null
        @JvmName("setOnAdRequestNullable")
        set

    var onAdLoadSuc: (() -> Unit)? = null
        @JvmName("setOnAdLoadSucNullable")
        set

    var onAdLoadFail: ((AdError) -> Unit)? = null
        @JvmName("setOnAdLoadFailNullable")
        set

    var onAdRenderSuc: (() -> Unit)? = null
        @JvmName("setOnAdRenderSucNullable")
        set

    var onAdShow: ((ATAdInfo) -> Unit)? = null
        @JvmName("setOnAdShowNullable")
        set

    var onAdClick: ((ATAdInfo) -> Unit)? = null
        @JvmName("setOnAdClickNullable")
        set

    var onAdClose: ((ATAdInfo) -> Unit)? = null
        @JvmName("setOnAdCloseNullable")
        set

    var onAdLoaderDestroy: (() -> Unit)? = null
        @JvmName("setOnAdLoaderDestroyNullable")
        set

    /**
     * Accepts only a non-null lambda, so this form can set the slot but never clear it.
     */
    fun setOnAdStart(onAdStart: (NativeAdLoader) -> Unit) {
        this.onAdStart = onAdStart
    }

    fun setOnAdRequest(onAdRequest: () -> Unit) {
        this.onAdRequest = onAdRequest
    }

    fun setOnAdShow(onAdShow: (ATAdInfo) -> Unit) {
        this.onAdShow = onAdShow
    }

    fun setOnAdClick(onAdClick: (ATAdInfo) -> Unit) {
        this.onAdClick = onAdClick
    }

    fun setOnAdClose(onAdClose: (ATAdInfo) -> Unit) {
        this.onAdClose = onAdClose
    }

    fun setOnAdLoaderDestroy(onAdLoaderDestroy: () -> Unit) {
        this.onAdLoaderDestroy = onAdLoaderDestroy
    }

    fun setOnAdRenderSuc(onAdRenderSuc: () -> Unit) {
        this.onAdRenderSuc = onAdRenderSuc
    }

    fun setOnAdLoadFail(onAdLoadFail: (AdError) -> Unit) {
        this.onAdLoadFail = onAdLoadFail
    }

    fun setOnAdLoadSuc(onAdLoadSuc: () -> Unit) {
        this.onAdLoadSuc = onAdLoadSuc
    }

    /**
     * Each short form takes a trailing lambda and stores it through the matching setter, so
     * onAdShow { info -> } and setOnAdShow(...) have the same effect; onAdLoaderDestroy is set
     * through setOnAdLoaderDestroy or by assignment.
     */
    fun onAdStart(block: (NativeAdLoader) -> Unit) = setOnAdStart(block)
    fun onAdRequest(block: () -> Unit) = setOnAdRequest(block)
    fun onAdLoadSuc(block: () -> Unit) = setOnAdLoadSuc(block)
    fun onAdLoadFail(block: (AdError) -> Unit) = setOnAdLoadFail(block)
    fun onAdRenderSuc(block: () -> Unit) = setOnAdRenderSuc(block)
    fun onAdShow(block: (ATAdInfo) -> Unit) = setOnAdShow(block)
    fun onAdClick(block: (ATAdInfo) -> Unit) = setOnAdClick(block)
    fun onAdClose(block: (ATAdInfo) -> Unit) = setOnAdClose(block)
}
