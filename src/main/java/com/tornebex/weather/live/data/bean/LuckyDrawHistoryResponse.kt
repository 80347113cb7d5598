package com.tornebex.weather.live.data.bean

/** One entry of the draw log; `drawTime` in seconds. */
data class LuckyDrawHistoryResponse(
    val title: String,
    val drawTime: Long,
)
