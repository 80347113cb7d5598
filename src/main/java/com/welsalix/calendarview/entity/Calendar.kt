package com.welsalix.calendarview.entity

import java.io.Serializable

/**
 * One day of the month grid. [toString] gives the "yyyyMMdd" key that scheme maps are keyed by.
 */
class Calendar : Serializable, Comparable<Calendar?> {

    var year: Int = 0

    /** 1-12 */
    var month: Int = 0

    var day: Int = 0

    /** 0 = Sunday … 6 = Saturday */
    var week: Int = 0

    var isCurrentDay: Boolean = false

    var isCurrentMonth: Boolean = false

    /** Lunar text shown under the day: festival, solar term or lunar day. */
    var lunar: String = ""

    /** Mark shown in the corner of the day, e.g. "班" or "休". */
    var scheme: String? = null

    var schemeColor: Int = 0

    fun hasScheme(): Boolean = !scheme.isNullOrEmpty()

    fun isSameDay(other: Calendar?): Boolean =
        other != null && year == other.year && month == other.month && day == other.day

    override fun compareTo(other: Calendar?): Int {
        if (other == null) return 1
        return toString().compareTo(other.toString())
    }

    override fun equals(other: Any?): Boolean = other is Calendar && isSameDay(other)

    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String =
        year.toString() + (if (month < 10) "0$month" else "$month") + (if (day < 10) "0$day" else "$day")

    companion object {
        private const val serialVersionUID = 1L
    }
}
