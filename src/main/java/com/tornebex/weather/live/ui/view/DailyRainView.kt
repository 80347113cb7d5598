/*
 * Inflates the rain layout into this FrameLayout and passes a list of daily values straight to the
 * dailyWeatherChartRain view inside it.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.LayoutDailyRainBinding
import app.ui.binding.inflate.BindingInflater

class DailyRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The non-null assertion and cast make construction throw if the inflater returns null or a
     * different binding type.
     */
    private val binding: LayoutDailyRainBinding =
        BindingInflater.inflate(R.layout.layout_daily_rain, this, true)!! as LayoutDailyRainBinding

    fun setData(doubleArray: List<Double>) {
        binding.dailyWeatherChartRain.setData(doubleArray)
    }
}
