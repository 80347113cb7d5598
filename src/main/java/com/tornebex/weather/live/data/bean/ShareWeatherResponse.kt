/*
 * A Parcelable pair of a location and its weather, either of which may be null.
 */
package com.tornebex.weather.live.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareWeatherResponse(
    val locationResponse: LocationResponse? = null,
    val weatherResponse: WeatherResponse? = null,
) : Parcelable
