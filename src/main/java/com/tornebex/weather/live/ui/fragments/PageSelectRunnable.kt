/*
 * Work posted by WeatherFragment after a page is selected. It moves the indicator, then refreshes
 * the city name, news tip, background and notification for that page's child fragment.
 */
package com.tornebex.weather.live.ui.fragments

import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.ext.cityTitle
import com.tornebex.weather.live.utils.AgentEvent

/**
 * 页面切换通知天气预报
 */
class PageSelectRunnable(
    private val response: LocationResponse,
    private val fragment: WeatherChildFragment,
    private val weatherFragment: WeatherFragment,
    private val position: Int
) : Runnable {

    override fun run() {
        weatherFragment.updateIndicator(position)

        // Reselecting the same city stops here, once the indicator is updated. updateCityName sets
        // lastCityTitle, so the next different title passes.
        if (weatherFragment.lastCityTitle == response.cityTitle()) {
            return
        }

        AgentEvent.logEvent10018()

        weatherFragment.updateCityName(response)

        // 更新新闻关注天气预览
        fragment.updateNewsWeatherTip()

        //更新背景
        val currentBgPicId: Int = fragment.currentBgPicId
        if (currentBgPicId != -1) {
            weatherFragment.sharedViewModel.updateWeatherBg.value =
                fragment.hashCode()
        }

        //通知栏
        fragment.updateNotifyWeather()
    }
}
