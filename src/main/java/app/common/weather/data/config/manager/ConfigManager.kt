package app.common.weather.data.config.manager

import com.tornebex.weather.live.data.bean.AppConfigResponse

/**
 * The ad timings and types the server's app config sets (times in seconds). It holds the defaults
 * until [app.core.weather.data.cache.store.CacheStore.saveAppConfig] fills it.
 */
object ConfigManager {

    @Volatile
    var config: AppConfigResponse = AppConfigResponse()

    /** Whether a splash ad is on screen over the main page. */
    @Volatile
    var isSplashAdShowing: Boolean = false
}
