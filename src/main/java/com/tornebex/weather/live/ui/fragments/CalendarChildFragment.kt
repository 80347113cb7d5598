/*
 * Shows a one-day almanac page for a calendar date: a calendar view, the Gregorian and lunar
 * dates, and many traditional day fields. Every change of date goes through selectCalendar(),
 * which stores the chosen Calendar in a field. It then rebuilds all texts, spans, inflated rows
 * and icons from a Solar/Lunar pair built for that date. The date passed in the arguments is
 * rendered in initView when it is present. The date picker, "today", previous-day and next-day
 * controls only scroll the calendar view, whose select callback then calls selectCalendar().
 * doBusiness loads ads, and the visibility and destroy hooks log analytics events.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.core.base.ad.config.AdSwitch
import app.common.config.utils.BitmapUtils.getColor
import app.weather.store.AlmanacHelper
import app.mvvm.core.ext.clickNoRepeat
import app.utility.code.util.DateUtils
import com.tornebex.common.ext.dp2px
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.FragmentCalendarChildBinding
import com.tornebex.weather.live.ext.appTextStyle
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.DialogHelper
import com.tornebex.weather.live.utils.showBannerAd
import com.blankj.utilcode.util.SpanUtils
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.welsalix.calendarview.CalendarView
import com.welsalix.calendarview.entity.Calendar
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import java.util.Date

class CalendarChildFragment : BaseFragment() {

    companion object {
        /**
         * Callers must store a Serializable Calendar under this key, because initParameters reads
         * the selected date from it.
         */
        const val PARAM_SELECT_CALENDAR = "PARAM_SELECT_TIME"
    }

    private val dataBinding: FragmentCalendarChildBinding by dataBindingDelegate()

    /**
     * The date currently shown, or null until the arguments or the calendar view supply one. The
     * date picker, "today", previous-day and next-day controls all do nothing while it is null.
     */
    private var selectCalendar: Calendar? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_calendar_child)
    }

    override fun initParameters(bundle: Bundle?) {
        // If the key is absent the field stays null, and the page stays empty until the calendar
        // view reports a selection.
        selectCalendar = getSerializable(PARAM_SELECT_CALENDAR)
    }

    override fun initView(rootView: View?) {
        selectCalendar?.let { selectCalendar(it) }
    }

    override fun initEvent() {
        dataBinding.calendarChildTitleBar.setPageBack()

        // All navigation controls below only move the calendar view, so this callback is the one
        // place where a newly reached date gets rendered.
        dataBinding.calendarChildCalendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // 选中日期变化时才刷新
                if (calendar.compareTo(selectCalendar) != 0) {
                    selectCalendar(calendar)
                }
            }
        })
        // 日期
        dataBinding.calendarChildTvTitleDate.clickNoRepeat {
            selectCalendar?.also {
                // The dialog receives both the view's current calendar and the selected date. The
                // picked year, month and day scroll the view, and that scroll reaches
                // onCalendarSelect.
                DialogHelper.showDatePickerDialog(
                    this,
                    dataBinding.calendarChildCalendarView.curCalendar,
                    it
                ) { year: Int, month: Int, day: Int ->
                    dataBinding.calendarChildCalendarView.scrollToCalendar(year, month, day)
                }
            }
        }
        // 返回今天
        dataBinding.calendarChildIvToday.clickNoRepeat {
            AgentEvent.logEvent10370()
            // Scrolls only when the shown date is not already today; the scroll then refreshes the
            // page through the select listener.
            if (selectCalendar != null && !selectCalendar!!.isCurrentDay
            ) {
                dataBinding.calendarChildCalendarView.scrollToCurrent()
            }
        }
        // 前一天
        dataBinding.calendarChildIvPrePager.setOnClickListener {
            if (selectCalendar == null) return@setOnClickListener

            runCatching {
                // Steps back one day by parsing the selected date to millis, subtracting 24 h and
                // formatting again, so month and year borders roll over: 2024-3-1 gives
                // "2024-02-29". Any parse or conversion failure falls back to scrollToPre() on the calendar
                // view.
                val beforeTime = DateUtils.millisToString(
                    DateUtils.stringToMillis(
                        selectCalendar!!.year.toString() + "-" + selectCalendar!!.month + "-" + selectCalendar!!.day,
                        "yyyy-MM-dd"
                    ) - 24 * 60 * 60 * 1000L,
                    "yyyy-MM-dd"
                )
                // The formatted text is "yyyy-MM-dd", so splitting gives three numeric parts, and
                // toInt turns "02" into 2.
                val split = beforeTime.split("-")
                dataBinding.calendarChildCalendarView.scrollToCalendar(
                    split[0].toInt(),
                    split[1].toInt(),
                    split[2].toInt()
                )
            }.onFailure { dataBinding.calendarChildCalendarView.scrollToPre() }
        }
        // 后一天
        dataBinding.calendarChildIvNextPager.setOnClickListener {
            if (selectCalendar == null) return@setOnClickListener

            runCatching {
                // Same round trip as the previous-day button, adding 24 h instead: 2023-12-31
                // gives "2024-01-01". Failures fall back to scrollToNext().
                val afterTime = DateUtils.millisToString(
                    DateUtils.stringToMillis(
                        selectCalendar!!.year.toString() + "-" + selectCalendar!!.month + "-" + selectCalendar!!.day,
                        "yyyy-MM-dd"
                    ) + 24 * 60 * 60 * 1000L,
                    "yyyy-MM-dd"
                )
                val split = afterTime.split("-")
                dataBinding.calendarChildCalendarView.scrollToCalendar(
                    split[0].toInt(),
                    split[1].toInt(),
                    split[2].toInt()
                )
            }.onFailure { dataBinding.calendarChildCalendarView.scrollToNext() }
        }
    }

    override fun doBusiness() {
        // Both ad calls run on every doBusiness call, independent of which date is selected.
        refreshNativeAd()
        loadBannerAd()
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()
        AgentEvent.logCalendarShow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AgentEvent.logCalendarExit()
    }

    /**
     * When the ad switch is off, this returns Unit and no banner is requested.
     */
    private fun loadBannerAd() =
        if (!AdSwitch.instance.shouldShowAd()) Unit else dataBinding.calendarChildBannerAd.showBannerAd(this)

    private fun selectCalendar(calendar: Calendar) {
        // The field is stored first, so that the listener's comparison and the current-hour
        // highlight further down both see the new date.
        selectCalendar = calendar

        val year = calendar.year
        val month = calendar.month
        val day = calendar.day
        var timeList: List<String> = emptyList()
        // Only today uses the current time parts from AlmanacHelper; every other date is built at
        // 00:00:00.
        if (calendar.isCurrentDay) {
            timeList = AlmanacHelper.getCurrentTimeParts()
        }
        // With fewer than two parts the time falls back to midnight instead of indexing past the
        // list. Any part that is present must be numeric, or toInt throws.
        val hasTime = timeList.size >= 2
        val solar = Solar(
            year, month, day,
            if (hasTime) timeList[0].toInt() else 0,
            if (hasTime) timeList[1].toInt() else 0,
            0
        )
        // Every almanac field below is read from this Lunar, so all of them follow the hour chosen
        // above.
        val lunar = solar.lunar

        // 阳历
        SpanUtils.with(dataBinding.calendarChildTvTitleDate)
            .append("${solar.year}年${solar.month}月${solar.day}日")
            .create()
        // 阴历
        val lunarStr = SpanUtils()
            .append("${lunar.monthInChinese}月${lunar.dayInChinese}")
            .setTypeface(appTextStyle())
            .create()
        dataBinding.calendarChildTvLunar.text = lunarStr

        // 宜
        val dayYi = StringBuilder()
        // Each item gets a trailing space, so "A B " is shown for two items, and an empty list
        // shows empty text.
        for (s in lunar.dayYi) {
            dayYi.append(s).append(" ")
        }
        dataBinding.calendarChildTvY.text = dayYi.toString()

        // 忌
        val dayJi = StringBuilder()
        for (s in lunar.dayJi) {
            dayJi.append(s).append(" ")
        }
        dataBinding.calendarChildTvJ.text = dayJi.toString()


        // 彭祖百忌
        val allGan = SpanUtils()
            .append(lunar.pengZuGan).appendSpace(dp2px(10))
            .append(lunar.pengZuZhi)
            .create()
        SpanUtils.with(dataBinding.calendarTvPzbj)
            .append("彭祖百忌").appendSpace(dp2px(6))
            .append(allGan).setFontSize(dp2px(14)).setForegroundColor(getColor(R.color.color_444444))
            .create()


        // 纳音
        dataBinding.calendarTvNy.text = lunar.dayNaYin

        // 星象
        dataBinding.calendarTvXx.text =
            lunar.xiu + lunar.zheng + lunar.animal

        // 建除
        dataBinding.calendarTvJc.text =
            lunar.zhiXing + "日"

        // 八字
        val baZi = lunar.baZi
        // Removes the rows left from the previous selection. Without this, new rows would pile up
        // and getChildAt(index) would return stale rows.
        dataBinding.calendarLlBaZi.takeIf { it.childCount != 0 }?.removeAllViews()
        // inflate with a parent attaches the row to that parent and returns the parent, so the new
        // row is fetched by its index. That index only matches because the layout was cleared
        // first. A pillar longer than one character is split after its first character, so "甲子" is
        // shown as "甲" above "子".
        baZi.forEachIndexed { index, s ->
            layoutInflater.inflate(R.layout.layout_calendar_bazi, dataBinding.calendarLlBaZi)
            (dataBinding.calendarLlBaZi.getChildAt(index) as? AppCompatTextView)?.let { textView ->
                textView.text = s.takeIf { it.length > 1 }?.let {
                    it.substring(0, 1) + "\n" + it.substring(1)
                } ?: s
            }
        }
        // 吉神宜趋
        dataBinding.calendarTvHd.text = lunar.dayTianShen
        val hdj = SpanUtils()
        // Only the first four entries are shown, each followed by a 5dp gap; any further entries
        // are dropped.
        lunar.dayJiShen.forEachIndexed { index, s ->
            if (index < 4) {
                hdj.append(s).appendSpace(dp2px(5))
            }
        }
        dataBinding.calendarTvDayJ.text = hdj.create()
        // 凶神宜忌
        val hdx = SpanUtils()
        // Same four-entry cap and spacing as the auspicious list above.
        lunar.dayXiongSha.forEachIndexed { index, s ->
            if (index < 4) {
                hdx.append(s).appendSpace(dp2px(5))
            }
        }
        dataBinding.calendarTvDayX.text = hdx.create()
        // 方位
        dataBinding.calendarTvXi.text =
            lunar.dayPositionXiDesc
        dataBinding.calendarTvFu.text =
            lunar.dayPositionFuDesc
        dataBinding.calendarTvCai.text =
            lunar.dayPositionCaiDesc

        // 时辰吉凶
        val timeSlotAlmanac = AlmanacHelper.getTimeSlotAlmanac(lunar)
        // Row 0 holds the time labels and row 1 the matching texts, read with the same index. The
        // row count comes from row 0, so row 1 must be at least as long as row 0.
        if (timeSlotAlmanac.size >= 2) {
            val listSize = timeSlotAlmanac[0].size
            // The current hour's gan-zhi comes from the real clock, not from the selected date.
            val currentLunar = Lunar.fromDate(Date())
            val currentTime = currentLunar.timeInGanZhi
            // Cleared for the same reason as the ba-zi rows, since children are again looked up by
            // index after inflating.
            dataBinding.calendarLlTimeGoodLuck.takeIf { it.childCount != 0 }?.removeAllViews()
            (0 until listSize).forEach { index ->
                layoutInflater.inflate(
                    R.layout.layout_calendar_time_good_luck,
                    dataBinding.calendarLlTimeGoodLuck
                )
                val childView = dataBinding.calendarLlTimeGoodLuck.getChildAt(index)
                val linearLayoutCompat = childView as? LinearLayoutCompat
                val time = timeSlotAlmanac[0][index]
                // A slot is drawn in the highlight color only when its label equals the current
                // gan-zhi hour and the shown date is today; every other slot uses the default
                // gray.
                val colorResId = if (currentTime == time && selectCalendar != null && selectCalendar!!.isCurrentDay) {
                    getColor(R.color.color_da3939)
                } else {
                    getColor(R.color.color_444444)
                }
                (linearLayoutCompat?.getChildAt(0) as? AppCompatTextView)?.let { textView ->
                    var timeGz = time
                    // Labels longer than one character are split onto two lines after the first
                    // character, the same as the ba-zi pillars.
                    timeGz = timeGz.takeIf { it.length > 1 }
                        ?.let { timeGz.substring(0, 1) + "\n" + timeGz.substring(1) } ?: timeGz
                    SpanUtils.with(textView)
                        .append(timeGz)
                        .setForegroundColor(colorResId)
                        .create()
                }
                (linearLayoutCompat?.getChildAt(1) as? AppCompatTextView)?.let { textView ->
                    SpanUtils.with(textView)
                        .append(timeSlotAlmanac[1][index])
                        .setForegroundColor(colorResId)
                        .create()
                }
            }
        }

        // 生肖冲煞
        val dayShengXiao = lunar.dayShengXiao
        // The day's zodiac animal is shown on its own and is reused in the clash sentence and the
        // first icon below.
        dataBinding.calendarTvSx.text = SpanUtils()
            .append(dayShengXiao)
            .create()
        val dayChongShengXiao = lunar.dayChongShengXiao
        dataBinding.calendarTvChongAnimal.text = SpanUtils()
            .append("${dayShengXiao}日冲${dayChongShengXiao}")
            .create()
        dataBinding.calendarTvChongSha.text = SpanUtils()
            .append("煞" + lunar.daySha)
            .create()

        // 生肖，冲肖图标
        val animalIcon = listOf(
            AlmanacHelper.getAnimalIcon(dayShengXiao),
            AlmanacHelper.getAnimalIcon(dayChongShengXiao)
        )
        dataBinding.calendarIvAnimal.loadImage(animalIcon[0])
        dataBinding.calendarIvCAnimal.loadImage(animalIcon[1])

        // 胎神方位
        dataBinding.calendarTvJrts.text = SpanUtils().append(lunar.dayPositionTai).create()
    }
}
