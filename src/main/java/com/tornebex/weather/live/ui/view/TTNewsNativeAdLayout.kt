package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import com.tornebex.gromore.nativead.NativeAdLoader
import com.tornebex.gromore.views.NativeAdLayout

/**
 * 资讯列表中的原生广告容器
 */
class TTNewsNativeAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NativeAdLayout(context, attrs) {

    /** Binds [loader] to this layout again; an ad that waited to be seen renders now. */
    fun renderAd(loader: NativeAdLoader) {
        setLoader(loader)
        loader.onUpdateAdVisible()
    }
}
