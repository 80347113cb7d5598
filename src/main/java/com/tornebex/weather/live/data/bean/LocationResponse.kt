package com.tornebex.weather.live.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A city: the located one (`location == 0`, filled from the location fix) or one the user added.
 * The weather fields (`skycon`, temperatures) come from the city list endpoints.
 */
@Parcelize
class LocationResponse(
    var locationType: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String = "",
    var city: String = "",
    var cityCode: String = "",
    var adCode: String = "",
    var accuracy: Float = 0f,
    var district: String? = null,
    var street: String = "",
    var streetNum: String = "",
    var province: String = "",
    var country: String = "",
    var aoiName: String = "",
    var location: Int = 1,
    var date: String = "",
    var sid: Int = 0,
    var zt: String = "",
    var skycon: String = "",
    var minTemp: Double = 0.0,
    var maxTemp: Double = 0.0,
    var temp: Double = 0.0,
    var isPushSelect: Boolean = false,
) : Parcelable
