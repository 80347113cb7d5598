/*
 * These top-level functions pass straight through to WeatherFormatter, so widget code can call
 * them without the object prefix. None adds logic of its own.
 */
package lib.weather.common.core.helper

import androidx.annotation.DrawableRes
import app.weather.store.WeatherFormatter

/*
 * The widget's names for [WeatherFormatter]'s texts and icons.
 */

@DrawableRes
fun getSkyconIcon(skycon: String?): Int = WeatherFormatter.getSkyconIcon(skycon)

fun getSkyconText(skycon: String?): String = WeatherFormatter.getSkyconText(skycon)

fun formatTemperature(celsius: Double): String = WeatherFormatter.formatTemperature(celsius)

fun formatTemperatureValue(celsius: Double): String = WeatherFormatter.formatTemperatureValue(celsius)
