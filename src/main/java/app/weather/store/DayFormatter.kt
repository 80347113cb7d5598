package app.weather.store

import app.core.weather.util.format.DateFormatter

/**
 * Day texts for the daily lists; `seconds` are Unix times in seconds.
 */
object DayFormatter {

    /** "昨天", "今天", "明天", or the weekday, e.g. "周三". */
    fun getDayLabel(seconds: Long): String = DateFormatter.formatDay(seconds)

    /** e.g. "12/15". */
    fun getDate(seconds: Long): String = DateFormatter.formatDate(seconds)
}
