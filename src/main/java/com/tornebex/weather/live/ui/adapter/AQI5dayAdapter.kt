/*
 * Binds one DailyEntity to each row of the five-day air quality list. The day label and date come
 * from DayFormatter, and the air level text and its background come from the aqi value. Two visual
 * markers are chosen by comparing the day label with fixed strings, and each is set on every bind,
 * so a recycled row never keeps another day's state.
 */
package com.tornebex.weather.live.ui.adapter

import android.view.View
import app.weather.store.DayFormatter
import app.weather.store.getAirLevel
import app.weather.store.getAirLevelBackground
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.DailyEntity
import com.tornebex.weather.live.databinding.ItemAqi5dayBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 空气质量 adapter
 */
class AQI5dayAdapter :
    BaseQuickAdapter<DailyEntity, BaseDataBindingHolder<ItemAqi5dayBinding>>(R.layout.item_aqi_5day) {
    override fun convert(holder: BaseDataBindingHolder<ItemAqi5dayBinding>, item: DailyEntity) {
        with(holder.dataBinding) {
            // When the binding is null the row is skipped and keeps whatever an earlier bind set.
            this?.let {
                aqi5dayDay.text = DayFormatter.getDayLabel(item.time)
                aqi5dayDate.text = DayFormatter.getDate(item.time)
                aqiTvAirLevel.text = item.aqi.getAirLevel()
                aqiTvAirLevel.setBackgroundResource(item.aqi.getAirLevelBackground())

                // Only the yesterday row gets half opacity; a recycled row gets full opacity back.
                aqi5dayCl.alpha = if (DayFormatter.getDayLabel(item.time) == "昨天") 0.5f else 1f

                // Only the row labelled today shows aqi5dayView; every other row sets GONE so a
                // recycled row drops the marker.
                aqi5dayView.visibility =
                    if (DayFormatter.getDayLabel(item.time) == "今天") View.VISIBLE else View.GONE
            }
        }
    }


}
