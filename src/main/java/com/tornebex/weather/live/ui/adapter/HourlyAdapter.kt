/*
 * Binds one HourlyChildEntity to each cell of the hourly forecast. The first position is labelled
 * as now, and each other cell formats its own time. Each cell also shows a precipitation
 * percentage when one is present, a weather icon and the temperature.
 */
package com.tornebex.weather.live.ui.adapter

import app.common.config.format.formatNumber
import app.weather.store.formatTemperature
import app.weather.store.getSkyconIcon
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.HourlyChildEntity
import com.tornebex.weather.live.databinding.ItemHourlyWeatherBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.blankj.utilcode.util.TimeUtils

/**
 * 小时预报
 */
class HourlyAdapter :
    BaseQuickAdapter<HourlyChildEntity, BaseDataBindingHolder<ItemHourlyWeatherBinding>>(R.layout.item_hourly_weather) {

    override fun convert(holder: BaseDataBindingHolder<ItemHourlyWeatherBinding>, item: HourlyChildEntity) {
        with(holder.dataBinding){
            this?.let {
                // Only the cell at layout position 0 gets the fixed label; item.time is treated as
                // seconds and multiplied by 1000 before HH:mm formatting.
                val time = if (holder.layoutPosition == 0) "现在" else
                    TimeUtils.millis2String(item.time * 1000, "HH:mm")
                hourlyWeatherTvTime.text = time

                // A forecast of 0 or less gives an empty string, so a recycled cell clears its old
                // value; otherwise it is passed to formatNumber with 0 and "%".
                val precipi = if (item.forecast > 0)
                    item.forecast.formatNumber(0, "%") else ""
                hourlyWeatherTvForecast.text = precipi

                hourlyWeatherIvIcon.loadImage(item.skycon.getSkyconIcon())

                hourlyWeatherTvTem.text = item.temperature.formatTemperature()
            }
        }
    }

}
