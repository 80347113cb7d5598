/*
 * Hosts a banner ad. loadAd starts a BannerAdLoader bound to this layout. Each time the base
 * layout sees the container newly come on screen, the loader given through setLoader is told.
 */
package com.tornebex.gromore.views

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.tornebex.gromore.banner.BannerAdConfig
import com.tornebex.gromore.banner.BannerAdLoader
import lib.ad.banner.callback.BannerAdCallbacks

/**
 * Banner广告容器
 */
class BannerAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseAdLayout(context, attrs) {

    private var loader: BannerAdLoader? = null

    fun setLoader(loader: BannerAdLoader) {
        this.loader = loader
    }

    fun loadAd(owner: LifecycleOwner, config: BannerAdConfig, callback: BannerAdCallbacks.() -> Unit) {
        BannerAdLoader(owner, this, config, callback).start()
    }

    /**
     * Does nothing until setLoader has run. loadAd itself never fills the field, so starting a
     * loader does not set it.
     */
    override fun onAdVisible() {
        loader?.onUpdateAdVisible()
    }
}
