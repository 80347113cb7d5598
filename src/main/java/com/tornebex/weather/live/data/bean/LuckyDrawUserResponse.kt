package com.tornebex.weather.live.data.bean

/** A recent winner: built from `userName` and `prize`, read as `name` and `winPrize`. */
data class LuckyDrawUserResponse(
    val userName: String,
    val timestamp: Long,
    val prize: String,
    val systemTime: Long,
) {
    val name: String get() = userName
    val winPrize: String get() = prize
}
