/*
 * Converts between millisecond times and text with a new SimpleDateFormat on each call, in the
 * default locale and time zone, so no formatter is shared between threads. getTimeSpan truncates
 * toward zero: 90 minutes in hours gives 1, and -90 minutes gives -1.
 */
package app.utility.code.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date conversions on millisecond times.
 */
object DateUtils {

    /** Parses [text] with [pattern] (leniently, so "2024-3-1" reads as 2024-03-01). */
    fun stringToMillis(text: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = true }.parse(text)!!.time

    fun millisToString(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun isToday(millis: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val today = Calendar.getInstance()
        // Compares year and day of year in the local calendar, so 23:59 yesterday is false.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    /** ([millis1] - [millis2]) in whole [unitMillis]. */
    fun getTimeSpan(millis1: Long, millis2: Long, unitMillis: Long): Long = (millis1 - millis2) / unitMillis
}
