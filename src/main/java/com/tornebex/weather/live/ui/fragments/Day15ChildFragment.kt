/*
 * Shows one day of a 15-day forecast as summary texts, a calendar view, a three-column grid of
 * detail cards and an optional native ad. newInstance stores the day and its channel list in
 * fields, so a fragment built any other way has nothing to show. initView must set up the grid
 * before onFlyLazyInitView calls updateView, which builds the card list and hands it to the
 * adapter. doBusiness only starts the ad path, through refreshNativeAd and loadNativeAd.
 */
package com.tornebex.weather.live.ui.fragments

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.tornebex.common.ext.dpToPx
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.navigate
import com.tornebex.weather.live.data.bean.ChannelEntity
import com.tornebex.weather.live.data.bean.DailyEntity
import com.tornebex.weather.live.data.bean.WeatherDescribeResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentDay15ChildBinding
import com.tornebex.weather.live.ui.adapter.WeatherDescribeAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.showOtherNativeAd
import com.tornebex.weather.live.R
import com.blankj.utilcode.util.TimeUtils
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import app.core.base.ad.config.AdSwitch
import app.common.config.format.formatNumber
import app.weather.store.WeatherFormatter

class Day15ChildFragment : BaseFragment() {

    private val dataBinding: FragmentDay15ChildBinding by dataBindingDelegate()
    private val adapter by lazy { WeatherDescribeAdapter() }

    /**
     * Both fields stay null when the daily list is missing or shorter than the position; then
     * updateView sets no text and no cards.
     */
    private var dailyEntity: DailyEntity? = null
    private var channel: List<ChannelEntity>? = null

    companion object {
        /**
         * Position picks the day by index and one of three channel lists, so positions 0 to 2 get
         * UV data and position 3 or above gets null, which makes the UV card show "-".
         */
        fun newInstance(data: WeatherResponse?, position: Int) = Day15ChildFragment().apply {
            dailyEntity = data?.daily?.getOrNull(position)
            channel = when (position) {
                0 -> data?.channel
                1 -> data?.channel2
                2 -> data?.channel3
                else -> null
            }
        }
    }

    override fun doBusiness() {
        refreshNativeAd()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_day_15_child)
    }

    override fun initView(rootView: View?) {
        // Three columns, so the six cards built in updateView fill two rows.
        dataBinding.day15ChildRecycler.initRecyclerView(
            GridLayoutManager(context, 3),
            adapter,
            isNestedScrollingEnabled = false
        )
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        updateView()
    }

    /**
     * The base class work runs first, then the ad request, which may still stop at the AdSwitch
     * check.
     */
    override fun refreshNativeAd() {
        super.refreshNativeAd()
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // No ad is requested unless AdSwitch.shouldShowAd() reports true.
        if (!AdSwitch.shouldShowAd()) {
            return
        }

        dataBinding.day15ChildContainerAd.showOtherNativeAd(this) {
            // Padding and top margin appear only once an ad has rendered, so an empty container
            // takes no space. Assigning layoutParams back makes the view lay out again with the
            // new margin.
            onAdRenderSuc {
                dataBinding.day15ChildContainerAd.apply {
                    val padding = dpToPx(10)
                    setPadding(padding, padding, padding, padding)
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                        it.topMargin = dpToPx(10)
                        layoutParams = it
                    }
                }
            }
            // Closing the ad undoes the spacing set on render.
            onAdClose {
                dataBinding.day15ChildContainerAd.apply {
                    setPadding(0, 0, 0, 0)
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                        it.topMargin = 0
                        layoutParams = it
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        dailyEntity?.let { entity ->
            dataBinding.day15ChildTvSkycon.text = WeatherFormatter.formatSkycon(entity.skycon)
            // Built as low~high, with the low temperature first.
            dataBinding.day15ChildTvWeatherTem.text =
                "${WeatherFormatter.formatTemperature(entity.ltemp)}~${
                    WeatherFormatter.formatTemperature(
                        entity.htemp
                    )
                }"
            dataBinding.day15ChildTvWind.text = "${
                WeatherFormatter.formatWindDirection(
                    entity.windDirection
                )
            } ${WeatherFormatter.formatWindSpeed(entity.windSpeed)}"
            // The entity time is multiplied by 1000 because millis2Date expects milliseconds, so
            // the stored value is in seconds.
            dataBinding.day15ViewCalendar.updateView(TimeUtils.millis2Date(entity.time * 1000)) { calendar ->
                sharedViewModel.updateCalendar.value = calendar
                sharedViewModel.updateTabSelect.value = CalendarFragment::class.java
                navigate(popUpToId = R.id.mainFragment)
            }

            // Cards appear in list order: pressure, air, rain chance, precipitation, visibility,
            // UV.
            val describeList = arrayListOf<WeatherDescribeResponse>()
            describeList.addAll(
                listOf(
                    WeatherDescribeResponse().apply {
                        icon = R.drawable.daily_ic_pressure
                        title = "气压"
                        // 数值大于 99 时换算为 hPa 显示
                        describe = if (entity.pres > 99) {
                            (entity.pres / 100).formatNumber(0, "hPa")
                        } else {
                            // For example 101325 is passed on as 101325 / 100 with the hPa unit,
                            // while 80 stays as is with the Pa unit.
                            entity.pres.formatNumber(0, "Pa")
                        }
                    },
                    WeatherDescribeResponse().apply {
                        icon = R.drawable.daily_ic_aqi
                        title = "空气"
                        describe = WeatherFormatter.formatAqi(entity.aqi)
                    },
                    WeatherDescribeResponse().apply {
                        icon = R.drawable.daily_ic_umbrella
                        title = "降雨概率"
                        describe = entity.forecast.formatNumber(unit = "%", isHalfUp = true)
                    },
                    WeatherDescribeResponse().apply {
                        icon = R.drawable.daily_ic_precipitation
                        title = "降水强度"
                        describe = entity.precipitation.formatNumber(unit = "mm", isHalfUp = true)
                    },
                    WeatherDescribeResponse().apply {
                        icon = R.drawable.daily_ic_visibility
                        title = "能见度"
                        describe = entity.visibility.formatNumber(unit = "km", isHalfUp = true)
                    },
                    WeatherDescribeResponse().apply {
                        icon = R.drawable.daily_ic_uv
                        title = "紫外线"
                        // Only the first channel named exactly "UV index" counts; a null list, no
                        // match or a null tip all give "-".
                        describe = channel?.firstOrNull {
                            it.name == "UV index"
                        }?.tip?.let { WeatherFormatter.formatTip(it) } ?: "-"
                    },
                )
            )
            // Each call replaces the whole list, so calling updateView again does not add
            // duplicate cards.
            adapter.setList(describeList)
        }
    }
}
