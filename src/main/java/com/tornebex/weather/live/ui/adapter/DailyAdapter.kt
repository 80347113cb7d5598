/*
 * Binds one DailyEntity to each row of the daily forecast list. The day label both fills the
 * weekday text and selects the row's background and opacity. The remaining fields show day and
 * night weather from uppic and downpic, the high and low temperatures, the wind, and an air level
 * badge that is hidden when aqi is 0.0.
 */
package com.tornebex.weather.live.ui.adapter

import android.view.View
import app.weather.store.DayFormatter
import app.weather.store.formatTemp
import app.weather.store.formatWindDirectionText
import app.weather.store.formatWindLevelText
import app.weather.store.getAirLevel
import app.weather.store.getAirLevelBackground
import app.weather.store.getSkyconIcon
import app.weather.store.getSkyconText
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.DailyEntity
import com.tornebex.weather.live.databinding.ItemDailyWeatherBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 未来天气预报
 */
class DailyAdapter :
    BaseQuickAdapter<DailyEntity, BaseDataBindingHolder<ItemDailyWeatherBinding>>(R.layout.item_daily_weather) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDailyWeatherBinding>,
        item: DailyEntity
    ) {
        with(holder.dataBinding) {
            this?.let {
                // The label is computed once and reused for the text and the branch below.
                val dayLabel = DayFormatter.getDayLabel(item.time)
                dailyWeatherTvWeek.text = dayLabel
                // Every branch sets both background and alpha, so a recycled row never keeps
                // today's highlight or yesterday's dimming.
                when (dayLabel) {
                    "今天" -> {
                        futureLlContainer.setBackgroundResource(R.drawable.shape_corners_8pt_f5fdff)
                        futureLlContainer.alpha = 1f
                    }
                    "昨天" -> {
                        futureLlContainer.background = null
                        futureLlContainer.alpha = 0.5f
                    }
                    else -> {
                        futureLlContainer.background = null
                        futureLlContainer.alpha = 1f
                    }
                }

                dailyWeatherTvDate.text = DayFormatter.getDate(item.time)
                // uppic feeds the day weather text and icon, and downpic feeds the night ones.
                dailyWeatherTvDayWeather.text = item.uppic.getSkyconText()
                dailyWeatherIvDayWeather.loadImage(item.uppic.getSkyconIcon())
                dailyWeatherTvHighTem.text = item.htemp.formatTemp()
                dailyWeatherTvLowTem.text = item.ltemp.formatTemp()
                dailyWeatherIvNightWeather.loadImage(item.downpic.getSkyconIcon())
                dailyWeatherTvNightWeather.text = item.downpic.getSkyconText()
                dailyWeatherTvWindOri.text = item.windDirection.formatWindDirectionText()
                dailyWeatherTvWindLevel.text = item.windSpeed.formatWindLevelText()
                // An aqi of exactly 0.0 hides the badge; its text and background are updated only
                // while it is visible.
                dailyWeatherTvAirLevel.visibility = if (item.aqi == 0.0) View.GONE else View.VISIBLE
                if (dailyWeatherTvAirLevel.visibility == View.VISIBLE) {
                    dailyWeatherTvAirLevel.text = item.aqi.getAirLevel()
                    dailyWeatherTvAirLevel.setBackgroundResource(item.aqi.getAirLevelBackground())
                }
            }
        }
    }
}
