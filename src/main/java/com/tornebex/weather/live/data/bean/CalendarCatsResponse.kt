package com.tornebex.weather.live.data.bean

/** An entry of the calendar page's grid. */
data class CalendarCatsResponse(
    val title: String = "",
    val icon: String = "",
    val url: String = "",
)
