package com.tornebex.weather.live.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A push message; `category` tells its kind, `timestamp` in seconds. */
@Parcelize
data class UMPushResponse(
    val category: String = "",
    val code: Int = 0,
    val title: String? = null,
    val body: String? = null,
    val href: String = "",
    val timestamp: Long = 0L,
) : Parcelable
