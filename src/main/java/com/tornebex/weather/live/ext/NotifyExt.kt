/*
 * Both name a location through locationText; null yields an empty string.
 */
package com.tornebex.weather.live.ext

import com.tornebex.weather.live.data.bean.LocationResponse

fun LocationResponse?.locationName(): String = locationText(this)

fun LocationResponse.getLocationName(): String = locationText(this)
