package lib.weather.common.core.helper

import android.content.Context
import com.nlf.calendar.Solar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time texts; `seconds` arguments are Unix times in seconds.
 */
object TimeFormatter {

    private val weekdays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    private val weeks = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    private fun calendar(seconds: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = seconds * 1000 }

    /** e.g. "周一". */
    fun getWeekday(seconds: Long): String = weekdays[calendar(seconds).get(Calendar.DAY_OF_WEEK) - 1]

    /** e.g. "星期一". */
    fun getWeek(context: Context, seconds: Long): String =
        weeks[calendar(seconds).get(Calendar.DAY_OF_WEEK) - 1]

    /** The date and its lunar date, e.g. "12月15日 冬月廿六". */
    fun getDate(seconds: Long): String {
        val date = Date(seconds * 1000)
        val lunar = Solar.fromDate(date).lunar
        val solarText = SimpleDateFormat("M月d日", Locale.CHINA).format(date)
        return "$solarText ${lunar.monthInChinese}月${lunar.dayInChinese}"
    }

    /** e.g. "09:05". */
    fun getTime(seconds: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(seconds * 1000))

    /** How long before [nowMillis] [timeMillis] was, e.g. "5分钟" (the caller adds "前"). */
    fun formatTimeAgo(timeMillis: Long, nowMillis: Long): String {
        val seconds = ((nowMillis - timeMillis) / 1000).coerceAtLeast(1)
        return when {
            seconds < 60 -> "${seconds}秒"
            seconds < 60 * 60 -> "${seconds / 60}分钟"
            seconds < 24 * 60 * 60 -> "${seconds / (60 * 60)}小时"
            else -> "${seconds / (24 * 60 * 60)}天"
        }
    }
}
