/*
 * Adapter whose cells are item_my_tools layouts with data binding; its items are MyToolsResponse
 * values and each view holder carries the generated binding.
 */
package com.tornebex.weather.live.ui.adapter

import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.MyToolsResponse
import com.tornebex.weather.live.databinding.ItemMyToolsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MyToolsAdapter :
    BaseQuickAdapter<MyToolsResponse, BaseDataBindingHolder<ItemMyToolsBinding>>(R.layout.item_my_tools) {
    /**
     * Binds one tool tile with its name and icon.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemMyToolsBinding>, item: MyToolsResponse) {
        // run skips the tile when the holder has no data binding.
        holder.dataBinding?.run {
            myToolsTvName.text = item.name
            myToolsIvIcon.loadImage(item.icon)
        }
    }
}
