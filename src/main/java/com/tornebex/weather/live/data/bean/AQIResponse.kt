package com.tornebex.weather.live.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One pollutant of the air-quality page. */
@Parcelize
data class AQIResponse(
    val name: String,
    val title: String,
    val describe: String,
    val value: Double,
    val unit: String,
    val pollution: String,
    val color: Int,
    val suggestion: String,
    val max: Int,
) : Parcelable
