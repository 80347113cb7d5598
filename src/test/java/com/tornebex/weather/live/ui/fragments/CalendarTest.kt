/*
 * Drives the calendar tab under Robolectric in two ways. The first test puts a nav host into a
 * bare activity and switches the main page's pager to the calendar tab. It then picks a date
 * through the title's wheel dialog, checks every grid cell's mark against the holiday and workday
 * arrays, taps a day by computed coordinates and follows it into the almanac page. The second test
 * builds a standalone CalendarView whose listener keeps the last selected and last out-of-range
 * calendars, and checks paging across a year boundary and the refusal of an impossible date. After
 * each action, idle advances the main looper 600 ms so posted work finishes before the asserts.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.weather.store.AppPrefs
import com.nlf.calendar.Solar
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.resetRepeatGuards
import com.tornebex.weather.live.ui.view.picker.date.DatePicker
import com.welsalix.calendarview.CalendarView
import com.welsalix.calendarview.entity.Calendar
import com.welsalix.calendarview.view.MonthView
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNumberPicker
import stubserver.StubServer
import java.time.Duration

/** The calendar tab marks the holidays and opens a tapped day's almanac; the month grid's paging rules. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()

    @Test
    fun tabMarksHolidaysAndATappedDayOpensItsAlmanac() {
        // The server's base URL is published through the api.base property before any page loads,
        // and the finally block clears it and stops the server even when an assert fails.
        val server = StubServer.start(0)
        System.setProperty("api.base", server.baseUrl())
        try {
            resetRepeatGuards()
            // Seeds the city history so the main page has a city when it loads.
            AppPrefs.updateCityHistory(LocationResponse(sid = 105, city = "杭州市", province = "浙江省", location = 1))
            val host = NavHostFragment()
            // commitNow attaches the host synchronously, and making it the primary navigation
            // fragment lets host.childFragmentManager.primaryNavigationFragment return the current
            // destination later.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
            host.navController.graph = host.navController.navInflater.inflate(R.navigation.nav_main)
            idle()
            val main = host.childFragmentManager.primaryNavigationFragment!!
            // Item 1 is the second tab; single() below fails if that tab did not produce exactly
            // one CalendarFragment.
            main.requireView().findViewById<ViewPager2>(R.id.main_viewPager).currentItem = 1
            idle()
            val tab = main.childFragmentManager.fragments.filterIsInstance<CalendarFragment>().single()
            val view = tab.requireView()
            val grid = view.findViewById<CalendarView>(R.id.calendar_calendarView)
            // The month grid is taken to be the CalendarView's child at index 1, and the cast
            // fails if it is not.
            val month = grid.getChildAt(1) as MonthView
            val today = java.util.Calendar.getInstance()
            assertEquals(grid.curCalendar.toString(), grid.selectedCalendar.toString())
            assertEquals(grid.curCalendar.toString(), month.selected.toString())
            // Calendar.MONTH is zero-based, hence the +1: in January MONTH is 0 and the title must
            // read "1月".
            assertEquals("${today.get(java.util.Calendar.YEAR)}年${today.get(java.util.Calendar.MONTH) + 1}月",
                text(view.findViewById(R.id.calendar_tvTitleDate)))

            view.findViewById<View>(R.id.calendar_tvTitleDate).performClick()
            idle()
            // last() takes the most recently added dialog, which is the date picker just opened.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            val wheels = dialog.requireView().findViewById<DatePicker>(R.id.datePicker_datePicker)
            val pickers = (0 until 3).map { wheels.getChildAt(it) as NumberPicker }
            listOf(2024, 2, 10).forEachIndexed { i, value -> pickers[i].value = value }
            // Setting NumberPicker.value in code does not notify its listener, so the day wheel's
            // listener is invoked by hand with the old value 1 and the new value 10.
            Shadow.extract<ShadowNumberPicker>(pickers[2]).onValueChangeListener.onValueChange(pickers[2], 1, 10)
            dialog.requireView().findViewById<View>(R.id.datePicker_tvEnsure).performClick()
            idle()
            // Calendar.toString gives year, month and day without separators, e.g. 20240210.
            assertEquals("20240210", grid.selectedCalendar.toString())
            assertEquals("2024年2月", text(view.findViewById(R.id.calendar_tvTitleDate)))

            val holidays = activity.resources.getStringArray(R.array.holiday).toSet()
            val workdays = activity.resources.getStringArray(R.array.workday).toSet()
            // Pairs each cell, including leading and trailing cells from neighbouring months, with
            // its scheme. The key "2024-2-10" matches the unpadded array format, while the scheme
            // map is looked up by toString ("20240210").
            val marks = month.days.map { "${it.year}-${it.month}-${it.day}" to month.schemes[it.toString()]?.scheme }
            // Comparing whole lists checks unmarked cells too. Because when takes the first
            // matching branch, a date listed in both arrays is expected to carry the holiday mark.
            assertEquals(marks.map { (date, _) ->
                date to when (date) { in holidays -> "休"; in workdays -> "班"; else -> null }
            }, marks)
            // Guards against a vacuous pass: with empty arrays every mark would be null and the
            // list comparison would still hold.
            assertTrue(marks.count { it.second == "休" } >= 8)

            // Looks only at cells in the current month, so a 12th from a neighbouring month is
            // skipped.
            val index = month.days.indexOfFirst { it.isCurrentMonth && it.day == 12 }
            // Aims at the cell's centre. With 42 cells (6 rows) and index 15, the column is 15 % 7
            // = 1, so x = 1.5 × width / 7. The row is 15 / 7 = 2, so y = 2.5 × height / 6.
            val x = (index % 7 + 0.5f) * month.width / 7
            val y = (index / 7 + 0.5f) * month.height / (month.days.size / 7)
            // A down event and an up event 50 ms later at the same point make a tap.
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            month.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
            idle()
            assertEquals("20240212", grid.selectedCalendar.toString())

            resetRepeatGuards()
            view.findViewById<View>(R.id.calendar_viewCalendarChild).performClick()
            idle()
            assertEquals(R.id.calendarChildFragment, host.navController.currentDestination?.id)
            val almanac = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // The expected lunar text comes from the same lunar library for the same date, so
            // nothing is hard-coded.
            val lunar = Solar(2024, 2, 12).lunar
            assertEquals("${lunar.monthInChinese}月${lunar.dayInChinese}", text(almanac.findViewById(R.id.calendarChild_tvLunar)))
            assertEquals("2024年2月12日", text(almanac.findViewById(R.id.calendarChild_tvTitleDate)))

            // The next arrow moves the almanac forward one day.
            almanac.findViewById<View>(R.id.calendarChild_ivNextPager).performClick()
            idle()
            assertEquals("2024年2月13日", text(almanac.findViewById(R.id.calendarChild_tvTitleDate)))
        } finally {
            System.clearProperty("api.base")
            server.stop()
        }
    }

    @Test
    fun gridPagesAcrossTheYearAndRefusesDatesOutOfRange() {
        // The view is built in code and never attached to the activity's window.
        val grid = CalendarView(activity)
        // These hold the last value each listener callback received and stay null until that
        // callback fires.
        var outOfRange: Calendar? = null
        var selected: Calendar? = null
        grid.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) { outOfRange = calendar }
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) { selected = calendar }
        })

        grid.scrollToCalendar(2024, 12, 25)
        // Paging forward from December 2024 must cross into the next year, selecting the first day
        // of the new month.
        grid.scrollToNext()
        assertEquals("20250101", selected.toString())
        // For this day the calendar's lunar field carries the festival name rather than a lunar
        // date.
        assertEquals("元旦节", selected!!.lunar)

        // February has no 30th, so the listener reports the date as out of range and the earlier
        // selection stays.
        grid.scrollToCalendar(2024, 2, 30)
        assertEquals("20240230", outOfRange.toString())
        assertEquals("20250101", grid.selectedCalendar.toString())

        // Reset so the assertNull below reflects only what scrollToPre does.
        outOfRange = null
        // Paging back from January 2025 selects the first day of December 2024 and is not out of
        // range.
        grid.scrollToPre()
        assertEquals("20241201", selected.toString())
        assertNull(outOfRange)
    }

    private fun text(view: TextView) = view.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}
