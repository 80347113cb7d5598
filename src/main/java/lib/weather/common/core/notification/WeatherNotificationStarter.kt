package lib.weather.common.core.notification

import android.app.Service
import app.notify.startWeatherNotification
import com.tornebex.weather.live.data.bean.ShareWeatherResponse

/** Puts [service] in the foreground with the permanent weather notification. */
fun startWeatherNotification(service: Service, response: ShareWeatherResponse? = null) {
    service.startWeatherNotification(response)
}
