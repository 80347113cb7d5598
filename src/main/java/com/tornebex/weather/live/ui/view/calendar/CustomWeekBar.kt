package com.tornebex.weather.live.ui.view.calendar

import android.content.Context
import app.common.config.utils.BitmapUtils
import com.tornebex.weather.live.R
import com.welsalix.calendarview.view.WeekBar
import java.util.Calendar

/**
 * The calendar tab's week bar: today's weekday is drawn in red, the others in the normal text color.
 */
class CustomWeekBar(context: Context) : WeekBar(context) {

    fun updateWeek() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        weekViews.forEachIndexed { index, textView ->
            textView.setTextColor(
                BitmapUtils.getColor(if (index == today) R.color.color_da3939 else R.color.color_444444)
            )
        }
    }
}
