package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.data.bean.LuckyDrawShelveResponse
import com.tornebex.weather.live.databinding.ItemLuckyDrawBinding

/**
 * One prize of the lucky draw. A prize on the shelf reports 0 on a tap while today's draws are
 * left (draw after the reward ad) and 1 once they are used up (the draw history); a prize off the
 * shelf reports the tap through onDrawClick.
 */
class LuckyDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dataBinding = ItemLuckyDrawBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        data: LuckyDrawShelveResponse,
        onGuideClick: (Int) -> Unit = {},
        onDrawClick: () -> Unit = {},
    ) {
        dataBinding.luckyDrawTvPrize.text = data.title
        dataBinding.luckyDrawIvPrize.loadImage(data.icon)
        dataBinding.root.setOnClickListener {
            if (data.isInShelve) {
                onGuideClick(if (data.todayTimes < data.limit) 0 else 1)
            } else {
                onDrawClick()
            }
        }
    }

    /** The guide dialog's form of [bind]: the prize on the shelf with its tap. */
    fun bindData(data: LuckyDrawShelveResponse, onGuideClick: (Int) -> Unit) {
        bind(data, onGuideClick = onGuideClick)
    }
}
