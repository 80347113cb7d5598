package app.weather.cache

import com.tornebex.weather.live.data.bean.WeatherResponse

/**
 * The weather loaded on the splash page for the located city, handed to the first weather page
 * (which clears it once shown), and the sky condition of the page on screen.
 */
class WeatherCache private constructor() {

    @Volatile
    var weather: WeatherResponse? = null

    @Volatile
    var skycon: String = ""

    companion object {
        val instance: WeatherCache by lazy { WeatherCache() }
    }
}
