/*
 * Adapter for draw-history rows, each with the prize title and the formatted draw time.
 */
package com.tornebex.weather.live.ui.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LuckyDrawHistoryResponse

/**
 * 抽奖记录
 */
class LuckyDrawHistoryAdapter :
    BaseQuickAdapter<LuckyDrawHistoryResponse, BaseViewHolder>(R.layout.item_lucky_draw_history) {

    override fun convert(holder: BaseViewHolder, item: LuckyDrawHistoryResponse) {
        holder.setText(R.id.luckyDrawHistory_tvPrize, item.title)
        // drawTime is taken as seconds and multiplied by 1000 to get milliseconds, e.g. 90 becomes
        // 90000, then formatted as year-month-day hour:minute.
        holder.setText(
            R.id.luckyDrawHistory_tvTime,
            TimeUtils.millis2String(item.drawTime * 1000, "yyyy-MM-dd HH:mm")
        )
    }
}
