/*
 * Fills a daily card for one date from the lunar calendar: the day's Yi and Ji lists, either a
 * lunar date or a festival/solar-term label, the zero-padded solar date with its weekday, and a
 * click action. updateView does all of this in one pass. It is guarded by isFirstUpdate, so the
 * card and its click handler are set only by the first call.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.inflate.BindingInflater
import app.mvvm.core.ext.clickNoRepeat
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.ViewLifeCalendarBinding
import com.tornebex.weather.live.ext.appTypeface
import com.tornebex.weather.live.utils.AgentEvent
import com.blankj.utilcode.util.SpanUtils
import com.nlf.calendar.Lunar
import com.welsalix.calendarview.entity.Calendar
import java.util.Date

class LifeCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dataBinding =
        BindingInflater.inflate(R.layout.view_life_calendar, this, true)!! as ViewLifeCalendarBinding

    /**
     * This is cleared on the first updateView call, so later calls return at once and the first
     * call's date and onClick remain in effect.
     */
    private var isFirstUpdate = true

    /**
     * The default date is evaluated at call time, so omitting it uses the current moment.
     */
    fun updateView(
        date: Date = Date(),
        onClick: (calendar: Calendar) -> Unit,
    ) {
        // Only the first call fills the view
        if (!isFirstUpdate) {
            return
        }
        isFirstUpdate = false

        dataBinding.lifeCalendarIvCalendar.loadImage(R.drawable.life_calendar)

        val lunar = Lunar.fromDate(date)
        val solar = lunar.solar

        var yi = ""
        lunar.dayYi.forEach {
            yi += "$it、"
        }
        // Each entry is followed by a separator, so the last character is trimmed: entries A and B
        // give "A、B、" and then "A、B". An empty list leaves an empty string, which this check
        // skips.
        if (yi.isNotEmpty()) {
            yi = yi.substring(0, yi.lastIndex)
        }
        dataBinding.lifeCalendarTvYi.text = yi

        var ji = ""
        lunar.dayJi.forEach {
            ji += "$it、"
        }
        if (ji.isNotEmpty()) {
            ji = ji.substring(0, ji.lastIndex)
        }
        dataBinding.lifeCalendarTvJi.text = ji

        val solarTerm = lunar.jieQi
        val lunarFestival = lunar.festivals

        // When there is neither a solar term nor a festival, only the combined lunar month-and-day
        // text is shown. Otherwise the lunar month and a label are shown in its place.
        if (solarTerm.isNullOrBlank() && lunarFestival.isNullOrEmpty()) {
            dataBinding.run {
                lifeCalendarTvLunarTime.visibility = View.VISIBLE
                lifeCalendarTvLunarMonth.visibility = View.GONE
                lifeCalendarTvSolarTerm.visibility = View.GONE

                SpanUtils.with(lifeCalendarTvLunarTime)
                    .append("${lunar.monthInChinese}月${lunar.dayInChinese}")
                    .setTypeface(appTypeface())
                    .create()
            }
        } else {
            dataBinding.run {
                lifeCalendarTvLunarMonth.visibility = View.VISIBLE
                lifeCalendarTvSolarTerm.visibility = View.VISIBLE
                lifeCalendarTvLunarTime.visibility = View.GONE

                SpanUtils.with(lifeCalendarTvLunarMonth)
                    .append("农历\n${lunar.monthInChinese}月")
                    .setTypeface(appTypeface())
                    .create()

                // The first festival wins; if there is none, or it is blank, the solar term name
                // is used instead.
                var calendarName = lunarFestival?.getOrNull(0)
                if (calendarName.isNullOrBlank()) {
                    calendarName = lunar.jieQi
                }
                SpanUtils.with(lifeCalendarTvSolarTerm)
                    .append(calendarName)
                    .setTypeface(appTypeface())
                    .create()
            }
        }

        // Month and day are padded to two digits, e.g. month 3 and day 7 become "03.07".
        val month = if (solar.month < 10) "0${solar.month}" else "${solar.month}"
        val day = if (solar.day < 10) "0${solar.day}" else "${solar.day}"
        SpanUtils.with(dataBinding.lifeCalendarTvTime)
            .append("$month.$day  星期${solar.weekInChinese}")
            .create()

        dataBinding.lifeCalendarIvYi.visibility = View.VISIBLE
        dataBinding.lifeCalendarIvJi.visibility = View.VISIBLE

        // The handler captures solar from this call. It logs the event, then passes on a Calendar
        // holding that year, month and day.
        dataBinding.lifeCalendarCl.clickNoRepeat {
            AgentEvent.logEvent10363()
            val calendar = Calendar().apply {
                year = solar.year
                this.month = solar.month
                this.day = solar.day
            }
            onClick.invoke(calendar)
        }
    }
}
