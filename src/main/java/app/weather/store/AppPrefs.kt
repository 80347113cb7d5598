/*
 * Exposes app settings and cached data as properties backed by the MmkvHelper key-value store.
 * Each getter reads storage on every access, and each setter writes through immediately. Plain
 * flags, strings and timestamps map directly to MMKV calls with a fallback default. Locations,
 * city history and notification weather are stored as objects and parsed back from JSON with Gson,
 * using the TypeToken subclasses; a failed parse is printed and treated as absent.
 * updateCityHistory is the one place that reads, changes and writes back the city history list.
 */
package app.weather.store

import com.tornebex.common.utils.MmkvHelper
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.ShareWeatherResponse
import com.google.gson.reflect.TypeToken
import com.welsalix.fly.integration.gson.GsonFactory

/**
 * 应用的所有配置都可以在这里找到，包括：
 * - 业务相关
 * - 广告相关
 * - 版本审核相关
 */
object AppPrefs {

    /**
     * These key strings name data already stored on the device, so renaming one makes the matching
     * property fall back to its default.
     */
    private const val KEY_REQUEST_PERMISSION = "REQUEST_PERMISSION"
    private const val KEY_IS_SHOW_PRIVACY = "IS_SHOW_PRIVACY"
    private const val KEY_LAST_SHOW_AD = "LAST_SHOW_AD"

    private const val KEY_LAST_AUDIT_STATUS = "LAST_AUDIT_STATUS"

    private const val KEY_DOWNLOAD_APK_PATH = "DOWNLOAD_APK_PATH"

    private const val KEY_CUR_LOCATION = "CUR_LOCATION"

    private const val KEY_LAST_UPDATE_TIME = "KEY_LAST_UPDATE_TIME"
    private const val KEY_COMPANY_TEM = "COMPANY_TEM"
    private const val KEY_COMPANY_WIND = "COMPANY_WIND"

    private const val KEY_WEATHER_CITY_HISTORY = "WEATHER_CITY_HISTORY"

    private const val KEY_PUSH_SWITCH = "KEY_PUSH_SWITCH"
    private const val KEY_PUSH_AM_SWITCH = "KEY_PUSH_AM_SWITCH"
    private const val KEY_PUSH_PM_SWITCH = "KEY_PUSH_PM_SWITCH"
    private const val KEY_PUSH_AM_TIME = "KEY_PUSH_AM_TIME"
    private const val KEY_PUSH_PM_TIME = "KEY_PUSH_PM_TIME"
    private const val KEY_PUSH_CITY = "KEY_PUSH_CITY"

    private const val KEY_FIRST_ENTER_LUCKY_DRAW = "FIRST_ENTER_LUCKY_DRAW"

    private const val KEY_WIDGET_UPDATE_TIME = "WIDGET_UPDATE_TIME"

    private const val KEY_NOTIFICATION_WEATHER = "NOTIFICATION_WEATHER"

    /**
     * 调用权限请求
     */
    var requestPermission: Boolean
        get() = MmkvHelper.getBoolean(KEY_REQUEST_PERMISSION, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_REQUEST_PERMISSION, value)
        }

    var lastShowAd: Boolean
        get() = MmkvHelper.getBoolean(KEY_LAST_SHOW_AD, false)
        set(value) {
            MmkvHelper.putBoolean(KEY_LAST_SHOW_AD, value)
        }

    /**
     * Like requestPermission, lastAuditStatus, firstEnterLuckyDraw and the push switches, this
     * defaults to true while nothing is stored; lastShowAd instead defaults to false.
     */
    var showPrivacy: Boolean
        get() = MmkvHelper.getBoolean(KEY_IS_SHOW_PRIVACY, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_IS_SHOW_PRIVACY, value)
        }

    /**
     * Falls back to "TEM_C" when nothing is stored; companyWind likewise falls back to
     * "WIND_BEAUFORT".
     */
    var companyTem: String
        get() = MmkvHelper.getString(KEY_COMPANY_TEM) ?: "TEM_C"
        set(value) {
            MmkvHelper.putString(KEY_COMPANY_TEM, value)
        }

    /**
     * Read without an explicit default, so an unset value is whatever MmkvHelper.getLong returns
     * for a missing key; lastUpdateTime behaves the same way.
     */
    var widgetUpdateTime: Long
        get() = MmkvHelper.getLong(KEY_WIDGET_UPDATE_TIME)
        set(value) {
            MmkvHelper.putLong(KEY_WIDGET_UPDATE_TIME, value)
        }

    var companyWind: String
        get() = MmkvHelper.getString(KEY_COMPANY_WIND) ?: "WIND_BEAUFORT"
        set(value) {
            MmkvHelper.putString(KEY_COMPANY_WIND, value)
        }

    /**
     * 更新城市历史记录：添加（不重复）或移除城市
     */
    fun updateCityHistory(locationResponse: LocationResponse, isAdd: Boolean = true) {
        // Entries whose location field is 0 are neither added nor removed.
        if (locationResponse.location == 0) return
        if (isAdd) {
            // cityHistory builds a new list on every read, so this copy must be written back with
            // putObject for the change to persist.
            val history = cityHistory
            // Deduplicates by sid: an existing city stays where it is, and a new one goes to the
            // front. For example, adding B to [A] stores [B, A], and adding A again stores
            // nothing.
            if (history.any { it.sid == locationResponse.sid }.not()) {
                history.add(
                    0,
                    locationResponse
                )
                MmkvHelper.putObject(KEY_WEATHER_CITY_HISTORY, history)
            }
        } else {
            // Removes every entry with the same sid and writes the result even when nothing
            // matched.
            MmkvHelper.putObject(
                KEY_WEATHER_CITY_HISTORY,
                cityHistory.filterNot { it.sid == locationResponse.sid })
        }
    }

    var downloadApkPath: String?
        get() = MmkvHelper.getString(KEY_DOWNLOAD_APK_PATH)
        set(value) {
            MmkvHelper.putString(KEY_DOWNLOAD_APK_PATH, value)
        }

    /**
     * A missing key, a null parse result or JSON that Gson cannot parse all give a new empty list.
     * Because each read returns a fresh list, mutating the result alone does not change storage.
     */
    val cityHistory: MutableList<LocationResponse>
        get() {
            var list: MutableList<LocationResponse>? = null
            val json = MmkvHelper.getString(KEY_WEATHER_CITY_HISTORY)
            if (json != null) {
                try {
                    list = GsonFactory.getGson().fromJson(json, CityHistoryToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return list ?: mutableListOf()
        }

    /**
     * The getter expects the stored string to be JSON for a LocationResponse, and returns null
     * when the key is missing or the parse throws.
     */
    var curLocation: LocationResponse?
        set(value) {
            MmkvHelper.putObject(KEY_CUR_LOCATION, value)
        }
        get() {
            var location: LocationResponse? = null
            val json = MmkvHelper.getString(KEY_CUR_LOCATION)
            if (json != null) {
                try {
                    location = GsonFactory.getGson().fromJson(json, CurrentLocationToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return location
        }

    /**
     * These subclasses capture the full generic type so Gson can deserialize
     * MutableList<LocationResponse> despite type erasure; CurrentLocationToken and PushCityToken
     * describe the same type under different names.
     */
    class CityHistoryToken : TypeToken<MutableList<LocationResponse>>()

    class CurrentLocationToken : TypeToken<LocationResponse>()

    class ShareWeatherToken : TypeToken<ShareWeatherResponse>()

    class PushCityToken : TypeToken<LocationResponse>()

    var firstEnterLuckyDraw: Boolean
        get() = MmkvHelper.getBoolean(KEY_FIRST_ENTER_LUCKY_DRAW, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_FIRST_ENTER_LUCKY_DRAW, value)
        }

    var lastUpdateTime: Long
        get() = MmkvHelper.getLong(KEY_LAST_UPDATE_TIME)
        set(value) {
            MmkvHelper.putLong(KEY_LAST_UPDATE_TIME, value)
        }

    /**
     * Uses the same read pattern as curLocation: the stored JSON is parsed as
     * ShareWeatherResponse, giving null if it is absent or cannot be parsed.
     */
    var notificationWeather: ShareWeatherResponse?
        get() {
            var weather: ShareWeatherResponse? = null
            val json = MmkvHelper.getString(KEY_NOTIFICATION_WEATHER)
            if (json != null) {
                try {
                    weather = GsonFactory.getGson().fromJson(json, ShareWeatherToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return weather
        }
        set(value) {
            MmkvHelper.putObject(KEY_NOTIFICATION_WEATHER, value)
        }

    var lastAuditStatus: Boolean
        get() = MmkvHelper.getBoolean(KEY_LAST_AUDIT_STATUS, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_LAST_AUDIT_STATUS, value)
        }

    var pushSwitch: Boolean
        get() = MmkvHelper.getBoolean(KEY_PUSH_SWITCH, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_PUSH_SWITCH, value)
        }

    var pushAmSwitch: Boolean
        get() = MmkvHelper.getBoolean(KEY_PUSH_AM_SWITCH, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_PUSH_AM_SWITCH, value)
        }

    var pushPmSwitch: Boolean
        get() = MmkvHelper.getBoolean(KEY_PUSH_PM_SWITCH, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_PUSH_PM_SWITCH, value)
        }

    /**
     * The default reminder times are "07:30" and "19:30" in HH:mm, and the setters store any
     * string without checking its format.
     */
    var pushAmTime: String
        get() = MmkvHelper.getString(KEY_PUSH_AM_TIME) ?: "07:30"
        set(value) {
            MmkvHelper.putString(KEY_PUSH_AM_TIME, value)
        }

    var pushPmTime: String
        get() = MmkvHelper.getString(KEY_PUSH_PM_TIME) ?: "19:30"
        set(value) {
            MmkvHelper.putString(KEY_PUSH_PM_TIME, value)
        }

    /**
     * Stored separately from curLocation under its own key, with the same JSON parse and null
     * fallback.
     */
    var pushCity: LocationResponse?
        set(value) {
            MmkvHelper.putObject(KEY_PUSH_CITY, value)
        }
        get() {
            var city: LocationResponse? = null
            val json = MmkvHelper.getString(KEY_PUSH_CITY)
            if (json != null) {
                try {
                    city = GsonFactory.getGson().fromJson(json, PushCityToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return city
        }
}
