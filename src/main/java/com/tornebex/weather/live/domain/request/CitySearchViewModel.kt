/*
 * Loads city data through DataRepository, turns each JSON array reply into CitySearchResponse rows
 * and posts them on one of three EventLiveData streams. cityGet refreshes weather for cities the
 * caller already holds by matching reply entries to them by sid. cityHot builds hot-city rows and
 * also saves their locations to HotCityStore. searchCity builds search rows from a city-name
 * query. On failure each method shows the server message as a toast, and none posts an empty list,
 * so observers keep their previous value.
 */
package com.tornebex.weather.live.domain.request

import app.weather.data.city.HotCityStore
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.createRequestCallback
import com.tornebex.weather.live.data.bean.CitySearchResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.tornebex.weather.live.ui.adapter.CitySearchAdapter
import com.welsalix.fly.callback.EventLiveData

class CitySearchViewModel : CommonViewModel() {

    /**
     * Each stream is fed by exactly one method: searchCity, cityHot and cityGet respectively.
     */
    val citySearchLiveData by lazy { EventLiveData<MutableList<CitySearchResponse>?>() }
    val cityHotLiveData by lazy { EventLiveData<MutableList<CitySearchResponse>?>() }
    val cityGetLiveData by lazy { EventLiveData<MutableList<CitySearchResponse>?>() }

    /**
     * 通过接口获取指定城市的天气信息
     * @param cityList cityList
     */
    fun cityGet(locationResponse: LocationResponse?, cityList: List<LocationResponse>) {
        DataRepository.instance.syncCityList(locationResponse, cityList, createRequestCallback(false) {
            onResult { result ->
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return@onResult
                }

                val json = result.getJSONArr() ?: return@onResult
                val list = mutableListOf<CitySearchResponse>()

                for (index in 0 until json.length()) {
                    // Only as many reply entries as there are cities are examined: with 5 entries
                    // and 3 cities, entries 3 and 4 are ignored.
                    if (index >= cityList.size) {
                        break
                    }

                    val subJson = json.optJSONObject(index) ?: continue
                    // org.json's optInt yields 0 when "sid" is missing, so such an entry matches a
                    // city whose sid is 0, if there is one.
                    val sid = subJson.optInt("sid")

                    // The weather fields are written into the LocationResponse object held in
                    // cityList itself, so the caller's objects change too. An entry whose sid
                    // matches no city is skipped, and for duplicate sids the first city wins.
                    val item =
                        cityList.firstOrNull { item -> item.sid == sid }?.apply {
                            skycon = subJson.optString("skycon")
                            minTemp = subJson.optDouble("minTemp")
                            maxTemp = subJson.optDouble("maxTemp")
                            temp = subJson.optDouble("temp")
                            adCode = subJson.optString("adCode")
                            longitude = subJson.optDouble("longitude")
                            latitude = subJson.optDouble("latitude")
                        }

                    item?.let {
                        // Rows from cityGet and cityHot are hot-city rows, search results are search rows.
                        list.add(CitySearchResponse(type = CitySearchAdapter.TYPE_HOT_CONTENT, item = it))
                    }
                }

                if (list.isNotEmpty()) {
                    cityGetLiveData.value = list
                }
            }
        })
    }

    /**
     * 获取热门城市列表
     */
    fun cityHot(locationResponse: LocationResponse?) {
        DataRepository.instance.fetchHotCities(createRequestCallback(false) {
            onResult { result ->
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return@onResult
                }

                val json = result.getJSONArr() ?: return@onResult
                val list = mutableListOf<CitySearchResponse>()

                for (index in 0 until json.length()) {
                    // Unlike cityGet and searchCity, this loop has no continue for a non-object
                    // entry, so every index produces a row.
                    val subJson = json.optJSONObject(index)

                    val item = LocationResponse().apply {
                        longitude = subJson.optDouble("longitude")
                        latitude = subJson.optDouble("latitude")
                        sid = subJson.optInt("sid")
                        city = subJson.optString("city")
                        country = subJson.optString("country")
                        // The reply's "state" key fills province and "subLocality" fills district,
                        // the same mapping searchCity uses.
                        province = subJson.optString("state")
                        district = subJson.optString("subLocality")
                        skycon = subJson.optString("skycon")
                        minTemp = subJson.optDouble("minTemp")
                        maxTemp = subJson.optDouble("maxTemp")
                        zt = subJson.optString("zt")
                        temp = subJson.optDouble("temp")
                    }

                    list.add(CitySearchResponse(type = CitySearchAdapter.TYPE_HOT_CONTENT, item = item))
                }
                // Saving happens before the emptiness check, so an empty reply still calls
                // saveHotCities with an empty list.
                HotCityStore.instance.saveHotCities(list.mapNotNull { it?.locationResponse })

                if (list.isNotEmpty()) {
                    cityHotLiveData.value = list
                }
            }
        })
    }

    /**
     * 搜索城市
     * @param cityName cityName
     */
    fun searchCity(cityName: String, locationResponse: LocationResponse?) {
        DataRepository.instance.searchCity(cityName, locationResponse, createRequestCallback {
            onResult { result ->
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return@onResult
                }

                // A reply whose data is the literal text "null" counts as no result and gets a
                // fixed toast instead of being parsed.
                if (result.data == null || result.data == "null") {
                    showToast("城市搜索失败，请重新输入")
                    return@onResult
                }

                val json = result.getJSONArr() ?: return@onResult
                val list = mutableListOf<CitySearchResponse>()

                for (index in 0 until json.length()) {
                    val subJson = json.optJSONObject(index) ?: continue

                    // Search rows carry only place and coordinate fields. Weather fields such as
                    // skycon and temp are left at their defaults, unlike the rows built by
                    // cityHot.
                    val item = LocationResponse().apply {
                        city = subJson.optString("city")
                        country = subJson.optString("country")
                        latitude = subJson.optDouble("latitude")
                        longitude = subJson.optDouble("longitude")
                        sid = subJson.optInt("sid")
                        province = subJson.optString("state")
                        district = subJson.optString("subLocality")
                        zt = subJson.optString("zt")
                    }

                    // TYPE_SEARCH marks these rows as search results, while cityGet and cityHot
                    // tag theirs TYPE_HOT_CONTENT.
                    list.add(CitySearchResponse(type = CitySearchAdapter.TYPE_SEARCH, item = item))
                }

                if (list.isNotEmpty()) {
                    citySearchLiveData.value = list
                }
            }
        })
    }
}
