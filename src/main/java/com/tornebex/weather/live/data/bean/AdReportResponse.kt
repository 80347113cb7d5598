package com.tornebex.weather.live.data.bean

/**
 * One ad event sent to the ad report endpoint. Built either with the report's field names, or
 * positionally as (action, platform, placement type, rit id, platform code, status, type).
 */
data class AdReportResponse(
    val action: String,
    val ad_source: String? = null,
    val placement_type: String? = null,
    val unit_id: String? = null,
    val price: String? = null,
    val request_id: String? = null,
    val req_id: String? = null,
    val platform_code: String? = null,
    val status: Int? = null,
    val type: Int? = null,
) {
    constructor(
        action: String,
        platform: String?,
        placementType: String,
        ritId: String?,
        platformCode: String?,
        status: Int,
        type: Int,
    ) : this(
        action = action,
        ad_source = platform,
        placement_type = placementType,
        unit_id = ritId,
        platform_code = platformCode,
        status = status,
        type = type,
    )
}
