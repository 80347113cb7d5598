/*
 * Shows the forecast days as a horizontal list of columns, each with its date, its rounded AQI and
 * a bar. setData records the largest AQI on the adapter before it hands over the list. The bars
 * are sized when the adapter binds its rows, so every bar is scaled against the same maximum.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.weather.store.WeatherFormatter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.common.ext.dp
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.DailyEntity
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.ItemAqiDaysWeatherBinding
import com.tornebex.weather.live.databinding.ViewAqiWeatherBinding
import kotlin.math.roundToInt

/** The AQI of the forecast days on the air-quality page, one column a day. */
class AqiWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dataBinding = ViewAqiWeatherBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = AqiDaysAdapter()

    init {
        dataBinding.aqiWeatherRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dataBinding.aqiWeatherRv.adapter = adapter
    }

    fun setData(response: WeatherResponse?) {
        // A null response or an empty day list gives 0, and then every bar is 0 high.
        adapter.maxAqi = response?.daily?.maxOfOrNull { it.aqi } ?: 0.0
        adapter.setList(response?.daily)
    }

    /** Each day's bar, standing on one line, is 60 dp high at the largest AQI of the days listed, in its level's colour. */
    private class AqiDaysAdapter :
        BaseQuickAdapter<DailyEntity, BaseDataBindingHolder<ItemAqiDaysWeatherBinding>>(R.layout.item_aqi_days_weather) {
        var maxAqi = 0.0

        override fun convert(holder: BaseDataBindingHolder<ItemAqiDaysWeatherBinding>, item: DailyEntity) {
            holder.dataBinding?.run {
                // The day's time is in seconds, so it is multiplied by 1000 for the millisecond
                // formatter.
                aqiDaysWeatherTvDate.text = TimeUtils.millis2String(item.time * 1000, "MM/dd")
                aqiDaysWeatherTvAqi.text = item.aqi.roundToInt().toString()
                aqiDaysWeatherViewBar.setBackgroundColor(WeatherFormatter.aqiColor(item.aqi))
                aqiDaysWeatherViewBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Example: with maxAqi 120, a day with AQI 60 gets a bar 30 dp high. The guard
                    // avoids dividing by zero.
                    height = if (maxAqi > 0) (60.dp * item.aqi / maxAqi).roundToInt() else 0
                    // Bar height plus top margin is always 66 dp, so a shorter bar is pushed down
                    // and all bars end on one baseline.
                    topMargin = 6.dp + 60.dp - height
                }
            }
        }
    }
}
