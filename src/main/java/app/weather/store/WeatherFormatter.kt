/*
 * Turns raw weather values into display text, drawables and colours. Sky codes are trimmed and
 * upper-cased, then looked up in one table with an unknown fallback. Temperatures in °C and wind
 * in km/h are converted with the AppPrefs unit choices, read at every call. AQI and the six
 * pollutants go through levelOf against five ascending bounds; the resulting index 0 to 5 picks
 * the level name, colour, background and suggestion alike. Alert codes split into two type digits
 * and two level digits. Many functions only forward to another.
 */
package app.weather.store

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.tornebex.weather.live.R
import kotlin.math.roundToInt

/**
 * Texts, icons and colours for the weather data: sky conditions (skycon codes such as
 * `CLEAR_DAY` or `LIGHT_RAIN`), temperatures and wind in the units chosen on the unit page
 * ([AppPrefs.companyTem], [AppPrefs.companyWind]), air quality (China's AQI levels), pollutants,
 * weather alerts (code = two digits of type + two digits of level) and life indexes.
 */
object WeatherFormatter {

    /**
     * Shown in place of a missing or blank tip.
     */
    private const val NONE = "-"

    /**
     * The four display values one sky code maps to; icon, bg and color are resource ids.
     */
    private class Skycon(
        val text: String,
        @DrawableRes val icon: Int,
        @DrawableRes val bg: Int,
        @ColorRes val color: Int,
    )

    /**
     * Keys are upper-case and match only after skycon() normalises the code. Codes may share
     * drawables: PARTLY_CLOUDY_NIGHT uses the clear-night background and colour.
     */
    private val skycons = mapOf(
        "CLEAR_DAY" to Skycon("晴", R.drawable.skycon_clear_day, R.drawable.weather_bg_clear_day, R.color.skycon_clear_day),
        "CLEAR_NIGHT" to Skycon("晴", R.drawable.skycon_clear_night, R.drawable.weather_bg_clear_night, R.color.skycon_clear_night),
        "PARTLY_CLOUDY_DAY" to Skycon("多云", R.drawable.skycon_partly_cloudy_day, R.drawable.weather_bg_cloudy, R.color.skycon_cloudy),
        "PARTLY_CLOUDY_NIGHT" to Skycon("多云", R.drawable.skycon_partly_cloudy_night, R.drawable.weather_bg_clear_night, R.color.skycon_clear_night),
        "CLOUDY" to Skycon("阴", R.drawable.skycon_cloudy, R.drawable.weather_bg_cloudy, R.color.skycon_cloudy),
        "LIGHT_HAZE" to Skycon("轻度雾霾", R.drawable.skycon_haze, R.drawable.weather_bg_haze, R.color.skycon_haze),
        "MODERATE_HAZE" to Skycon("中度雾霾", R.drawable.skycon_haze, R.drawable.weather_bg_haze, R.color.skycon_haze),
        "HEAVY_HAZE" to Skycon("重度雾霾", R.drawable.skycon_haze, R.drawable.weather_bg_haze, R.color.skycon_haze),
        "LIGHT_RAIN" to Skycon("小雨", R.drawable.skycon_light_rain, R.drawable.weather_bg_rain, R.color.skycon_rain),
        "MODERATE_RAIN" to Skycon("中雨", R.drawable.skycon_moderate_rain, R.drawable.weather_bg_rain, R.color.skycon_rain),
        "HEAVY_RAIN" to Skycon("大雨", R.drawable.skycon_heavy_rain, R.drawable.weather_bg_rain, R.color.skycon_rain),
        "STORM_RAIN" to Skycon("暴雨", R.drawable.skycon_storm_rain, R.drawable.weather_bg_rain, R.color.skycon_rain),
        "FOG" to Skycon("雾", R.drawable.skycon_fog, R.drawable.weather_bg_fog, R.color.skycon_fog),
        "LIGHT_SNOW" to Skycon("小雪", R.drawable.skycon_light_snow, R.drawable.weather_bg_snow, R.color.skycon_snow),
        "MODERATE_SNOW" to Skycon("中雪", R.drawable.skycon_moderate_snow, R.drawable.weather_bg_snow, R.color.skycon_snow),
        "HEAVY_SNOW" to Skycon("大雪", R.drawable.skycon_heavy_snow, R.drawable.weather_bg_snow, R.color.skycon_snow),
        "STORM_SNOW" to Skycon("暴雪", R.drawable.skycon_storm_snow, R.drawable.weather_bg_snow, R.color.skycon_snow),
        "DUST" to Skycon("浮尘", R.drawable.skycon_dust, R.drawable.weather_bg_dust, R.color.skycon_dust),
        "SAND" to Skycon("沙尘", R.drawable.skycon_sand, R.drawable.weather_bg_dust, R.color.skycon_dust),
        "WIND" to Skycon("大风", R.drawable.skycon_wind, R.drawable.weather_bg_cloudy, R.color.skycon_cloudy),
    )

    /**
     * Used for null, blank and unlisted codes: text 未知 over the clear-day background.
     */
    private val unknownSkycon =
        Skycon("未知", R.drawable.skycon_unknown, R.drawable.weather_bg_clear_day, R.color.skycon_clear_day)

    /**
     * For example, " light_rain " becomes LIGHT_RAIN and gives 小雨. uppercase() is
     * locale-independent, so the device language cannot change the key. A null code looks up a
     * null key, which misses.
     */
    private fun skycon(code: String?): Skycon = skycons[code?.trim()?.uppercase()] ?: unknownSkycon

    // ---- sky condition ----

    fun skyconText(skycon: String?): String = skycon(skycon).text

    /**
     * This and the next two are other names for skyconText.
     */
    fun skyconDesc(skycon: String?): String = skyconText(skycon)

    fun getSkyconText(skycon: String?): String = skyconText(skycon)

    fun formatSkycon(skycon: String?): String = skyconText(skycon)

    @DrawableRes
    fun skyconIcon(skycon: String?): Int = skycon(skycon).icon

    @DrawableRes
    fun getSkyconIcon(skycon: String?): Int = skyconIcon(skycon)

    /** The page background for the sky condition. */
    @DrawableRes
    fun bgPicId(skycon: String?): Int = skycon(skycon).bg

    /**
     * A colour resource id, not a resolved colour; unlike aqiColor, it must still be resolved
     * against a context.
     */
    @ColorRes
    fun getSkyconColorRes(skycon: String?): Int = skycon(skycon).color

    // ---- temperature (stored in °C) ----

    private fun isFahrenheit(): Boolean = AppPrefs.companyTem == "TEM_F"

    /** The temperature as a whole number in the chosen unit, e.g. "23". */
    fun formatTemperatureValue(celsius: Double): String {
        // In Fahrenheit, 23 °C is 73.4 and prints as 73. roundToInt rounds halves up, so -0.5
        // gives 0, and it throws on NaN.
        val value = if (isFahrenheit()) celsius * 9 / 5 + 32 else celsius
        return value.roundToInt().toString()
    }

    /** e.g. "23°" (Celsius) or "73°F". */
    fun formatTemperature(celsius: Double): String =
        formatTemperatureValue(celsius) + if (isFahrenheit()) "°F" else "°"

    /**
     * This and the next two only forward to formatTemperature.
     */
    fun temperatureText(celsius: Double): String = formatTemperature(celsius)

    fun lowTempText(celsius: Double): String = formatTemperature(celsius)

    fun highTempText(celsius: Double): String = formatTemperature(celsius)

    // ---- wind (direction in degrees, speed in km/h) ----

    private val directions = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    fun formatWindDirection(degree: Double): String {
        // Brings any angle into the range 0 up to 360: -90 gives 270, and 450 gives 90.
        val normalized = ((degree % 360) + 360) % 360
        // Adding 22.5 centres each 45° sector on its direction, and % 8 folds 337.5 and above back
        // to 北风. For example, 100° gives 122.5 / 45 = 2.7, index 2, 东风; 350° gives index 8, which
        // becomes 0.
        return directions[((normalized + 22.5) / 45).toInt() % 8]
    }

    /** Beaufort scale upper bounds in m/s for the levels 0 … 16; above the last is level 17. */
    private val beaufortBounds =
        doubleArrayOf(0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7, 37.0, 41.5, 46.2, 51.0, 56.1)

    fun windLevel(kmPerHour: Double): Int {
        val metersPerSecond = kmPerHour / 3.6
        // Strictly below, so a speed equal to a bound moves up a level. For example, 20 km/h is
        // 5.56 m/s; the first bound above it is 8.0 at index 4, giving 4级.
        val index = beaufortBounds.indexOfFirst { metersPerSecond < it }
        // -1 means faster than 56.1 m/s, which is reported as level 17.
        return if (index == -1) beaufortBounds.size else index
    }

    fun formatWindLevel(kmPerHour: Double): String = "${windLevel(kmPerHour)}级"

    /** The speed in the unit chosen on the unit page (Beaufort level by default). */
    fun formatWindSpeed(kmPerHour: Double): String = when (AppPrefs.companyWind) {
        "WIND_KM" -> "${kmPerHour.roundToInt()}km/h"
        "WIND_MILE" -> "${(kmPerHour / 1.609344).roundToInt()}mph"
        "WIND_M" -> "${(kmPerHour / 3.6).roundToInt()}m/s"
        "WIND_KT" -> "${(kmPerHour / 1.852).roundToInt()}kn"
        else -> formatWindLevel(kmPerHour)
    }

    // ---- air quality ----

    private val aqiLevels = arrayOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")

    /**
     * One drawable per AQI level, in the order of aqiLevels.
     */
    private val aqiBackgrounds = intArrayOf(
        R.drawable.aqi_level_1_bg, R.drawable.aqi_level_2_bg, R.drawable.aqi_level_3_bg,
        R.drawable.aqi_level_4_bg, R.drawable.aqi_level_5_bg, R.drawable.aqi_level_6_bg,
    )

    /**
     * ARGB colour ints for levels 0 to 5, shared by AQI and every pollutant; toInt() turns the
     * Long literals into Int and keeps their bits.
     */
    private val levelColors = intArrayOf(
        0xFF59D78E.toInt(), 0xFFF5C142.toInt(), 0xFFFF9A3C.toInt(),
        0xFFEA625D.toInt(), 0xFFA0528E.toInt(), 0xFF7E2F3C.toInt(),
    )

    /** The AQI level index 0 … 5 (优 … 严重污染). */
    fun aqiLevel(aqi: Double): Int = levelOf(aqi, doubleArrayOf(50.0, 100.0, 150.0, 200.0, 300.0))

    /**
     * For AQI 57, the first bound at or above it is 100 at index 1, so 良. Exactly 50 still gives
     * 优, and anything above 300 gives 严重污染.
     */
    fun aqiDesc(aqi: Double): String = aqiLevels[aqiLevel(aqi)]

    /**
     * This and getAqiText are other names for aqiDesc.
     */
    fun getAqiLevel(aqi: Double): String = aqiDesc(aqi)

    fun getAqiText(aqi: Double): String = aqiDesc(aqi)

    /** The value and level, e.g. "57 良". */
    fun formatAqi(aqi: Double): String = "${aqi.toInt()} ${aqiDesc(aqi)}"

    @DrawableRes
    fun aqiBackground(aqi: Double): Int = aqiBackgrounds[aqiLevel(aqi)]

    /**
     * This and getAqiBackground only forward to aqiBackground.
     */
    @DrawableRes
    fun aqiTodayBackground(aqi: Double): Int = aqiBackground(aqi)

    @DrawableRes
    fun getAqiBackground(aqi: Double): Int = aqiBackground(aqi)

    /**
     * A ready colour int from levelColors, with no resource lookup.
     */
    @ColorInt
    fun aqiColor(aqi: Double): Int = levelColors[aqiLevel(aqi)]

    /**
     * The same drawable for every value.
     */
    @DrawableRes
    fun aqiIcon(aqi: Double): Int = R.drawable.aqi_white

    // ---- pollutants (µg/m³, CO in mg/m³; China's IAQI breakpoints) ----

    private val pollutionSuggestions = arrayOf(
        "空气很好，可以外出活动",
        "空气较好，极少数敏感人群应减少户外活动",
        "敏感人群应减少长时间、高强度的户外活动",
        "儿童、老年人及心脏病、呼吸系统疾病患者应减少户外活动",
        "一般人群应减少户外运动，敏感人群应留在室内",
        "一般人群应避免户外活动，敏感人群应留在室内",
    )

    /**
     * Each array holds the inclusive tops of levels 0 to 4; anything above the last is level 5. A
     * PM2.5 of 35 is 优, and 36 is 良.
     */
    private val pm25Bounds = doubleArrayOf(35.0, 75.0, 115.0, 150.0, 250.0)
    private val pm10Bounds = doubleArrayOf(50.0, 150.0, 250.0, 350.0, 420.0)
    private val so2Bounds = doubleArrayOf(50.0, 150.0, 475.0, 800.0, 1600.0)
    private val no2Bounds = doubleArrayOf(40.0, 80.0, 180.0, 280.0, 565.0)
    private val o3Bounds = doubleArrayOf(160.0, 200.0, 300.0, 400.0, 800.0)
    private val coBounds = doubleArrayOf(2.0, 4.0, 14.0, 24.0, 36.0)

    /**
     * Gives the index of the first bound the value does not exceed, or bounds.size when it exceeds
     * them all. With five bounds that is 0 to 5, which fits the six-entry arrays. Values below
     * zero give 0. NaN fails every comparison and gives 5.
     */
    private fun levelOf(value: Double, bounds: DoubleArray): Int {
        val index = bounds.indexOfFirst { value <= it }
        return if (index == -1) bounds.size else index
    }

    /**
     * For a PM2.5 of 80, the first bound at or above it is 115 at index 2, so 轻度污染 with the third
     * colour and suggestion.
     */
    fun pm25Level(value: Double): String = aqiLevels[levelOf(value, pm25Bounds)]
    fun pm25Color(value: Double): Int = levelColors[levelOf(value, pm25Bounds)]
    fun pm25Suggestion(value: Double): String = pollutionSuggestions[levelOf(value, pm25Bounds)]

    fun pm10Level(value: Double): String = aqiLevels[levelOf(value, pm10Bounds)]
    fun pm10Color(value: Double): Int = levelColors[levelOf(value, pm10Bounds)]
    fun pm10Suggestion(value: Double): String = pollutionSuggestions[levelOf(value, pm10Bounds)]

    fun so2Level(value: Double): String = aqiLevels[levelOf(value, so2Bounds)]
    fun so2Color(value: Double): Int = levelColors[levelOf(value, so2Bounds)]
    fun so2Suggestion(value: Double): String = pollutionSuggestions[levelOf(value, so2Bounds)]

    /**
     * An NO2 of 40 sits on the first bound and stays 优; 41 gives 良.
     */
    fun no2Level(value: Double): String = aqiLevels[levelOf(value, no2Bounds)]
    fun no2Color(value: Double): Int = levelColors[levelOf(value, no2Bounds)]
    fun no2Suggestion(value: Double): String = pollutionSuggestions[levelOf(value, no2Bounds)]

    /**
     * An O3 of 180 falls under 200, index 1, so 良.
     */
    fun o3Level(value: Double): String = aqiLevels[levelOf(value, o3Bounds)]
    fun o3Color(value: Double): Int = levelColors[levelOf(value, o3Bounds)]
    fun o3Suggestion(value: Double): String = pollutionSuggestions[levelOf(value, o3Bounds)]

    /**
     * A CO of 3.5 mg/m³ is at most 4.0, index 1, so 良.
     */
    fun coLevel(value: Double): String = aqiLevels[levelOf(value, coBounds)]
    fun coColor(value: Double): Int = levelColors[levelOf(value, coBounds)]
    fun coSuggestion(value: Double): String = pollutionSuggestions[levelOf(value, coBounds)]

    // ---- weather alerts ----

    private val alertTypes = mapOf(
        "01" to "台风", "02" to "暴雨", "03" to "暴雪", "04" to "寒潮", "05" to "大风", "06" to "沙尘暴",
        "07" to "高温", "08" to "干旱", "09" to "雷电", "10" to "冰雹", "11" to "霜冻", "12" to "大雾",
        "13" to "霾", "14" to "道路结冰", "15" to "森林火险", "16" to "雷雨大风", "17" to "春季沙尘天气趋势",
        "18" to "沙尘",
    )

    /**
     * Keyed like alertTypes; 17 and 18 reuse the sandstorm icon of 06.
     */
    private val alertIcons = mapOf(
        "01" to R.drawable.alert_typhoon, "02" to R.drawable.alert_rainstorm, "03" to R.drawable.alert_snowstorm,
        "04" to R.drawable.alert_cold_wave, "05" to R.drawable.alert_gale, "06" to R.drawable.alert_sandstorm,
        "07" to R.drawable.alert_heat, "08" to R.drawable.alert_drought, "09" to R.drawable.alert_lightning,
        "10" to R.drawable.alert_hail, "11" to R.drawable.alert_frost, "12" to R.drawable.alert_fog,
        "13" to R.drawable.alert_haze, "14" to R.drawable.alert_road_icing, "15" to R.drawable.alert_forest_fire,
        "16" to R.drawable.alert_thunder_gust, "17" to R.drawable.alert_sandstorm, "18" to R.drawable.alert_sandstorm,
    )

    private val alertLevels = mapOf("01" to "蓝色", "02" to "黄色", "03" to "橙色", "04" to "红色")

    /**
     * Keyed like alertLevels; getAlertLevelBackground falls back to a default drawable for any
     * other key.
     */
    private val alertLevelBackgrounds = mapOf(
        "01" to R.drawable.alert_level_blue_bg, "02" to R.drawable.alert_level_yellow_bg,
        "03" to R.drawable.alert_level_orange_bg, "04" to R.drawable.alert_level_red_bg,
    )

    /** The icon of the alert type: [code] is the full code or just its two type digits. */
    @DrawableRes
    fun getAlertIcon(code: String): Int = alertIcons[code.take(2)] ?: R.drawable.alert_default

    /** The background of the alert level: [level] is the two level digits. */
    @DrawableRes
    fun getAlertLevelBackground(level: String): Int =
        alertLevelBackgrounds[level] ?: R.drawable.alert_level_default_bg

    /** e.g. "0202" gives "暴雨黄色预警". */
    fun getAlertText(code: String): String {
        // take(2) returns the whole string when it is shorter, so a one-character code finds no
        // type. An unknown type gives an empty name.
        val type = alertTypes[code.take(2)] ?: ""
        // The level is read only from codes of four or more characters, and later characters are
        // ignored. For example, "02" gives 暴雨预警, and "9904" gives 红色预警.
        val level = if (code.length >= 4) alertLevels[code.substring(2, 4)] ?: "" else ""
        return "$type${level}预警"
    }

    fun alertText(code: String): String = getAlertText(code)

    // ---- life indexes and other texts ----

    private val tipSeparators = charArrayOf('，', '。', ',', ';', '；')

    /** The short verdict that opens a life-index tip: "适宜，天气较好" gives "适宜". */
    fun getLifeTitle(tip: String?): String {
        // Null, empty and whitespace-only tips all give -.
        if (tip.isNullOrBlank()) return NONE
        // Position of the first full- or half-width comma or semicolon, or full-width full stop;
        // -1 when there is none.
        val end = tip.indexOfAny(tipSeparators)
        // end > 0 keeps the whole tip when there is no separator (-1) or the tip starts with one
        // (0).
        return if (end > 0) tip.substring(0, end) else tip
    }

    /** The advice after the verdict: "适宜，天气较好" gives "天气较好"; a tip of one part is given whole. */
    fun getLifeTip(tip: String?): String {
        if (tip.isNullOrBlank()) return NONE
        val end = tip.indexOfAny(tipSeparators)
        // A separator as the last character also keeps the whole tip: "适宜。" gives "适宜。".
        return if (end > 0 && end < tip.length - 1) tip.substring(end + 1) else tip
    }

    /**
     * Trims first, so a whitespace-only tip gives -.
     */
    fun formatTip(tip: String): String = tip.trim().ifEmpty { NONE }

    fun formatUvIndex(tip: String?): String = tip?.let { formatTip(it) } ?: NONE

    /**
     * Null gives an empty string; any other text, even blank, is returned unchanged.
     */
    fun toSafeText(text: String?): String = text ?: ""
}
