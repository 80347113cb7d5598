package com.tornebex.weather.live.data.bean

/** A row of the city lists: `itemViewType` 1 = search result, 2 = city with weather. */
class CitySearchResponse(type: Int, item: LocationResponse? = null) {
    val itemViewType: Int = type
    val locationResponse: LocationResponse? = item
}
