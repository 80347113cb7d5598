/*
 * Hosts a splash ad. loadAd starts a SplashAdLoader bound to this layout, and the loader given
 * through setLoader hears each time the layout newly comes on screen. destroy ends that link.
 */
package com.tornebex.gromore.views

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.ad.splash.SplashAdCallbacks
import com.tornebex.gromore.splash.SplashAdConfig
import com.tornebex.gromore.splash.SplashAdLoader

/**
 * 开屏广告容器
 */
class SplashAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseAdLayout(context, attrs) {

    private var loader: SplashAdLoader? = null

    fun setLoader(loader: SplashAdLoader) {
        this.loader = loader
    }

    fun loadAd(owner: LifecycleOwner, config: SplashAdConfig, callback: SplashAdCallbacks.() -> Unit) {
        SplashAdLoader(owner, this, config, callback).start()
    }

    /** Takes the ad off this layout and releases its loader. */
    fun destroy() {
        loader?.removeAdView()
        loader?.onAdRelease()
        // Clearing the field stops later visibility changes from reaching the released loader. A
        // second destroy call then does nothing.
        loader = null
    }

    override fun onAdVisible() {
        loader?.onUpdateAdVisible()
    }
}
