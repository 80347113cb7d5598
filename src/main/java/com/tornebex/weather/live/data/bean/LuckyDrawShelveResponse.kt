package com.tornebex.weather.live.data.bean

/** A prize of the lucky draw; times in seconds (`systemTime` is the server's clock). */
data class LuckyDrawShelveResponse(
    val id: Int,
    val title: String,
    val value: Double,
    val icon: String,
    val drawType: Int,
    val limit: Int,
    val todayTimes: Int,
    val startTime: Long,
    val endTime: Long,
    val isInShelve: Boolean,
    val systemTime: Long,
)
