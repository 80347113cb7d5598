package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.nlf.calendar.Solar
import com.tornebex.weather.live.R
import com.welsalix.calendarview.CalendarView
import com.welsalix.calendarview.entity.Calendar
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A day's almanac opened the way the calendar tab opens it, and the month grid's paging rules. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    private val activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()

    @Test
    fun openedDayShowsItsLunarDateAndNextDayMovesTheGrid() {
        val day = Calendar().apply { year = 2024; month = 2; day = 10 }
        val page = CalendarChildFragment().apply { arguments = bundleOf("PARAM_SELECT_TIME" to day) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        val view = page.requireView()
        val lunar = Solar(2024, 2, 10).lunar

        assertEquals("${lunar.monthInChinese}月${lunar.dayInChinese}", text(view.findViewById(R.id.calendarChild_tvLunar)))
        assertEquals("2024年2月10日", text(view.findViewById(R.id.calendarChild_tvTitleDate)))

        view.findViewById<android.view.View>(R.id.calendarChild_ivNextPager).performClick()
        idle()
        val grid = view.findViewById<CalendarView>(R.id.calendarChild_calendarView)
        assertEquals("20240211", grid.selectedCalendar.toString())
        assertEquals("2024年2月11日", text(view.findViewById(R.id.calendarChild_tvTitleDate)))
    }

    @Test
    fun gridPagesAcrossTheYearAndRefusesDatesOutOfRange() {
        val grid = CalendarView(activity)
        var outOfRange: Calendar? = null
        var selected: Calendar? = null
        grid.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) { outOfRange = calendar }
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) { selected = calendar }
        })

        grid.scrollToCalendar(2024, 12, 25)
        grid.scrollToNext()
        assertEquals("20250101", selected.toString())
        assertEquals("元旦节", selected!!.lunar)

        grid.scrollToCalendar(2024, 2, 30)
        assertEquals("20240230", outOfRange.toString())
        assertEquals("20250101", grid.selectedCalendar.toString())

        outOfRange = null
        grid.scrollToPre()
        assertEquals("20241201", selected.toString())
        assertNull(outOfRange)
    }

    private fun text(view: TextView) = view.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}
