/*
 * Holds one optional listener slot for each splash-ad stage: start, request, load success or
 * failure, render, show, click, skip and close, plus loader destroy. Each slot is a nullable
 * function property with a renamed JVM setter. It is filled by assignment or through a non-null
 * setOnX method, and the short onX block functions delegate to those methods. Each assignment
 * replaces the earlier listener.
 */
package app.ad.splash

import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.splash.SplashAdLoader
import com.bytedance.msdk.api.AdError

/**
 * 开屏广告加载回调DSL
 */
class SplashAdCallbacks {

    /**
     * The setter is renamed to setOnAdStartNullable so it does not share a JVM signature with
     * setOnAdStart below; from Java, a null can be stored only through this variant.
     */
    var onAdStart: ((SplashAdLoader) -> Unit)? = null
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

    /**
     * Skip has its own slot, separate from onAdClose; setting one leaves the other unchanged.
     */
    var onAdSkip: ((ATAdInfo) -> Unit)? = null
        @JvmName("setOnAdSkipNullable")
        set

    var onAdClose: ((ATAdInfo) -> Unit)? = null
        @JvmName("setOnAdCloseNullable")
        set

    var onAdLoaderDestroy: (() -> Unit)? = null
        @JvmName("setOnAdLoaderDestroyNullable")
        set

    fun setOnAdStart(onAdStart: (SplashAdLoader) -> Unit) {
        this.onAdStart = onAdStart
    }

    fun setOnAdRequest(onAdRequest: () -> Unit) {
        this.onAdRequest = onAdRequest
    }

    fun setOnAdShow(onAdShow: (ATAdInfo) -> Unit) {
        this.onAdShow = onAdShow
    }

    fun setOnAdSkip(onAdSkip: (ATAdInfo) -> Unit) {
        this.onAdSkip = onAdSkip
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
     * The short forms cover request through close; onAdStart, onAdSkip and onAdLoaderDestroy are
     * set through their setOnX methods or by assigning the property.
     */
    fun onAdRequest(block: () -> Unit) = setOnAdRequest(block)
    fun onAdLoadSuc(block: () -> Unit) = setOnAdLoadSuc(block)
    fun onAdLoadFail(block: (AdError) -> Unit) = setOnAdLoadFail(block)
    fun onAdRenderSuc(block: () -> Unit) = setOnAdRenderSuc(block)
    fun onAdShow(block: (ATAdInfo) -> Unit) = setOnAdShow(block)
    fun onAdClick(block: (ATAdInfo) -> Unit) = setOnAdClick(block)
    fun onAdClose(block: (ATAdInfo) -> Unit) = setOnAdClose(block)
}
