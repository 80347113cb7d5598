/*
 * Receiver-style wrappers that each pass their receiver straight to one WeatherFormatter method
 * and return its result, adding no logic of their own. Several names share a target: formatTemp,
 * formatTemperature, currentTemperatureText and dailyTemperatureText all reach formatTemperature,
 * and the two wind-direction names both reach formatWindDirection.
 */
package app.weather.store

import androidx.annotation.DrawableRes

/*
 * Extension forms of [WeatherFormatter], as the adapters and pages call them.
 */

@DrawableRes
fun String?.getSkyconIcon(): Int = WeatherFormatter.getSkyconIcon(this)

/**
 * A null receiver is handed on as is, so WeatherFormatter decides what null yields.
 */
fun String?.getSkyconText(): String = WeatherFormatter.getSkyconText(this)

fun String?.skyconText(): String = WeatherFormatter.skyconText(this)

fun Double.formatTemp(): String = WeatherFormatter.formatTemperature(this)

fun Double.formatTemperature(): String = WeatherFormatter.formatTemperature(this)

/**
 * Goes to WeatherFormatter.temperatureText, not formatTemperature, unlike the four temperature
 * forms around it.
 */
fun Double.temperatureText(): String = WeatherFormatter.temperatureText(this)

fun Double.currentTemperatureText(): String = WeatherFormatter.formatTemperature(this)

fun Double.dailyTemperatureText(): String = WeatherFormatter.formatTemperature(this)

fun Double.windDirectionText(): String = WeatherFormatter.formatWindDirection(this)

fun Double.windSpeedText(): String = WeatherFormatter.formatWindSpeed(this)

fun Double.formatWindDirectionText(): String = WeatherFormatter.formatWindDirection(this)

fun Double.formatWindLevelText(): String = WeatherFormatter.formatWindLevel(this)

fun Double.aqiText(): String = WeatherFormatter.aqiDesc(this)

fun Double.getAirLevel(): String = WeatherFormatter.getAqiLevel(this)

@DrawableRes
fun Double.getAirLevelBackground(): Int = WeatherFormatter.getAqiBackground(this)
