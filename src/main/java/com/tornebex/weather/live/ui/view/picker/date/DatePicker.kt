/*
 * Lays out three NumberPicker wheels side by side with equal width. Every wheel change goes
 * through onWheelChanged, which first fits the day wheel to the chosen month and only then reports
 * the date. A listener therefore never sees a day that the month lacks. The wheel values are the
 * only state, and they are read back whenever a date is reported.
 */
package com.tornebex.weather.live.ui.view.picker.date

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.GregorianCalendar

/**
 * Year, month and day wheels; months and days count from 1. Every scroll that changes the date
 * reports it to the [OnDateSelectedListener]; [setDate] does not.
 */
class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)

    private var listener: OnDateSelectedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        yearPicker.minValue = MIN_YEAR
        yearPicker.maxValue = MAX_YEAR
        yearPicker.setFormatter { "${it}年" }
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.setFormatter { "${it}月" }
        dayPicker.minValue = 1
        dayPicker.setFormatter { "${it}日" }
        listOf(yearPicker, monthPicker, dayPicker).forEach { picker ->
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Gives the day wheel its first maximum from the initial wheel values: January of
        // MIN_YEAR, which has 31 days.
        updateDayRange()
    }

    /** Scrolls the wheels to the date; a year outside [MIN_YEAR]..[MAX_YEAR] is clamped. */
    fun setDate(year: Int, month: Int, day: Int) {
        yearPicker.value = year.coerceIn(MIN_YEAR, MAX_YEAR)
        monthPicker.value = month.coerceIn(1, 12)
        // The day range must follow the new month before the day is set, so the clamp below uses
        // that month's length. For example, setDate(2023, 2, 31) selects February 28.
        updateDayRange()
        dayPicker.value = day.coerceIn(1, dayPicker.maxValue)
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    private fun onWheelChanged() {
        updateDayRange()
        listener?.onDateSelected(yearPicker.value, monthPicker.value, dayPicker.value)
    }

    /** Keeps the day wheel within the chosen month, e.g. 31 becomes 29 for February 2024. */
    private fun updateDayRange() {
        // GregorianCalendar counts months from 0, hence the month minus 1.
        val days = GregorianCalendar(yearPicker.value, monthPicker.value - 1, 1)
            .getActualMaximum(GregorianCalendar.DAY_OF_MONTH)
        if (dayPicker.value > days) {
            dayPicker.value = days
        }
        dayPicker.maxValue = days
    }

    companion object {
        /**
         * These bounds are the same as CalendarView's year range.
         */
        const val MIN_YEAR = 1901
        const val MAX_YEAR = 2099
    }
}
