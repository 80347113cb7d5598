package com.tornebex.weather.live.data.bean

/** A news channel: `type` is what the news request sends. */
data class TtNewsTagsResponse(
    val name: String? = null,
    val type: String = "",
)
