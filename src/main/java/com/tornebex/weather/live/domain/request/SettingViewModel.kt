/*
 * Fetches app update details and the highest available version through DataRepository and
 * publishes each to its own EventLiveData. Failed requests are dropped without a toast, so
 * observers simply receive nothing.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.requestResult
import com.tornebex.weather.live.data.bean.UpdateResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.welsalix.fly.callback.EventLiveData
import com.welsalix.fly.integration.gson.GsonFactory

internal class SettingViewModel : CommonViewModel() {
    val updateLiveData by lazy { EventLiveData<UpdateResponse>() }
    val maxVerLiveData by lazy { EventLiveData<Int>() }

    fun appUpdate() {
        DataRepository.instance
            .appUpdate(
                requestResult(false) {
                    onResult { result ->
                        if (!result.isSuccess) {
                            return@onResult
                        }

                        // Stays null when data is missing or Gson throws; in both cases nothing is
                        // emitted and the exception is only printed.
                        var update: UpdateResponse? = null
                        val data = result.data
                        if (data != null) {
                            try {
                                // The anonymous TypeToken subclass captures UpdateResponse as a
                                // runtime Type for Gson.
                                val type = object : TypeToken<UpdateResponse>() {}.type
                                update = GsonFactory.getGson().fromJson<UpdateResponse>(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        update?.let { updateLiveData.value = it }
                    }
                }
            )
    }

    fun getVersionMax() {
        DataRepository.instance
            .versionMax(
                requestResult(false) {
                    onResult { result ->
                        if (!result.isSuccess) {
                            return@onResult
                        }

                        result.getJSONObj()?.apply {
                            // optInt yields 0 when max_version is absent or not numeric, so
                            // observers receive 0 rather than no value.
                            maxVerLiveData.value = optInt("max_version")
                        }
                    }
                }
            )
    }
}
