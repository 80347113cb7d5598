/*
 * A Parcelable tree of one location's weather. WeatherResponse nests the current conditions, an
 * hourly block with its rows, daily rows, alerts, life indexes in three channel lists, and warning
 * banners. Every field has a default, so WeatherResponse() with no arguments is a complete empty
 * value: zero numbers, empty strings and empty lists. The nullable fields are DailyEntity.skycon,
 * the ChannelEntity texts and both WarningEntity fields. Because every type here is @Parcelize,
 * the whole tree can be put into a Bundle or Intent as one value.
 */
package com.tornebex.weather.live.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The weather of one location; `timestamp` and every `time` are in seconds.
 */
@Parcelize
data class WeatherResponse(
    val timestamp: Long = 0L,
    val cur: CurEntity = CurEntity(),
    val minutely: List<Double> = emptyList(),
    val hourly: HourlyEntity = HourlyEntity(),
    val daily: List<DailyEntity> = emptyList(),
    val alerts: List<AlertEntity> = emptyList(),
    val channel: List<ChannelEntity> = emptyList(),
    val channel2: List<ChannelEntity> = emptyList(),
    val channel3: List<ChannelEntity> = emptyList(),
    val warning: List<WarningEntity> = emptyList(),
) : Parcelable

/** Current conditions. */
@Parcelize
data class CurEntity(
    val skycon: String = "",
    val temperature: Double = 0.0,
    val humidity: Double = 0.0,
    val desc: String = "",
    val windDirection: Double = 0.0,
    val windSpeed: Double = 0.0,
    val cloudrate: Double = 0.0,
    val pres: Double = 0.0,
    val visibility: Double = 0.0,
    val aqi: Double = 0.0,
    val pm25: Double = 0.0,
    val pm10: Double = 0.0,
    val so2: Double = 0.0,
    val no2: Double = 0.0,
    val o3: Double = 0.0,
    val co: Double = 0.0,
) : Parcelable

/**
 * The hourly block: sunup and sundown as text, plus the hourly rows.
 */
@Parcelize
data class HourlyEntity(
    val sunup: String = "",
    val sundown: String = "",
    val list: List<HourlyChildEntity> = emptyList(),
) : Parcelable

/**
 * One hourly row. Its time is in seconds, like the rest of the response.
 */
@Parcelize
data class HourlyChildEntity(
    val time: Long = 0L,
    val skycon: String = "",
    val temperature: Double = 0.0,
    val forecast: Double = 0.0,
) : Parcelable

/**
 * One daily row. Its skycon may be null, unlike in CurEntity and HourlyChildEntity, where it
 * defaults to an empty string.
 */
@Parcelize
data class DailyEntity(
    val time: Long = 0L,
    val skycon: String? = null,
    val uppic: String = "",
    val downpic: String = "",
    val htemp: Double = 0.0,
    val ltemp: Double = 0.0,
    val aqi: Double = 0.0,
    val precipitation: Double = 0.0,
    val forecast: Double = 0.0,
    val windDirection: Double = 0.0,
    val windSpeed: Double = 0.0,
    val pres: Double = 0.0,
    val visibility: Double = 0.0,
) : Parcelable

/** A life index (`type` 1 opens its detail page, 2 a link). */
@Parcelize
data class ChannelEntity(
    val type: Int = 0,
    val name: String = "",
    val tip: String? = null,
    val action: String? = null,
    val href: String? = null,
    val title2: String? = null,
) : Parcelable

/** A disaster-warning banner. */
@Parcelize
data class WarningEntity(
    val img: String? = null,
    val action: String? = null,
) : Parcelable
