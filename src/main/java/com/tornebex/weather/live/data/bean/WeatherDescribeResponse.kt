/*
 * A mutable drawable icon with title and description text, 0 and empty by default.
 */
package com.tornebex.weather.live.data.bean

import androidx.annotation.DrawableRes

class WeatherDescribeResponse {
    @DrawableRes
    var icon: Int = 0
    var title: String = ""
    var describe: String = ""
}
