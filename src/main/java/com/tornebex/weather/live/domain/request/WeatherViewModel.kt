/*
 * Requests task tips, weather and wind data through the shared DataRepository instance and
 * publishes the results on three lazily created live-data streams. Each method passes the
 * repository a request callback whose onSuccess block checks isSuccess first. A failure is
 * ignored, shown as a toast or turned into the error view, depending on the method. A successful
 * payload becomes a FloatingResponse from the first main_tip entry, a WeatherResponse parsed with
 * Gson, or the wind result posted as is.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.request
import com.tornebex.weather.live.data.bean.FloatingResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.tornebex.weather.live.utils.AgentEvent
import com.google.gson.reflect.TypeToken
import com.welsalix.fly.callback.EventLiveData
import com.welsalix.fly.integration.gson.GsonFactory

class WeatherViewModel : CommonViewModel() {
    val weatherLiveData: EventLiveData<WeatherResponse> by lazy { EventLiveData() }
    val windLiveData: EventLiveData<ResultResponse> by lazy { EventLiveData() }
    val floatingLiveData: EventLiveData<FloatingResponse> by lazy { EventLiveData() }

    fun taskCoin() {
        DataRepository.instance.taskCoin(
            request(false) {
                onSuccess {
                    // A failed result gives no feedback, and floatingLiveData keeps its last
                    // value.
                    if (!it.isSuccess) return@onSuccess
                    it.getJSONObj()?.apply {
                        val array = optJSONArray("main_tip")
                        // A missing or empty array posts nothing, and only index 0 is used, so two
                        // tips still give one FloatingResponse.
                        if (array != null && array.length() > 0) {
                            val obj = array.optJSONObject(0)
                            FloatingResponse(
                                obj.optString("href"),
                                obj.optString("icon"),
                                obj.optInt("task_id")
                            ).apply {
                                floatingLiveData.value = this
                            }
                        }
                    }
                }
            }
        )
    }

    fun weatherData(
        locationResponse: LocationResponse,
        isShowLoading: Boolean = true,
        onResult: (WeatherResponse) -> Unit = {},
    ) {
        if (locationResponse.location == 0) {
            AgentEvent.logEvent10014()
        } else {
            AgentEvent.logEvent10016()
        }

        DataRepository.instance.fetchWeatherComponent(
            locationResponse,
            0,
            request(isShowLoading) {
                onSuccess {
                    if (it.isSuccess) {
                        val data = it.data
                        var parsed: WeatherResponse? = null
                        if (data != null) {
                            // Malformed data is caught here and leaves parsed null, which ends in
                            // showViewError instead of a crash.
                            try {
                                val type = object : TypeToken<WeatherResponse>() {}.type
                                parsed = GsonFactory.getGson().fromJson(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        parsed?.also { weatherResponse ->
                            showViewSuccess()
                            // The live data is set before onResult runs, so observers and the
                            // caller get the same response.
                            weatherLiveData.value = weatherResponse
                            onResult(weatherResponse)

                            if (locationResponse.location == 0) {
                                AgentEvent.logEvent10015()
                            } else {
                                AgentEvent.logEvent10017()
                            }
                            // Returning here skips showViewError, which any failed result, null
                            // data or parse error falls through to.
                            return@onSuccess
                        }
                    }
                    showViewError()
                }
            }
        )
    }

    fun windData() {
        DataRepository.instance.fetchTaifu(
            request(false) {
                onSuccess {
                    if (!it.isSuccess) {
                        // Unlike weatherData, a failure here shows the server message and leaves
                        // the view state unchanged.
                        showToast(it.msg)
                        return@onSuccess
                    }
                    windLiveData.value = it
                }
            }
        )
    }
}
