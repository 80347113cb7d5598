/*
 * Fills each calendar category row with the item's title and loads its icon into the image view
 * through loadImage.
 */
package com.tornebex.weather.live.ui.adapter

import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.CalendarCatsResponse
import com.tornebex.weather.live.databinding.ItemCalendarCatsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CalendarCatsAdapter :
    BaseQuickAdapter<CalendarCatsResponse, BaseDataBindingHolder<ItemCalendarCatsBinding>>(R.layout.item_calendar_cats) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCalendarCatsBinding>,
        item: CalendarCatsResponse
    ) {
        with(holder.dataBinding) {
            this?.let {
                calendarCatsTvTitle.text = item.title
                // Both fields are set on every bind, so a recycled row never shows a previous
                // item's title or icon.
                calendarCatsIvIcon.loadImage(item.icon)
            }
        }
    }
}
