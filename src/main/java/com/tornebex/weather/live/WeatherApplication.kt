package com.tornebex.weather.live

import com.blankj.utilcode.util.Utils
import com.welsalix.navigation.FlyApplication

/**
 * The app's Application: the process-wide view-model store of [FlyApplication], and blankj's
 * [Utils] set up before any page runs. The SDKs start later, after the privacy consent
 * (SplashActivity.showAd).
 */
class WeatherApplication : FlyApplication() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
