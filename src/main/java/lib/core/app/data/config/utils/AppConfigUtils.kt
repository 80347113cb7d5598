package lib.core.app.data.config.utils

import app.common.weather.data.config.manager.ConfigManager
import com.tornebex.weather.live.data.bean.AppConfigResponse

/** The app config the server sent, and what follows from it. */
object AppConfigUtils {

    @JvmStatic
    fun getConfigContent(): AppConfigResponse = ConfigManager.config

    /** Whether the back key is held while a splash ad shows over the main page. */
    @JvmStatic
    fun shouldInterceptBack(): Boolean = ConfigManager.isSplashAdShowing
}
