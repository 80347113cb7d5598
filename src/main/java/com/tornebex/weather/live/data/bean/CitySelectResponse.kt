package com.tornebex.weather.live.data.bean

/** A city picked in the city pages: `selectType` 0 = select, 1 = delete. */
data class CitySelectResponse(
    val locationResponse: LocationResponse,
    val selectType: Int = 0,
)
