/*
 * Builds a RecyclerView item decoration that draws a solid line after each item. The line goes on
 * the bottom in vertical mode and on the right otherwise.
 */
package com.tornebex.common.ui.views

import androidx.annotation.ColorRes

import com.tornebex.common.R
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration

import app.common.config.utils.BitmapUtils
import com.blankj.utilcode.util.Utils

open class CustomDivider(
    var widthDp: Float = 0.0F,
    @ColorRes color: Int = R.color.transparent
) : Y_DividerItemDecoration(Utils.getApp()) {

    var isDrawFirstDivider: Boolean = true

    var isVerticalOrientation: Boolean = true

    /**
     * Resolved once from the resource id, so any later assignment needs an actual color value.
     */
    var color: Int = BitmapUtils.getColor(color)

    override fun getDivider(itemPosition: Int): Y_Divider? {
        // With isDrawFirstDivider false and widthDp 1, item 0 gets width 0 and every other item
        // gets width 1.
        val width = if (itemPosition == 0 && !isDrawFirstDivider) 0.0F else widthDp
        val builder = Y_DividerBuilder()
        if (isVerticalOrientation)
            builder.setBottomSideLine(true, color, width, 0.0F, 0.0F)
        else
            builder.setRightSideLine(true, color, width, 0.0F, 0.0F)
        return builder.create()
    }
}
