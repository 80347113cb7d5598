/*
 * Binds each ChannelEntity into a grid cell through the cell's data binding: the name is set as it
 * is, and the tip is turned into verdict text by WeatherFormatter.getLifeTitle.
 */
package com.tornebex.weather.live.ui.adapter

import app.weather.store.WeatherFormatter
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.ChannelEntity
import com.tornebex.weather.live.databinding.ItemLifeWeatherBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** The life-index grid of the weather page: each cell shows the index name and its verdict. */
class LifeWeatherAdapter :
    BaseQuickAdapter<ChannelEntity, BaseDataBindingHolder<ItemLifeWeatherBinding>>(R.layout.item_life_weather) {

    override fun convert(holder: BaseDataBindingHolder<ItemLifeWeatherBinding>, item: ChannelEntity) {
        // Skips the cell when the holder has no data binding.
        holder.dataBinding?.let {
            it.lifeWeatherTvTitle.text = item.name
            it.lifeWeatherTvDesc.text = WeatherFormatter.getLifeTitle(item.tip)
        }
    }
}
