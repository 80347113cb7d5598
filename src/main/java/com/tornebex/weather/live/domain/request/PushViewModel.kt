/*
 * Sends the user's morning and afternoon push times and on/off flags, with the selected city's
 * coordinates, to the server without a loading indicator and without handling the result.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.request
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import org.json.JSONArray
import org.json.JSONObject

internal class PushViewModel : CommonViewModel() {

    fun setPushSwitch(
        cityLocations: List<LocationResponse>,
        amPushTime: String,
        pmPushTime: String,
        amOpen: Int,
        pmOpen: Int,
    ) {
        // Only the first city selected for push is sent
        val locations = JSONArray()
        // If no city is selected, an empty array is still sent along with the times and flags.
        cityLocations.firstOrNull { it.isPushSelect }?.let {
            locations.put(JSONObject().apply {
                put("sid", it.sid)
                // Coordinates are sent as strings, not JSON numbers.
                put("longitude", it.longitude.toString())
                put("latitude", it.latitude.toString())
            })
        }

        DataRepository.instance
            .setCityPushSchedule(
                cityReq = locations,
                amTime = amPushTime,
                amOpen = amOpen,
                pmTime = pmPushTime,
                pmOpen = pmOpen,
                callback = request(showLoading = false)
            )
    }
}
