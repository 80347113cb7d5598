/*
 * An entry of a tools list: a drawable icon resource, a name and a type.
 */
package com.tornebex.weather.live.data.bean

import androidx.annotation.DrawableRes

data class MyToolsResponse(
    @DrawableRes val icon: Int,
    val name: String,
    val type: String,
)
