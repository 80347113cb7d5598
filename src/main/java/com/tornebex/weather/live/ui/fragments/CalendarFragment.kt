/*
 * Shows a month calendar with a panel of traditional almanac details for the selected day, plus a
 * grid of category links and a banner ad. The selected day is stored in selectCalendar and set
 * only through selectCalendar(), which fills the title, lunar date, Peng Zu taboos and the yi/ji
 * lists from a Solar/Lunar conversion. onFlyLazyInitView marks work and rest days and picks the
 * calendar's current day when nothing is selected yet. Taps on the calendar, the title date
 * picker, the today button and the shared updateCalendar event all move the calendar, while the
 * select listener refreshes the panel.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tornebex.common.ext.dp
import com.tornebex.common.ext.dpF
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.loadBitmap
import com.tornebex.common.ext.navigate
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.FragmentCalendarBinding
import com.tornebex.weather.live.domain.request.CalendarViewModel
import com.tornebex.weather.live.ext.lunarDateStyle
import com.tornebex.weather.live.ext.startWebPage
import com.tornebex.weather.live.ui.adapter.CalendarCatsAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.ui.view.calendar.CustomWeekBar
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.DialogHelper
import com.tornebex.weather.live.utils.showBannerAdWithDefaults
import com.blankj.utilcode.util.SpanUtils
import com.nlf.calendar.Solar
import com.welsalix.calendarview.CalendarView
import com.welsalix.calendarview.entity.Calendar
import com.welsalix.databinding.delegate.fragmentDataBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.http.imageloader.getImgCtxWrap
import app.common.config.util.network.NetworkHelper
import app.common.config.adapter.setOnItemSingleClick
import app.common.config.utils.BitmapUtils
import lib.common.base.utils.toStringArray
import app.mvvm.core.ext.clickNoRepeat
import app.mvvm.core.ext.observe

class CalendarFragment : BaseFragment() {

    private val dataBinding by fragmentDataBinding<FragmentCalendarBinding>()
    private val viewModel by lazyViewModel<CalendarViewModel>()
    private val catsAdapter by lazy {
        CalendarCatsAdapter()
    }

    /**
     * Null until the first selection; every click handler that reads it does nothing while it is
     * null.
     */
    private var selectCalendar: Calendar? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_calendar)
    }

    override fun initView(rootView: View?) {
        // Four category cells per row; nested scrolling is disabled for the grid.
        dataBinding.calendarRvCats.initRecyclerView(
            GridLayoutManager(context, 4),
            catsAdapter,
            isNestedScrollingEnabled = false
        )
    }

    override fun initEvent() {
        dataBinding.calendarTvTitleDate.clickNoRepeat {
            // The picker receives both the calendar's current day and the selected day; the picked
            // date only scrolls the calendar view.
            selectCalendar?.let { select ->
                DialogHelper.showDatePickerDialog(
                    this,
                    dataBinding.calendarCalendarView.curCalendar,
                    select
                ) { year, month, day ->
                    dataBinding.calendarCalendarView.scrollToCalendar(year, month, day)
                }
            }
        }
        dataBinding.calendarIvToday.clickNoRepeat {
            AgentEvent.logEvent10369()

            // Scrolls only when the selection is not already today, so repeated taps on today do
            // nothing.
            selectCalendar?.apply {
                if (!isCurrentDay) {
                    dataBinding.calendarCalendarView.scrollToCurrent()
                }
            }
        }

        dataBinding.calendarIvPrePager.setOnClickListener {
            dataBinding.calendarCalendarView.scrollToPre()
        }

        dataBinding.calendarIvNextPager.setOnClickListener {
            dataBinding.calendarCalendarView.scrollToNext()
        }

        dataBinding.calendarCalendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                AgentEvent.logEvent10365()

                // Skips the panel rebuild when the chosen day equals the stored selection.
                if (calendar.compareTo(selectCalendar) != 0) {
                    selectCalendar(calendar)
                }
            }
        })

        dataBinding.calendarViewCalendarChild.clickNoRepeat {
            if (selectCalendar != null) {
                // Passes the selected Calendar to the child screen under PARAM_SELECT_CALENDAR.
                navigate(
                    R.id.calendarChildFragment,
                    args = bundleOf(CalendarChildFragment.PARAM_SELECT_CALENDAR to selectCalendar)
                )
            }
        }

        catsAdapter.setOnItemSingleClick { _, _, position ->
            val data = catsAdapter.data[position]
            startWebPage(data.url, data.title)

            AgentEvent.logEvent10413(data.title)
        }
    }

    override fun createObserver() {
        observe(viewModel.catsList) {
            // A null list is ignored, so the adapter keeps its previous items.
            it?.let { list -> catsAdapter.setList(list) }
        }

        observe(sharedViewModel.updateCalendar) { calendar ->
            calendar?.let {
                dataBinding.calendarCalendarView.scrollToCalendar(
                    it.year,
                    it.month,
                    it.day
                )
            }
        }
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        dataBinding.calendarCalendarView.apply {
            // Scheme marks are rebuilt on each call from the workday and holiday resources.
            setSchemeDate()
            // Only the first call selects the current day, so a later call keeps the user's chosen
            // date.
            if (selectCalendar == null) {
                selectCalendar(curCalendar)
            }

            (weekBar as? CustomWeekBar)?.updateWeek()
        }
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()
        AgentEvent.logEvent10364()
    }

    override fun doBusiness() {
        // Both the ad and the category request are skipped without a network, and nothing here
        // retries them.
        loadBannerAd()

        calendarCats()
    }

    private fun calendarCats() {
        if (!NetworkHelper.instance.isNetworkAvailable()) return

        viewModel.calendarCats()
    }

    /**
     * 获取日期下方的标记
     */
    private fun getSchemeCalendar(
        dateTime: String,
        isWork: Boolean = true
    ): Calendar {
        val calendar = Calendar()
        val arr = dateTime.split("-")
        // With fewer than three dash-separated parts the returned Calendar is left unfilled and
        // has no scheme; parts that are not numbers make toInt throw.
        if (arr.size >= 3) {
            val year = arr[0].toInt()
            val month = arr[1].toInt()
            val day = arr[2].toInt()
            calendar.also {
                it.year = year
                it.month = month
                it.day = day
                // Work days get color_da3939 and the mark "班", rest days get color_ba9960 and "休",
                // with the resource id resolved to a color value.
                it.schemeColor = (if (isWork) {
                    R.color.color_da3939
                } else {
                    R.color.color_ba9960
                }).let { BitmapUtils.getColor(it) }
                it.scheme = if (isWork) "班" else "休"
            }
        }
        return calendar
    }

    /**
     * 设置休、班日期
     */
    private fun setSchemeDate() {
        val workdays = R.array.workday.toStringArray()
        val holidays = R.array.holiday.toStringArray()

        val map = HashMap<String, Calendar>()

        workdays.forEach { date ->
            getSchemeCalendar(date).apply {
                // Entries are keyed by the calendar's string form; holidays are added after
                // workdays, so a date listed in both ends up marked as a rest day.
                map[toString()] = this
            }
        }
        holidays.forEach { date ->
            getSchemeCalendar(date, false).apply {
                map[toString()] = this
            }
        }

        dataBinding.calendarCalendarView.setSchemeDate(map)
    }

    private fun selectCalendar(calendar: Calendar) {
        // Stored first, so the select listener's equality check sees this day even while the lunar
        // line is still loading.
        selectCalendar = calendar

        val year = calendar.year
        val month = calendar.month
        val day = calendar.day

        //初始化农历相关信息
        val solar = Solar(year, month, day, 0, 0, 0)
        val lunar = solar.lunar
        dataBinding.apply {
            //设置公历
            SpanUtils.with(calendarTvTitleDate)
                .append(solar.year.toString() + "年" + solar.month + "月")
                .create()
            //设置农历
            val dayInChinese = lunar.dayInChinese
            // The lunar line is written inside the image callback, so it appears only after the
            // arrow bitmap load reports back; it is sized 9.5 by 16.8 dp, each converted to an int
            // pixel value.
            R.drawable.calendar_arrow_right_red.loadBitmap(
                this@CalendarFragment.getImgCtxWrap(),
                9.5f.dpF.toInt(),
                16.8f.dpF.toInt()
            ) {
                onResult { bitmap, _, _, _, _, _ ->
                    SpanUtils.with(calendarTvLunarDate)
                        .append(lunar.monthInChinese + "月" + dayInChinese)
                        .setTypeface(lunarDateStyle())
                        .apply {
                            // When the bitmap is null, the lunar text is shown without the spacer
                            // and arrow.
                            if (bitmap != null) {
                                appendSpace(10.dp)
                                appendImage(bitmap, SpanUtils.ALIGN_CENTER)
                            }
                        }
                        .create()
                }
            }
        }

        //设置彭祖
        val pengZuSpan = SpanUtils.with(dataBinding.calendarTvPzbj)
            .append("彭祖百忌")
            .appendSpace(10.dp)
            .setBold()
        val pengZuGan = lunar.pengZuGan
        val pengZuZhi = lunar.pengZuZhi
        // The gan and zhi taboo texts are drawn in color_444444 after the bold heading, separated
        // by a 10dp space.
        pengZuSpan.append(pengZuGan)
            .setForegroundColor(BitmapUtils.getColor(R.color.color_444444))
            .appendSpace(10.dp)
            .append(pengZuZhi)
            .setForegroundColor(BitmapUtils.getColor(R.color.color_444444))
            .create()

        //设置宜
        val yiBuilder = StringBuilder()
        // Each item is followed by one space, so the text ends with a trailing space, and an empty
        // list gives empty text.
        lunar.dayYi.forEach {
            yiBuilder.append(it)
            yiBuilder.append(" ")
        }
        dataBinding.calendarTvYi.text = yiBuilder.toString()
        //设置忌
        val jiBuilder = StringBuilder()
        // Built the same way as the yi list above, trailing space included.
        lunar.dayJi.forEach {
            jiBuilder.append(it)
            jiBuilder.append(" ")
        }
        dataBinding.calendarTvJi.text = jiBuilder.toString()
    }

    private fun loadBannerAd() {
        if (!NetworkHelper.instance.isNetworkAvailable()) return

        dataBinding.calendarBannerAd.showBannerAdWithDefaults(this)
    }
}
