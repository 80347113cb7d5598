package com.tornebex.weather.live.data.bean

/** The newest app version: `isupload` 1 = forced, `flag` 1 = no reminder. */
data class UpdateResponse(
    val version: Int = 0,
    val version_str: String = "",
    val downurl: String = "",
    val remark: String = "",
    val isupload: Int = 0,
    val flag: Int = 0,
)
