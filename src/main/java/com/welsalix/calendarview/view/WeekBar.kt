/*
 * Builds a horizontal bar of seven equal-width, centred labels, one per entry of WEEK_NAMES and in
 * that order, with the first and last entries in the weekend colour. The labels are created once
 * in the constructor and kept in weekViews so subclasses can restyle them.
 */
package com.welsalix.calendarview.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of weekday names above the month grid, Sunday first. Subclasses restyle [weekViews].
 */
open class WeekBar(context: Context) : LinearLayout(context) {

    protected val weekViews: List<TextView>

    init {
        orientation = HORIZONTAL
        val padding = dp(8f)
        setPadding(0, padding, 0, padding)
        weekViews = WEEK_NAMES.mapIndexed { index, name ->
            TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                // Index 0 and 6 are the first and last of the seven names, which are the two
                // weekend columns.
                setTextColor(if (index == 0 || index == 6) WEEKEND_COLOR else TEXT_COLOR)
                // Zero width with weight 1 makes the seven cells split the bar's width equally.
                addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    protected fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        val WEEK_NAMES = listOf("日", "一", "二", "三", "四", "五", "六")
        private val TEXT_COLOR = Color.parseColor("#FF444444")
        private val WEEKEND_COLOR = Color.parseColor("#FFDA3939")
    }
}
