/*
 * Draws a month as a grid of seven columns in rows 56 dp high, from the days list that
 * CalendarView fills. Setting days measures the view again, because its height follows the row
 * count, and redraws it; setting selected or schemes only redraws. Touches go to a
 * GestureDetector. A single tap is mapped to the day under it and passed to onDayClick, and a
 * mostly horizontal fling is passed to onFling. Marks are looked up in schemes by each day's
 * "yyyyMMdd" string.
 */
package com.welsalix.calendarview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.welsalix.calendarview.entity.Calendar
import kotlin.math.abs

/**
 * Draws one month as rows of seven days (with the neighbouring months' days greyed out) and
 * reports taps and horizontal flings.
 */
@SuppressLint("ViewConstructor")
class MonthView(
    context: Context,
    private val onDayClick: (Calendar) -> Unit,
    private val onFling: (toNext: Boolean) -> Unit,
) : View(context) {

    var days: List<Calendar> = emptyList()
        set(value) {
            field = value
            // A new list can change the number of rows, so the height must be measured again.
            requestLayout()
            invalidate()
        }

    var selected: Calendar? = null
        set(value) {
            field = value
            invalidate()
        }

    var schemes: Map<String, Calendar> = emptyMap()
        set(value) {
            field = value
            invalidate()
        }

    private val rowHeight = dp(56f)
    private val dayPaint = textPaint(17f, true)
    private val lunarPaint = textPaint(10f, false)
    private val schemePaint = textPaint(9f, false)
    private val selectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cellRect = RectF()

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on the down event keeps the rest of the gesture flowing to the
            // detector, which needs it to report taps and flings.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                dayAt(e.x, e.y)?.let(onDayClick)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A fling that is more vertical than horizontal is left unhandled.
                if (abs(velocityX) <= abs(velocityY)) return false
                // A negative velocity means the finger moved left, which is reported as going to
                // the next month.
                onFling(velocityX < 0)
                return true
            }
        })

    /**
     * Rounds up to whole rows: 35 days give 5 rows and 42 give 6.
     */
    private val rows: Int get() = (days.size + 6) / 7

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The width is taken from the parent's spec; the height comes from the rows, e.g. 6 × 56
        // dp = 336 dp.
        setMeasuredDimension(width, (rows * rowHeight).toInt())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    /** The day drawn at ([x], [y]) in this view's coordinates, or null outside the grid. */
    fun dayAt(x: Float, y: Float): Calendar? {
        if (width == 0 || x < 0 || y < 0) return null
        // For example, with a width of 700 px each cell is 100 px wide, and x = 250 falls in
        // column 2.
        val column = (x / (width / 7f)).toInt()
        val row = (y / rowHeight).toInt()
        // An x at or beyond the width gives column 7 or more, which lies outside the grid.
        if (column > 6) return null
        // A row below the last one gives null through getOrNull.
        return days.getOrNull(row * 7 + column)
    }

    override fun onDraw(canvas: Canvas) {
        val cellWidth = width / 7f
        val padding = dp(3f)
        days.forEachIndexed { index, calendar ->
            val left = index % 7 * cellWidth
            val top = index / 7 * rowHeight
            // The cell is inset by 3 dp on each side and used as the selection's rounded
            // background.
            cellRect.set(left + padding, top + padding, left + cellWidth - padding, top + rowHeight - padding)
            val centerX = left + cellWidth / 2
            val isSelected = calendar.isSameDay(selected)

            if (isSelected) {
                // A selected today gets a solid fill, and any other selected day gets a low-alpha
                // tint of the same red.
                selectPaint.color = if (calendar.isCurrentDay) SELECT_TODAY_COLOR else SELECT_COLOR
                canvas.drawRoundRect(cellRect, dp(8f), dp(8f), selectPaint)
            }

            val onSelectedToday = isSelected && calendar.isCurrentDay
            // The cases are checked in this order: white on today's solid fill first, then grey
            // for neighbouring months, then red for today.
            dayPaint.color = when {
                onSelectedToday -> Color.WHITE
                !calendar.isCurrentMonth -> OTHER_MONTH_COLOR
                calendar.isCurrentDay -> TODAY_COLOR
                else -> DAY_COLOR
            }
            // The day's baseline sits at 45% of the row height, and the lunar text's baseline at
            // 78%.
            canvas.drawText(calendar.day.toString(), centerX, top + rowHeight * 0.45f, dayPaint)

            lunarPaint.color = when {
                onSelectedToday -> Color.WHITE
                !calendar.isCurrentMonth -> OTHER_MONTH_COLOR
                else -> LUNAR_COLOR
            }
            canvas.drawText(calendar.lunar, centerX, top + rowHeight * 0.78f, lunarPaint)

            // Only entries with non-empty scheme text are drawn, near the cell's top-right corner.
            schemes[calendar.toString()]?.takeIf { it.hasScheme() }?.let { scheme ->
                schemePaint.color = if (onSelectedToday) Color.WHITE else scheme.schemeColor
                canvas.drawText(
                    scheme.scheme!!,
                    left + cellWidth - padding - dp(7f),
                    top + padding + dp(11f),
                    schemePaint
                )
            }
        }
    }

    private fun textPaint(sp: Float, bold: Boolean) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // Sizes are given in sp, so the text follows the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        isFakeBoldText = bold
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private val DAY_COLOR = Color.parseColor("#FF333333")
        private val TODAY_COLOR = Color.parseColor("#FFDA3939")
        private val LUNAR_COLOR = Color.parseColor("#FF999999")
        private val OTHER_MONTH_COLOR = Color.parseColor("#FFCCCCCC")
        private val SELECT_COLOR = Color.parseColor("#1ADA3939")
        private val SELECT_TODAY_COLOR = Color.parseColor("#FFDA3939")
    }
}
