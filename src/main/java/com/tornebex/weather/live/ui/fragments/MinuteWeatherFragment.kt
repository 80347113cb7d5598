/*
 * Shows minute-level rain data and a rain tip from a WeatherResponse, with a native ad in a frame
 * below. The response must be handed in through setInfo before the lazy view init runs, because
 * updateView reads it only at that point. The ad loads on doBusiness and again on each
 * refreshNativeAd call, and only when the ad switch allows it.
 */
package com.tornebex.weather.live.ui.fragments

import app.core.base.ad.config.AdSwitch
import com.tornebex.common.ext.dp
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentMinuteWeatherBinding
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.showOtherNativeAd
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig

class MinuteWeatherFragment : BaseFragment() {

    internal val dataBinding: FragmentMinuteWeatherBinding by dataBindingDelegate()

    private var weatherResponse: WeatherResponse? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_minute_weather)
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()

        // The only place the chart and tip are filled, so data set later through setInfo does not
        // reach the screen.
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
     * Only stores the response and does not redraw the view.
     */
    fun setInfo(data: WeatherResponse?) {
        weatherResponse = data
    }

    private fun loadNativeAd() {
        if (!AdSwitch.shouldShowAd()) return

        dataBinding.minuteWeatherFlAd.showOtherNativeAd(this) {
            // Padding of 10dp is added only once an ad has rendered, and is set back to zero when
            // it closes.
            setOnAdRenderSuc {
                val padding = 10.dp
                dataBinding.minuteWeatherFlAd.setPadding(padding, padding, padding, padding)
            }

            setOnAdClose {
                dataBinding.minuteWeatherFlAd.setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun updateView() {
        // With no response set, the chart and tip keep their layout defaults.
        weatherResponse?.let {
            dataBinding.minuteWeatherChartRain.setData(it.minutely)
        }
        weatherResponse?.cur?.let {
            dataBinding.minuteWeatherTvRainTip.text = it.desc
        }
    }
}
