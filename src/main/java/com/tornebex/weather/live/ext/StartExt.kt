package com.tornebex.weather.live.ext

import com.tornebex.weather.live.data.bean.UMPushResponse
import com.welsalix.fly.integration.gson.GsonFactory
import org.json.JSONObject

/** This object as JSON, through the app's Gson. */
fun Any?.toJson(): String = GsonFactory.getGson().toJson(this)

/**
 * A push message from its JSON form: title and text from `body`, the app's fields (`category`,
 * `code`, `href`, `timestamp`) from `extra`; null without a `body`.
 */
fun JSONObject.parseUMPushResponse(): UMPushResponse? {
    val body = optJSONObject("body") ?: return null
    val extra = optJSONObject("extra") ?: JSONObject()
    return UMPushResponse(
        category = extra.optString("category"),
        code = extra.optInt("code"),
        title = if (body.has("title")) body.optString("title") else null,
        body = if (body.has("text")) body.optString("text") else null,
        href = extra.optString("href"),
        timestamp = extra.optLong("timestamp"),
    )
}
