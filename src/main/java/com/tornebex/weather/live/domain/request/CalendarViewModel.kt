/*
 * Fetches calendar categories from the repository, parses the returned JSON text into a list and
 * posts it to catsList for observers.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.createRequestCallback
import com.tornebex.weather.live.data.bean.CalendarCatsResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.welsalix.fly.callback.EventLiveData
import com.welsalix.fly.integration.gson.GsonFactory

class CalendarViewModel : CommonViewModel() {

    val catsList by lazy { EventLiveData<List<CalendarCatsResponse>?>() }

    fun calendarCats() {
        DataRepository.instance.calendarCats(createRequestCallback(false) {
            onResult { result ->
                if (!result.isSuccess) {
                    return@onResult
                }

                var list: List<CalendarCatsResponse>? = null

                result.data?.let {
                    try {
                        // An anonymous TypeToken subclass keeps the generic List type that erasure
                        // would otherwise drop, so Gson can build CalendarCatsResponse elements.
                        val type = object : TypeToken<List<CalendarCatsResponse?>?>() {}.type
                        list = GsonFactory.getGson().fromJson(it, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed request posts nothing, but null data or a parse failure posts null, so
                // observers of catsList must handle a null list.
                catsList.value = list
            }
        })
    }
}
