/*
 * Keeps the big widget current from a background service. On creation it starts the weather
 * notification, draws the widget once, and registers for time tick, time zone and time change
 * broadcasts. Each broadcast redraws the widget, fetching weather first when nothing is cached or
 * when UPDATE_INTERVAL has passed since the time stored in AppPrefs.widgetUpdateTime. Each start
 * command also refreshes the notification with any ShareWeatherResponse passed under EXTRA_PARAM.
 */
package com.tornebex.weather.live.ui.widgets

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import com.tornebex.weather.live.data.bean.ShareWeatherResponse
import app.notify.EXTRA_PARAM
import app.weather.store.AppPrefs
import lib.weather.common.core.notification.startWeatherNotification

class WidgetService : Service() {
    /**
     * Created lazily, so the registration in onCreate uses a single receiver instance.
     */
    private val timeTickReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                Log.e("WidgetLog", "onReceive================")
                updateWidgetWeather()
            }
        }
    }

    private fun registerTimeTickReceiver() {
        updateWidgetWeather()

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }
        // ACTION_TIME_TICK reaches only receivers registered at runtime and arrives once a minute,
        // which keeps the hour and minute fields current.
        registerReceiver(timeTickReceiver, filter)
    }

    private fun updateWidgetWeather() {
        Log.e("WidgetLog", "updateWidgetWeather")
        // Example: with the last fetch at 10:00:00, a tick at 10:02 gives 120000 < 180000 and
        // redraws from the cache, while a tick at 10:03 fetches.
        if (WidgetHelper.weatherResponse == null ||
            System.currentTimeMillis() - AppPrefs.widgetUpdateTime >= UPDATE_INTERVAL
        ) {
            WidgetHelper.fetchWidgetWeather { WidgetHelper.updateWidgetWeather() }
            // The time is recorded when the request is sent, not when it succeeds. After a failed
            // fetch the wait lasts the full interval, unless the cache is still empty.
            AppPrefs.widgetUpdateTime = System.currentTimeMillis()
        } else {
            WidgetHelper.updateWidgetWeather()
        }
    }

    override fun onCreate() {
        super.onCreate()
        startWeatherNotification(this)
        registerTimeTickReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startWeatherNotification(
            this, intent?.getParcelableExtra<ShareWeatherResponse>(
                EXTRA_PARAM
            )
        )
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * 天气更新间隔 3分钟
         */
        const val UPDATE_INTERVAL: Long = 3000 * 60
    }
}
