/*
 * Current conditions and a mutable daily list, both empty by default.
 */
package com.tornebex.weather.live.data.bean

data class WidgetWeatherResponse(
    val cur: CurEntity = CurEntity(),
    val daily: MutableList<DailyEntity> = mutableListOf(),
)
