/*
 * Hosts a native ad. loadAd starts a NativeAdLoader bound to this layout, and each time the base
 * layout sees the container newly on screen, the loader given through setLoader is told. The class
 * is open, so other layouts can extend it.
 */
package com.tornebex.gromore.views

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.ad.nativead.NativeAdCallbacks
import com.tornebex.gromore.nativead.NativeAdConfig
import com.tornebex.gromore.nativead.NativeAdLoader

/**
 * 原生广告容器
 */
open class NativeAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseAdLayout(context, attrs) {

    private var loader: NativeAdLoader? = null

    fun setLoader(loader: NativeAdLoader) {
        this.loader = loader
    }

    fun loadAd(owner: LifecycleOwner, config: NativeAdConfig, callback: NativeAdCallbacks.() -> Unit) {
        NativeAdLoader(owner, this, config, callback).start()
    }

    /**
     * Does nothing until setLoader has run, because loadAd alone never fills the field.
     */
    override fun onAdVisible() {
        loader?.onUpdateAdVisible()
    }
}
