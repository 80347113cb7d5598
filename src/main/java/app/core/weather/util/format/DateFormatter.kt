package app.core.weather.util.format

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day texts for the forecast lists; `seconds` arguments are Unix times in seconds.
 */
object DateFormatter {

    private val weekdays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    private fun dayStart(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Days from today to that day (calendar days, local time). */
    private fun daysFromToday(seconds: Long): Long {
        val diff = dayStart(seconds * 1000) - dayStart(System.currentTimeMillis())
        return Math.round(diff / (24 * 60 * 60 * 1000.0))
    }

    /** "昨天", "今天", "明天", or the weekday, e.g. "周三". */
    fun formatDay(seconds: Long): String = when (daysFromToday(seconds)) {
        -1L -> "昨天"
        0L -> "今天"
        1L -> "明天"
        else -> weekdays[Calendar.getInstance().apply { timeInMillis = seconds * 1000 }.get(Calendar.DAY_OF_WEEK) - 1]
    }

    fun formatWeek(seconds: Long): String = formatDay(seconds)

    /** e.g. "12/15". */
    fun formatDate(seconds: Long): String = SimpleDateFormat("MM/dd", Locale.CHINA).format(Date(seconds * 1000))
}
