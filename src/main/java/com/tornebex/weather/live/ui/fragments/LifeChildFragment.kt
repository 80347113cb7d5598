/*
 * Shows one life-advice card: a tip title and text taken from a channel entry, one day's sky icon
 * and low/high temperature, the location name, and a native ad. updateInfo must run before the
 * lazy view init, because updateView only reads the fields that updateInfo sets, and a later
 * updateInfo call does not redraw by itself. The ad loads through doBusiness and then
 * refreshNativeAd, and nothing is shown when AdSwitch says ads are off.
 */
package com.tornebex.weather.live.ui.fragments

import app.core.base.ad.config.AdSwitch
import app.weather.store.WeatherFormatter
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.ChannelEntity
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentLifeChildBinding
import com.tornebex.weather.live.ext.parseLocationName
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.showOtherNativeAd
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig

class LifeChildFragment : BaseFragment() {

    private val dataBinding by viewBinding<FragmentLifeChildBinding>()

    private var weatherResponse: WeatherResponse? = null
    private var locationResponse: LocationResponse? = null
    /**
     * Index into whichever channel list updateInfo selects from position.
     */
    private var lifePosition: Int = 0

    /**
     * 0 表示 channel 数组信息
     * 1 表示 channel2 数组信息
     * 2 表示 channel3 数组信息
     */
    private var position = 0

    /**
     * Resolved in updateInfo; if it is null, updateView leaves the whole card as the layout
     * defines it.
     */
    private var channelEntity: ChannelEntity? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_life_child)

    override fun doBusiness() {
        refreshNativeAd()
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        updateView()
    }

    /**
     * Calls the base refresh first and then loads this card's own ad.
     */
    override fun refreshNativeAd() {
        super.refreshNativeAd()
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // With ads switched off, the ad container is left untouched.
        if (!AdSwitch.shouldShowAd()) {
            return
        }

        dataBinding.lifeChildContainerAd.showOtherNativeAd(this)
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        // Status bar text is always set dark; the block argument is not applied here.
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }

    fun updateInfo(
        weatherResponse: WeatherResponse?, locationResponse: LocationResponse?, lifePosition: Int,
        position: Int
    ) {
        this.weatherResponse = weatherResponse
        this.locationResponse = locationResponse
        this.lifePosition = lifePosition
        this.position = position

        // position picks the list: 0 gives channel, 1 gives channel2, and any other value gives
        // channel3; for example position 1 with lifePosition 3 reads channel2[3].
        channelEntity = when (position) {
            0 -> {
                weatherResponse?.channel?.get(lifePosition)
            }

            1 -> {
                weatherResponse?.channel2?.get(lifePosition)
            }

            else -> {
                weatherResponse?.channel3?.get(lifePosition)
            }
        }
    }

    private fun updateView() {
        channelEntity?.run {
            // The title and the tip text are both derived from the entry's tip.
            dataBinding.lifeChildTitle.text = WeatherFormatter.getLifeTitle(tip)
            dataBinding.lifeChildTip.text = WeatherFormatter.getLifeTip(tip)

            // position also indexes the daily list, so position 0 shows daily[0]; getOrNull leaves
            // the icon and the temperature unset when that day is missing.
            weatherResponse?.daily?.getOrNull(position)?.let {
                dataBinding.lifeChildWeatherIcon.loadImage(WeatherFormatter.getSkyconIcon(it.skycon))

                val weather =
                    "${WeatherFormatter.formatTemperature(it.ltemp)}/${WeatherFormatter.formatTemperature(it.htemp)}"
                dataBinding.lifeChildWeatherTem.text = weather
            }

            dataBinding.lifeChildWeatherLocation.text = parseLocationName(locationResponse)
        }
    }

}
