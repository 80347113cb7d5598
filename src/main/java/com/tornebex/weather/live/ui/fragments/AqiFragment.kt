/*
 * Shows an air-quality detail screen for one place from a weather object and a location object
 * passed in the fragment arguments. initView sets the title, header image, current AQI dial and an
 * empty horizontal list, and updateView, run on lazy first display, adds six pollutant rows, fills
 * a chart and loads up to five daily entries into the list. initView and updateView read the
 * fields that initParameters fills, so they rely on the base class calling it first. A native ad
 * fills its container only when the ad switch allows, and analytics events are logged on
 * visibility, destruction and row taps.
 */
package com.tornebex.weather.live.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornebex.common.ext.dp
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.loadImageRes
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AQIResponse
import com.tornebex.weather.live.data.bean.DailyEntity
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentAqiBinding
import com.tornebex.weather.live.ext.cityName
import com.tornebex.weather.live.ui.adapter.AQI5dayAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.ui.view.AQIGroup
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.DialogHelper
import com.tornebex.weather.live.utils.showOtherNativeAd
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import app.core.base.ad.config.AdSwitch
import app.common.config.utils.BitmapUtils
import app.weather.store.WeatherFormatter
import app.mvvm.core.ext.clickNoRepeat

class AqiFragment : BaseFragment() {

    private val dataBinding: FragmentAqiBinding by viewBinding()
    /**
     * Created on first use and kept for the fragment's lifetime; initView attaches it to the
     * recycler and updateView supplies its data.
     */
    private val adapter: AQI5dayAdapter by lazy { AQI5dayAdapter() }
    /**
     * Stays null if the arguments lack it; every use below null-checks it, so a missing weather
     * object leaves the dial, rows, chart and list unfilled.
     */
    private var weatherResponse: WeatherResponse? = null
    private var locationResponse: LocationResponse? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_aqi)

    override fun doBusiness() {
        refreshNativeAd()
    }

    override fun initEvent() {
        dataBinding.aqiTitleBar.setPageBack()
    }

    /**
     * Values come through the base class helper using the companion keys, not from the passed
     * bundle parameter.
     */
    override fun initParameters(bundle: Bundle?) {
        weatherResponse = getParcelable(PARAM_WEATHER)
        locationResponse = getParcelable(PARAM_LOCATION)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View?) {
        // Title is the city name plus a fixed literal suffix; the SuppressLint covers this
        // concatenated text.
        dataBinding.aqiTitleBar.setTvTitle { text = "${locationResponse.cityName()}空气质量" }
        dataBinding.aqiIvTopBg.loadImageRes(R.drawable.aqi_green_bg)
        // The dial is set only when both cur and aqi are non-null; otherwise it keeps its default
        // state.
        weatherResponse?.cur?.aqi?.let {
            dataBinding.aqiViewCircle.setProgress(it.toDouble())
        }
        dataBinding.aqiRecycler.initRecyclerView(
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL },
            adapter,
            null,
            false
        )
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()
        AgentEvent.logEvent10312()
    }

    /**
     * Rows are appended with addView in updateView, so running it more than once would stack
     * duplicate rows.
     */
    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        updateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        AgentEvent.logEvent10177()
    }


    /**
     * Called from doBusiness; each call asks showOtherNativeAd to fill the container again.
     */
    override fun refreshNativeAd() {
        super.refreshNativeAd()
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // With ads switched off the container is left untouched, with no margin or padding added.
        if (!AdSwitch.shouldShowAd()) return
        dataBinding.aqiFlAd.showOtherNativeAd(this) {
            onAdRenderSuc {
                (dataBinding.aqiFlAd.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                    it.topMargin = 10.dp
                    dataBinding.aqiFlAd.layoutParams = it
                }
                dataBinding.aqiFlAd.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            }
            // Closing restores zero margin and padding so the empty container takes no extra
            // space.
            onAdClose {
                (dataBinding.aqiFlAd.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                    it.topMargin = 0
                    dataBinding.aqiFlAd.layoutParams = it
                }
                dataBinding.aqiFlAd.setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun updateView() {
        // The whole update is skipped when no weather object was passed.
        weatherResponse?.let { weatherResponse ->
            weatherResponse.cur.run {
                // Insertion order fixes each row's index: 0 PM2.5, 1 PM10, 2 SO₂, 3 NO₂, 4 O₃, 5
                // CO; the click handler and showAqiDialog both depend on it.
                val list = ArrayList<AQIResponse>()
                // Each entry holds a label, name and tip strings, the reading, its unit,
                // WeatherFormatter's level, color and suggestion for that reading, and a fixed
                // per-pollutant number.
                list.add(
                    AQIResponse(
                        "PM2.5",
                        BitmapUtils.getString(R.string.aqi_detail_pm25),
                        BitmapUtils.getString(R.string.aqi_detail_pm25_tips),
                        pm25,
                        "μg/m³",
                        WeatherFormatter.pm25Level(pm25),
                        WeatherFormatter.pm25Color(pm25),
                        WeatherFormatter.pm25Suggestion(pm25),
                        500
                    )
                )
                list.add(
                    AQIResponse(
                        "PM10",
                        BitmapUtils.getString(R.string.aqi_detail_pm10),
                        BitmapUtils.getString(R.string.aqi_detail_pm10_tips),
                        pm10,
                        "μg/m³",
                        WeatherFormatter.pm10Level(pm10),
                        WeatherFormatter.pm10Color(pm10),
                        WeatherFormatter.pm10Suggestion(pm10),
                        600
                    )
                )
                list.add(
                    AQIResponse(
                        "SO₂",
                        BitmapUtils.getString(R.string.aqi_detail_so2),
                        BitmapUtils.getString(R.string.aqi_detail_so2_tips),
                        so2,
                        "μg/m³",
                        WeatherFormatter.so2Level(so2),
                        WeatherFormatter.so2Color(so2),
                        WeatherFormatter.so2Suggestion(so2),
                        2620
                    )
                )
                list.add(
                    AQIResponse(
                        "NO₂",
                        BitmapUtils.getString(R.string.aqi_detail_no2),
                        BitmapUtils.getString(R.string.aqi_detail_no2_tips),
                        no2,
                        "μg/m³",
                        WeatherFormatter.no2Level(no2),
                        WeatherFormatter.no2Color(no2),
                        WeatherFormatter.no2Suggestion(no2),
                        3840
                    )
                )
                list.add(
                    AQIResponse(
                        "O₃",
                        BitmapUtils.getString(R.string.aqi_detail_o3),
                        BitmapUtils.getString(R.string.aqi_detail_o3_tips),
                        o3,
                        "μg/m³",
                        WeatherFormatter.o3Level(o3),
                        WeatherFormatter.o3Color(o3),
                        WeatherFormatter.o3Suggestion(o3),
                        1200
                    )
                )
                // CO is the only row given in mg/m³; the others use μg/m³.
                list.add(
                    AQIResponse(
                        "CO",
                        BitmapUtils.getString(R.string.aqi_detail_co),
                        BitmapUtils.getString(R.string.aqi_detail_co_tips),
                        co,
                        "mg/m³",
                        WeatherFormatter.coLevel(co),
                        WeatherFormatter.coColor(co),
                        WeatherFormatter.coSuggestion(co),
                        150
                    )
                )
                // One AQIGroup view per entry is added to aqiLlDialog in list order, so on-screen
                // order matches the index.
                list.forEachIndexed { index, response ->
                    dataBinding.aqiLlDialog.addView(AQIGroup(context).apply {
                        update(response)
                        clickNoRepeat {
                            // Maps the tapped row's index to its own analytics event, e.g. a tap
                            // on the NO₂ row (index 3) logs logEvent10174.
                            when (index) {
                                0 -> AgentEvent.logEvent10171()
                                1 -> AgentEvent.logEvent10172()
                                2 -> AgentEvent.logEvent10173()
                                3 -> AgentEvent.logEvent10174()
                                4 -> AgentEvent.logEvent10175()
                                5 -> AgentEvent.logEvent10176()
                            }
                            // The dialog gets the full list plus the tapped index, so it has every
                            // pollutant, not just the chosen one.
                            DialogHelper.showAqiDialog(this@AqiFragment, index, list)
                        }
                    })
                }
            }
            dataBinding.aqiViewChatAqi.setData(weatherResponse)
            val dailyList = ArrayList<DailyEntity>()
            // Takes at most the first five daily entries; getOrNull skips missing ones, so a
            // response with three days yields a three-item list.
            for (i in 0..4) {
                weatherResponse.daily.getOrNull(i)?.let { dailyList.add(it) }
            }
            adapter.setList(dailyList)
        }
    }

    /**
     * Argument keys: callers must store the parcelable weather and location under these for
     * initParameters to find them.
     */
    companion object {
        const val PARAM_WEATHER = "PARAM_WEATHER"
        const val PARAM_LOCATION = "PARAM_LOCATION"
    }
}
