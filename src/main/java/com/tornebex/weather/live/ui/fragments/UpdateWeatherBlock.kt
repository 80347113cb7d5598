/*
 * Fills one weather child fragment's views from a single WeatherResponse when the block is
 * invoked. It works directly on the fragment's state. It starts news tags and native ad loading,
 * clears the delay flag and sets the background id. It then binds alerts, AQI, current conditions,
 * rain, today and tomorrow, hourly, daily, lifestyle channels and the warning image in that order.
 * Click callbacks capture the response and the fragment's locationResponse to open detail screens.
 * The shared view model carries background, calendar and tab changes to other screens.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import androidx.core.view.isVisible
import app.mvvm.core.ext.clickNoRepeat
import app.utility.code.util.DateUtils
import lib.util.common.log.AppLog
import app.weather.store.WeatherFormatter
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.ext.openChannelDetail
import com.tornebex.weather.live.ext.openChannelLink
import com.tornebex.weather.live.ext.openDailyDetail
import com.tornebex.weather.live.ext.openWebPage
import com.tornebex.weather.live.utils.AgentEvent

/**
 * As a () -> Unit, an instance runs like a lambda, and each call rebinds every view listed below
 * from the same response.
 */
internal class UpdateWeatherBlock(
    val fragment: WeatherChildFragment,
    val response: WeatherResponse,
) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        this.ttNewsTags()
        this.loadNativeAd()
        this.isDelayUpdateWeatherData = false
        this.dataBinding.weatherChildIvBroadcast.visibility = View.VISIBLE

        val cur = response.cur
        AppLog.log("UpdateWeatherBlock", cur.skycon)
        this.currentBgPicId = WeatherFormatter.bgPicId(cur.skycon)
        // currentBgPicId is assigned on the line above before this hash code is posted, so
        // anything reading the fragment when the value arrives sees the new picture id.
        this.sharedViewModel.updateWeatherBg.setValue(this.hashCode())

        this.dataBinding.apply {
            weatherChildLlWarning.isVisible = response.alerts.isNotEmpty()
            if (weatherChildLlWarning.isVisible) {
                // codeList stays index-aligned with contentList, so the scroll callback can map a
                // shown line back to its alert code.
                val codeList = mutableListOf<String>()
                val contentList = mutableListOf<CharSequence>()
                response.alerts.forEach { warningResponse ->
                    val code = warningResponse.code
                    codeList.add(code)
                    contentList.add(WeatherFormatter.alertText(code))
                }
                weatherChildTvWarning.setTextList(contentList)
                weatherChildTvWarning.setAnimations(500, 1000)
                weatherChildTvWarning.startAutoScroll { index ->
                    if (index in codeList.indices) {
                        val code = codeList[index]
                        AgentEvent.logEvent10176(code)
                    }
                }
            }

        }
        dataBinding.apply {
            // Shadows the outer response, so inside this block response means the current
            // conditions only.
            val response = response.cur
            // An AQI of zero or below hides the badge; toInt truncates, so 57.8 is shown as "57"
            // followed by its description.
            weatherChildLlAqi.isVisible = response.aqi > 0
            if (weatherChildLlAqi.isVisible) {
                weatherChildLlAqi.setBackgroundResource(WeatherFormatter.aqiBackground(response.aqi))
                weatherChildTvAqi.text =
                    response.aqi.toInt().toString() + " " + WeatherFormatter.aqiDesc(response.aqi)
                weatherChildIvAqi.loadImage(action = WeatherFormatter.aqiIcon(response.aqi))
            }

            weatherChildTvTem.text = WeatherFormatter.temperatureText(response.temperature)
            weatherChildTvTip.text = WeatherFormatter.skyconText(response.skycon)
        }
        this.updateNewsWeatherTip()
        this.todayDetail()

        // Any positive minutely precipitation value means rain is coming
        val hasRain = response.minutely.any { it > 0 }
        val iconRes = if (hasRain) {
            R.drawable.weather_umbrella
        } else {
            R.drawable.weather_closeumbrella
        }
        dataBinding.apply {
            weatherChildIvRainDesIcon.loadImage(action = iconRes)
            weatherChildTvRainDes.text = response.cur.desc

            // An empty minutely list makes hasRain false, which hides the chart and shows the
            // closed umbrella.
            weatherChildViewRainChart.isVisible = hasRain
            if (weatherChildViewRainChart.isVisible) {
                weatherChildViewRainChart.setData(response.minutely)
            }
        }

        // Daily times are in seconds; the entry after today is shown as tomorrow, and nothing when
        // no entry is today's
        val todayIndex = response.daily.indexOfFirst { DateUtils.isToday(it.time * 1000) }
        response.daily.getOrNull(todayIndex)?.let { weather ->
            dataBinding.apply {
                weatherChildTvTodayAqi.text = WeatherFormatter.aqiDesc(weather.aqi)
                weatherChildTvTodayAqi.setBackgroundResource(WeatherFormatter.aqiTodayBackground(weather.aqi))
                weatherChildTvTodayTem.text =
                    "${WeatherFormatter.lowTempText(weather.ltemp)}/${WeatherFormatter.highTempText(weather.htemp)}"
                weatherChildTvTodayStatus.text = WeatherFormatter.skyconText(weather.skycon)
                weatherChildIvTodayStatusIcon.loadImage(action = WeatherFormatter.skyconIcon(weather.skycon))
            }
        }
        // takeIf is required because a missing today gives todayIndex -1, and -1 + 1 = 0 would
        // otherwise show the first entry as tomorrow; with today at index 2, index 3 is shown.
        response.daily.getOrNull(todayIndex + 1)?.takeIf { todayIndex >= 0 }?.let { weather ->
            dataBinding.apply {
                weatherChildTvTomorrowAqi.text = WeatherFormatter.aqiDesc(weather.aqi)
                weatherChildTvTomorrowAqi.setBackgroundResource(WeatherFormatter.aqiTodayBackground(weather.aqi))
                weatherChildTvTomorrowTem.text =
                    "${WeatherFormatter.lowTempText(weather.ltemp)}/${WeatherFormatter.highTempText(weather.htemp)}"
                weatherChildTvTomorrowStatus.text = WeatherFormatter.skyconText(weather.skycon)
                weatherChildIvTomorrowStatusIcon.loadImage(action = WeatherFormatter.skyconIcon(weather.skycon))
            }
        }

        dataBinding.weatherChildViewHourlyWeather.setData(response = response) {
            // Today's entry is looked up again when the click happens rather than reusing
            // todayIndex, and the time falls back to 0 when no entry is today's.
            val time =
                response.daily.firstOrNull { DateUtils.isToday(it.time * 1000) }?.time ?: 0L
            openDailyDetail(fragment, response, locationResponse, time)
        }

        dataBinding.weatherChildViewDailyWeather.bindWeather(response = response) { position ->
            AgentEvent.logEvent10184()
            // A position with no daily entry passes time 0 to the detail screen.
            val time = response.daily.getOrNull(position)?.time ?: 0L
            openDailyDetail(fragment, response, locationResponse, time)
        }

        // Logged once per bind when at least one channel has type 2, whether or not it is clicked.
        val hasLifestyle = response.channel.any { it.type == 2 }
        if (hasLifestyle) {
            AgentEvent.logEvent10080()
        }
        dataBinding.weatherChildViewLife.setData(response = response, callback = { position ->
            val entity = response.channel.getOrNull(position)
            entity?.let { channelEntity ->
                when (channelEntity.type) {
                    1 -> {
                        openChannelDetail(fragment, response, locationResponse, position)
                    }
                    2 -> {
                        openChannelLink(
                            channelEntity.action,
                            channelEntity.href,
                            channelEntity.title2
                        )
                        AgentEvent.logEvent10081()
                    }
                }
            }
        }) {
            // The calendar value is posted before the tab switch, so the calendar screen already
            // has the new value when it is selected.
            sharedViewModel.updateCalendar.setValue(it)
            sharedViewModel.updateTabSelect.setValue(CalendarFragment::class.java)
        }

        // Only the first warning entry is used; the image stays hidden when the list is empty or
        // its img is blank.
        val warningEntity = response.warning.getOrNull(0)
        dataBinding.apply {
            weatherChildIvWarningImg.isVisible =
                warningEntity != null && !warningEntity.img.isNullOrBlank()
            if (weatherChildIvWarningImg.isVisible) {
                weatherChildIvWarningImg.loadImage(action = warningEntity?.img)
                weatherChildIvWarningImg.clickNoRepeat {
                    warningEntity?.let {
                        // Checked again at click time: a visible image whose action is empty opens
                        // no page and logs no event.
                        if (it.img.isNullOrEmpty() || it.action.isNullOrEmpty())
                            return@let

                        openWebPage(
                            it.action ?: "", this@UpdateWeatherBlock.fragment.getString(R.string.title_disaster_warning)
                        )
                        AgentEvent.logEvent10151()
                    }
                }
            }
        }
    }
}
