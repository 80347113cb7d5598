/*
 * Binds each WeatherDescribeResponse item to one row of the item_weather_describe layout, which
 * BaseQuickAdapter inflates for every position, setting the row's icon, title and description
 * text.
 */
package com.tornebex.weather.live.ui.adapter

import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.WeatherDescribeResponse
import com.tornebex.weather.live.databinding.ItemWeatherDescribeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class WeatherDescribeAdapter : BaseQuickAdapter<WeatherDescribeResponse, BaseDataBindingHolder<ItemWeatherDescribeBinding>>(R.layout.item_weather_describe) {

    override fun convert(holder: BaseDataBindingHolder<ItemWeatherDescribeBinding>, item: WeatherDescribeResponse) {
        // The binding can be null, and then apply is skipped and the row keeps whatever it showed
        // before.
        holder.dataBinding?.apply {
            weatherDescriptionIcon.loadImage(item.icon)
            weatherDescriptionTvTitle.text = item.title
            weatherDescriptionTvDescribe.text = item.describe
        }
    }
}
