/*
 * Assembles query parameters for GET requests. commonParams reads device, app and channel values
 * afresh on every call, and locationParams turns an optional LocationResponse into coordinates.
 * buildUrl merges the common set first, then each extra set in argument order, before FlyHttpUtils
 * renders the final URL. Nothing is cached, so values such as network type reflect the moment of
 * the call.
 */
package app.network.params

import com.tornebex.common.app.CommonConfig
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.data.bean.LocationResponse
import app.weather.store.AppPrefs
import com.welsalix.fly.http.model.HttpParams
import com.welsalix.fly.http.utils.FlyHttpUtils

/**
 * 请求参数构建工具类，用于构建通用参数和定位相关参数。
 */
object WeatherRequestParams {

    /**
     * 构建包含多个通用参数的 HttpParams 对象。
     */
    fun commonParams(): HttpParams = HttpParams().apply {
        put("guid", Config.getGuid())
        put("ver", CommonConfig.getVersionName())
        put("systemver", CommonConfig.getSystemVersion())
        put("bid", CommonConfig.getPackageName())
        put("device", CommonConfig.getDeviceId())
        put("chl", "android")
        put("language", CommonConfig.getLanguage())
        put("locale", CommonConfig.getLocale())
        put("zone", CommonConfig.getTimeZone())
        put("net", CommonConfig.getNetworkType())
        put("mt", "2")
        put("channel", Config.getChannel())
        put("hw", "0")
        // With no saved current location, this sends "0".
        put("location", "${AppPrefs.curLocation?.locationType ?: 0}")
        put("devicename", CommonConfig.getDeviceName())
    }

    /**
     * 构建与定位相关的 HttpParams 对象。
     */
    fun locationParams(response: LocationResponse?, sequence: Int = 0): HttpParams = HttpParams().apply {
        if (response != null) {
            put("latitude", "${response.latitude}")
            put("longitude", "${response.longitude}")
            put("location", "${response.location}")
            put("sequence", "$sequence")
        } else {
            // A null response still sends all four keys, each as "0", so the server always sees
            // the same set of fields.
            put("latitude", "0")
            put("longitude", "0")
            put("location", "0")
            put("sequence", "0")
        }
    }

    /** 将基础 URL 与通用参数及指定的参数集组装为带 query 的 GET 地址。 */
    fun buildUrl(url: String, vararg httpParams: HttpParams): String {
        // Both commonParams and locationParams write a location key, so which value reaches the
        // URL depends on how HttpParams.put treats a repeated key.
        val mergedParams = HttpParams()
        mergedParams.put(commonParams())
        httpParams.forEach { param ->
            mergedParams.put(param)
        }
        return FlyHttpUtils.createUrlFromParams(url, mergedParams.urlParamsMap)
    }
}
