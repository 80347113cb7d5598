package com.tornebex.weather.live.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A weather alert; `pubtimestamp` in seconds. */
@Parcelize
class AlertEntity(
    var code: String = "",
    var title: String? = null,
    var description: String? = null,
    var pubtimestamp: Long = 0L,
) : Parcelable
