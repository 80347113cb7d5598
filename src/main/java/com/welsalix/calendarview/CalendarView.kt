/*
 * Builds a month calendar from a week bar stacked over a MonthView, and keeps the shown year and
 * month and the selected day. Every selection, whether from a tap, a fling, scrollToCalendar or
 * the previous and next calls, goes through select. select rebuilds the grid when the month
 * changes, then takes that month's cell for the day, so selectedCalendar is a cell of the current
 * grid. showMonth builds the cells with java.util.Calendar, and buildDay fills in each cell's
 * weekday and lunar text from Solar. The listener hears every selection, and also hears requests
 * for dates outside the range.
 */
package com.welsalix.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.nlf.calendar.Solar
import com.tornebex.weather.live.R
import com.welsalix.calendarview.entity.Calendar
import com.welsalix.calendarview.view.MonthView
import com.welsalix.calendarview.view.WeekBar

/**
 * A month calendar: the [weekBar] over a grid of the shown month. One day is always selected;
 * changing the month selects today in the current month and the 1st in any other.
 *
 * The week bar class can be set with `app:week_bar_view` (a [WeekBar] subclass with a
 * `(Context)` constructor).
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCalendarSelectListener {
        /** A date outside [MIN_YEAR]..[MAX_YEAR] (or not a real date) was asked for. */
        fun onCalendarOutOfRange(calendar: Calendar)

        /** [calendar] became the selected day; [isClick] when the user tapped it. */
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    val weekBar: WeekBar

    private val monthView: MonthView

    private var listener: OnCalendarSelectListener? = null

    /**
     * showYear and showMonth hold the month now drawn; select compares against them to decide
     * whether the grid must be rebuilt.
     */
    private var showYear: Int
    private var showMonth: Int

    /** The selected day. */
    var selectedCalendar: Calendar
        private set

    /** Today. */
    val curCalendar: Calendar
        get() = today().let { buildDay(it[0], it[1], it[2], true) }

    init {
        orientation = VERTICAL
        var weekBarClass: String? = null
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
            weekBarClass = array.getString(R.styleable.CalendarView_week_bar_view)
            array.recycle()
        }
        // The attribute names a class that is loaded by reflection, so a missing class or a
        // missing Context constructor throws while the view is inflated.
        weekBar = weekBarClass?.let {
            Class.forName(it).getConstructor(Context::class.java).newInstance(context) as WeekBar
        } ?: WeekBar(context)
        addView(weekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        monthView = MonthView(
            context,
            onDayClick = { select(it.year, it.month, it.day, true) },
            onFling = { toNext -> if (toNext) scrollToNext() else scrollToPre() }
        )
        addView(monthView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        selectedCalendar = curCalendar
        showYear = selectedCalendar.year
        showMonth = selectedCalendar.month
        // The first selection is today, and the grid shows today's month.
        showMonth(showYear, showMonth)
        monthView.selected = selectedCalendar
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    /** Marks the days whose "yyyyMMdd" key ([Calendar.toString]) is in [schemes]. */
    fun setSchemeDate(schemes: Map<String, Calendar>?) {
        // The map is copied, so later changes by the caller do not reach the drawn marks.
        monthView.schemes = HashMap(schemes ?: emptyMap())
    }

    /** Shows the month of the date and selects it, or reports it as out of range. */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        if (!isInRange(year, month, day)) {
            // The reported object carries only the requested year, month and day, with no weekday
            // or lunar text.
            listener?.onCalendarOutOfRange(Calendar().also {
                it.year = year
                it.month = month
                it.day = day
            })
            return
        }
        select(year, month, day, false)
    }

    fun scrollToCurrent() {
        val today = today()
        scrollToCalendar(today[0], today[1], today[2])
    }

    fun scrollToPre() {
        // Going back from January reaches December of the year before; nothing happens before
        // MIN_YEAR.
        val year = if (showMonth == 1) showYear - 1 else showYear
        val month = if (showMonth == 1) 12 else showMonth - 1
        if (year >= MIN_YEAR) selectInMonth(year, month)
    }

    fun scrollToNext() {
        val year = if (showMonth == 12) showYear + 1 else showYear
        val month = if (showMonth == 12) 1 else showMonth + 1
        // Going on from December reaches January of the next year; nothing happens after MAX_YEAR.
        if (year <= MAX_YEAR) selectInMonth(year, month)
    }

    private fun selectInMonth(year: Int, month: Int) {
        val today = today()
        // Moving into the current month selects today; moving into any other month selects the
        // 1st.
        val day = if (today[0] == year && today[1] == month) today[2] else 1
        select(year, month, day, false)
    }

    private fun select(year: Int, month: Int, day: Int, isClick: Boolean) {
        if (year != showYear || month != showMonth) {
            showMonth(year, month)
        }
        // A tap on a greyed day of a neighbouring month first switches to that month, then finds
        // the same day in it. first() throws if no cell matches, so the day must exist in the
        // month.
        val calendar = monthView.days.first { it.isCurrentMonth && it.day == day }
        selectedCalendar = calendar
        monthView.selected = calendar
        listener?.onCalendarSelect(calendar, isClick)
    }

    private fun showMonth(year: Int, month: Int) {
        showYear = year
        showMonth = month
        val today = today()
        val first = java.util.Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }
        // DAY_OF_WEEK is 1 for Sunday, so leading counts the previous month's days before the 1st
        // in a row that starts on Sunday.
        val leading = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
        val count = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        // Rounds up to whole weeks. A 31-day month starting on Saturday (leading 6) gives
        // (6+31+6)/7*7 = 42 cells, or six rows. A 28-day February starting on Sunday gives exactly
        // 28.
        val cells = (leading + count + 6) / 7 * 7
        // Rewinds to the Sunday that opens the first row. The loop then steps one day per cell,
        // running into the neighbouring months.
        first.add(java.util.Calendar.DAY_OF_MONTH, -leading)
        monthView.days = (0 until cells).map {
            val y = first.get(java.util.Calendar.YEAR)
            val m = first.get(java.util.Calendar.MONTH) + 1
            val d = first.get(java.util.Calendar.DAY_OF_MONTH)
            first.add(java.util.Calendar.DAY_OF_MONTH, 1)
            buildDay(y, m, d, y == today[0] && m == today[1] && d == today[2]).also { day ->
                day.isCurrentMonth = m == month
            }
        }
    }

    private fun buildDay(year: Int, month: Int, day: Int, isToday: Boolean): Calendar =
        Calendar().also {
            it.year = year
            it.month = month
            it.day = day
            it.isCurrentDay = isToday
            it.isCurrentMonth = true
            // Solar supplies the weekday and the lunar data for the cell.
            val solar = Solar.fromYmd(year, month, day)
            it.week = solar.week
            it.lunar = lunarText(solar)
        }

    private fun lunarText(solar: Solar): String {
        val lunar = solar.lunar
        // Order of choice: lunar festival, then solar festival, then solar term, then the lunar
        // month name on the first lunar day, and otherwise the lunar day.
        lunar.festivals.firstOrNull()?.let { return it }
        solar.festivals.firstOrNull()?.let { return it }
        lunar.jieQi.takeIf { it.isNotEmpty() }?.let { return it }
        return if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
    }

    private fun isInRange(year: Int, month: Int, day: Int): Boolean {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12 || day < 1) return false
        val maxDay = java.util.Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        // For example, 2023-02-30 fails because February 2023 has 28 days.
        return day <= maxDay
    }

    /**
     * The month is 1-12, as in the Calendar entity.
     */
    private fun today(): IntArray = java.util.Calendar.getInstance().let {
        intArrayOf(
            it.get(java.util.Calendar.YEAR),
            it.get(java.util.Calendar.MONTH) + 1,
            it.get(java.util.Calendar.DAY_OF_MONTH)
        )
    }

    companion object {
        const val MIN_YEAR = 1901
        const val MAX_YEAR = 2099
    }
}
