package com.tornebex.weather.live.data.bean

/** The floating task entry of the weather page. */
data class FloatingResponse(
    val href: String,
    val icon: String,
    val taskId: Int,
)
