/*
 * Shows one day's weather for a location received as fragment arguments: current conditions, a
 * minute-by-minute rain chart, a three-column grid of index tiles and an optional native ad.
 * initParameters stores the two parcelables, and initView sets up the title bar, background and
 * grid. onFlyLazyInitView then calls updateView, which fills the header views and has
 * lifeWeatherDesc rebuild the shared weatherDescribe list for the adapter. doBusiness and
 * refreshNativeAd both reach loadNativeAd, which changes the ad container's margin and padding
 * when an ad renders or closes.
 */
package com.tornebex.weather.live.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.core.base.ad.config.AdSwitch
import app.common.config.format.formatNumber
import app.weather.store.WeatherFormatter
import com.tornebex.common.ext.dp2px
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherDescribeResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentDailyWeatherBinding
import com.tornebex.weather.live.ext.toLocationTitle
import com.tornebex.weather.live.ui.adapter.WeatherDescribeAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.showOtherNativeAd
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.blankj.utilcode.util.TimeUtils

class DailyWeatherFragment : BaseFragment() {

    /**
     * Argument keys read by initParameters, so callers must store the weather and location
     * parcelables under exactly these keys.
     */
    companion object {
        const val EXTRA_WEATHER = "EXTRA_WEATHER"
        const val EXTRA_LOCATION = "EXTRA_LOCATION"
    }

    internal val dataBinding by dataBindingDelegate<FragmentDailyWeatherBinding>()
    private val adapter by lazy { WeatherDescribeAdapter() }
    /**
     * Reused backing list: lifeWeatherDesc clears and refills it on each run, then hands it to the
     * adapter.
     */
    private val weatherDescribe = ArrayList<WeatherDescribeResponse>()

    /**
     * Null when the argument is absent. updateView and lifeWeatherDesc reach it only through safe
     * calls, so the views then keep their layout defaults.
     */
    private var weatherResponse: WeatherResponse? = null
    private var locationResponse: LocationResponse? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_daily_weather)

    override fun initParameters(bundle: Bundle?) {
        weatherResponse = getParcelable(EXTRA_WEATHER)
        locationResponse = getParcelable(EXTRA_LOCATION)
    }

    override fun initView(rootView: View?) {
        dataBinding.dailyWeatherTitleBar.setPageBack()
        dataBinding.dailyWeatherTitleBar.setTvTitle { text = locationResponse.toLocationTitle() }

        dataBinding.dailyWeatherIvBg.loadImage(R.drawable.weather_daily_bg)

        // 天气生活指数
        dataBinding.dailyWeatherRecycler.initRecyclerView(
            GridLayoutManager(context, 3),
            adapter = adapter,
            isNestedScrollingEnabled = false
        )
    }

    /**
     * 在此处进行当前页面的真正初始化
     */
    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        updateView()
    }

    override fun doBusiness() {
        refreshNativeAd()
    }

    override fun refreshNativeAd() {
        super.refreshNativeAd()
        loadNativeAd()
    }

    /**
     * 加载原生广告
     */
    private fun loadNativeAd() {
        // With ads switched off this returns before touching the container, so it keeps its layout
        // margin and padding.
        if (!AdSwitch.instance.shouldShowAd()) return
        dataBinding.dailyWeatherAdNative.showOtherNativeAd(this) {
            // A rendered ad gets a 10dp top margin and 10dp padding on every side, and closing it
            // resets both to zero. The as? cast skips the margin change when the container's
            // params are not MarginLayoutParams.
            setOnAdRenderSuc {
                val adNative = dataBinding.dailyWeatherAdNative
                (adNative.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = 10.dp2px()
                    adNative.layoutParams = params
                }
                val padding = 10.dp2px()
                dataBinding.dailyWeatherAdNative.setPadding(padding, padding, padding, padding)
            }
            setOnAdClose {
                val adNative = dataBinding.dailyWeatherAdNative
                (adNative.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = 0
                    adNative.layoutParams = params
                }
                dataBinding.dailyWeatherAdNative.setPadding(0, 0, 0, 0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        // 更新天气情况
        weatherResponse?.cur?.let { weatherResponse ->
            dataBinding.dailyWeatherIvSkycon.loadImage(
                WeatherFormatter.getSkyconIcon(
                    weatherResponse.skycon
                )
            )
            dataBinding.dailyWeatherTvWeatherTem.text =
                WeatherFormatter.formatTemperature(weatherResponse.temperature)
            dataBinding.dailyWeatherTvWind.text =
                WeatherFormatter.formatWindDirection(weatherResponse.windDirection) + " " + WeatherFormatter.formatWindSpeed(
                    weatherResponse.windSpeed
                )
            dataBinding.dailyWeatherTvRainTip.text = weatherResponse.desc
        }
        // 更新每日雨势情况
        weatherResponse?.minutely?.let { minutely ->
            dataBinding.dailyWeatherDailyRain.setData(minutely)

            // The open umbrella shows if any minute value is above zero, e.g. [0, 0, 0.2]. An
            // all-zero or empty series gives the closed umbrella.
            val isExits = minutely.any { it > 0 }
            val rainImg = if (isExits) R.drawable.weather_umbrella else R.drawable.weather_closeumbrella
            dataBinding.dailyWeatherIvRainTip.loadImage(rainImg)
        }
        // 生活指数描述
        lifeWeatherDesc()
    }

    private fun lifeWeatherDesc() {
        // 组装天气描述
        weatherResponse?.let { weatherResponse ->
            val daily = weatherResponse.daily.firstOrNull { TimeUtils.isToday(it.time * 1000L) }
            weatherDescribe.clear()

            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_cloudrate
                // The cloud rate is a fraction scaled to percent, e.g. 0.45 becomes 45.0 before
                // half-up formatting with a % unit.
                describe = (weatherResponse.cur.cloudrate * 100).formatNumber(unit = "%", isHalfUp = true)
                title = "云量"
            })
            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_wind
                describe = WeatherFormatter.formatWindSpeed(weatherResponse.cur.windSpeed)
                title = "风速"
            })

            // 气压显示算法
            val pres = if (weatherResponse.cur.pres > 99) {
                (weatherResponse.cur.pres / 100).formatNumber(0, "hPa")
            } else {
                weatherResponse.cur.pres.formatNumber(0, "Pa")
            }

            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_pressure
                title = "气压"
                describe = pres
            })
            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_aqi
                title = "空气质量"
                describe = daily?.let { WeatherFormatter.formatAqi(it.aqi) } ?: "-"
            })
            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_precipitation
                title = "降水强度"
                describe = (daily?.precipitation ?: 0.0).formatNumber(unit = "mm", isHalfUp = true)
            })
            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_visibility
                title = "能见度"
                describe = weatherResponse.cur.visibility.formatNumber(unit = "km", isHalfUp = true)
            })
            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_uv
                title = "紫外线"

                // Only a channel entry named exactly "UV index" supplies the tip. Without one,
                // formatUvIndex receives null.
                describe = WeatherFormatter.formatUvIndex(weatherResponse.channel.firstOrNull { it.name == "UV index" }?.tip)
            })
            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.daily_ic_umbrella
                title = "降雨概率"
                describe = (daily?.forecast ?: 0.0).formatNumber(unit = "%", isHalfUp = true)
            })
            weatherDescribe.add(WeatherDescribeResponse().apply {
                icon = R.drawable.sun_up_down
                title = "日出日落"
                // Sunrise and sunset come from the hourly block and are joined with a slash.
                describe = "${weatherResponse.hourly.sunup}/${weatherResponse.hourly.sundown}"
            })
        }
        // Runs even when weatherResponse is null, so the grid then shows whatever the list holds,
        // which is empty on the first call.
        adapter.setList(weatherDescribe)
    }
}
