package app.core.weather.data.cache.store

import app.common.weather.data.config.manager.ConfigManager
import app.weather.cache.WeatherCache
import com.tornebex.weather.live.data.bean.AppConfigResponse
import com.tornebex.weather.live.data.bean.WeatherResponse

/**
 * Where the splash page leaves what it loaded for the pages after it.
 */
class CacheStore private constructor() {

    fun saveAppConfig(appConfig: AppConfigResponse) {
        ConfigManager.config = appConfig
    }

    fun saveWeather(weather: WeatherResponse?) {
        WeatherCache.instance.weather = weather
    }

    companion object {
        val instance: CacheStore by lazy { CacheStore() }
    }
}
