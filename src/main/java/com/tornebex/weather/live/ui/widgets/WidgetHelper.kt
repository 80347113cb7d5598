/*
 * Caches the weather and location shared by the widgets and draws the big widget.
 * fetchWidgetWeather takes the location saved in AppPrefs.notificationWeather, requests weather
 * for it, parses the JSON into a WidgetWeatherResponse and stores it before calling back.
 * updateBigWidget builds its RemoteViews from that cache and the current time, wires the click
 * targets, and binds WeatherRemoteViewsService to the forecast list. WeatherRemoteViewsService
 * reads both fields, so a successful fetch must come before any draw can show data.
 */
package com.tornebex.weather.live.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import com.tornebex.common.ext.createRequestCallback
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WidgetWeatherResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.tornebex.weather.live.ext.getLocationName
import com.tornebex.weather.live.ui.activities.MfrMessageActivity
import com.nlf.calendar.Lunar
import com.welsalix.fly.integration.gson.GsonFactory
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import app.weather.store.AppPrefs
import com.blankj.utilcode.util.TimeUtils
import lib.weather.common.core.helper.TimeFormatter
import lib.weather.common.core.helper.formatTemperature
import lib.weather.common.core.helper.formatTemperatureValue
import lib.weather.common.core.helper.getSkyconIcon
import lib.weather.common.core.helper.getSkyconText
import java.util.Date

object WidgetHelper {
    /**
     * Replaced only after a successful fetch and parse, so on failure the previous weather stays.
     */
    var weatherResponse: WidgetWeatherResponse? = null
    /**
     * Set before the request is sent, so it can name a place whose weather has not arrived yet.
     */
    var location: LocationResponse? = null

    private fun onLoad() {

    }

    private fun onRefresh() {

    }

    private fun onRelease() {

    }

    fun fetchWidgetWeather(onResult: (WidgetWeatherResponse) -> Unit = {}) {
        // With no saved location nothing is requested and onResult never runs.
        AppPrefs.notificationWeather?.locationResponse?.apply {
            this@WidgetHelper.location = this

            DataRepository.instance.fetchWeatherData(
                this@WidgetHelper.location!!,
                this@WidgetHelper.createRequestCallback(false) {
                    // Only success is handled, so a failed request leaves the cache as it was and
                    // skips onResult.
                    success { result ->
                        result.data?.let { data ->
                            try {
                                // The TypeToken carries the full target type into Gson's fromJson.
                                val type = object : TypeToken<WidgetWeatherResponse>() {}.type
                                GsonFactory.getGson().fromJson<WidgetWeatherResponse>(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Returning null makes the following let skip, so unparsable data
                                // neither replaces the cache nor calls onResult.
                                null
                            }
                        }?.let { weather ->
                            weatherResponse = weather
                            onResult(weather)
                        }
                    }
                })
        }
    }

    fun updateBigWidget(bigId: Int) {
        // Both values are filled only by fetchWidgetWeather, and the !! reads below depend on this
        // check.
        if (weatherResponse == null || location == null) return

        //获得大的widget布局
        val views = RemoteViews(
            AppUtils.getAppPackageName(),
            R.layout.widget_weather_big
        )

        //获得AppWidgetManager对象
        val manager = AppWidgetManager.getInstance(Utils.getApp())

        Log.e("WidgetLog", "updateBigWidget:$manager")
        //更新大的widget中的时间
        //设置日期和农历
        val curTimeStamp = System.currentTimeMillis() / 1000

        val dateTxt = TimeFormatter.getDate(curTimeStamp)

        //星期几
        val week = TimeFormatter.getWeek(Utils.getApp(), System.currentTimeMillis() / 1000)

        //天气
        val weatherTxt = getSkyconText(weatherResponse!!.cur.skycon)
        //当前气温
        val tempTxt = formatTemperature(weatherResponse!!.cur.temperature)
        //最低气温/最高气温
        // The daily list begins with yesterday: today's entry is found by its date, as WeatherNotification does.
        val todayIndex = weatherResponse!!.daily.indexOfFirst { TimeUtils.isToday(it.time * 1000) }
        // For daily = [yesterday, today, …], todayIndex is 1. When no entry is today, indexOfFirst
        // gives -1 and elementAtOrNull returns null instead of throwing.
        val tempMinMaxTxt =
            "${weatherResponse!!.daily.elementAtOrNull(todayIndex)?.let { formatTemperatureValue(it.ltemp) }} / ${weatherResponse!!.daily.elementAtOrNull(
                todayIndex
            )?.let { formatTemperatureValue(it.htemp) }}"

        val weatherIcon = getSkyconIcon(weatherResponse!!.cur.skycon)

        // For a time string such as "08:05", the hour field gets "08" and the minute field gets
        // "05". The lastIndex checks leave a field blank when a part is missing.
        val times = TimeFormatter.getTime(System.currentTimeMillis() / 1000).split(":")

        views.setTextViewText(R.id.widget_hour, if (times.lastIndex >= 0) times[0] else "")
        views.setTextViewText(R.id.widget_min, if (1 <= times.lastIndex) times[1] else "")
        views.setTextViewText(R.id.widget_date, dateTxt)

        // The lunar month and day are shown in Chinese, joined by the 月 character.
        val lunar = Lunar.fromDate(Date())

        views.setTextViewText(
            R.id.widget_tip,
            "${lunar.monthInChinese}月${lunar.dayInChinese}"
        )
        views.setTextViewText(R.id.widget_week, week)

        views.setTextViewText(
            R.id.widget_weather,
            location!!.getLocationName() + " " + weatherTxt
        )
        views.setTextViewText(R.id.widget_tem, tempTxt)
        views.setTextViewText(R.id.widget_tem_tip, tempMinMaxTxt)

        views.setImageViewResource(R.id.widget_icon, weatherIcon)
        views.setImageViewResource(R.id.widget_bg, R.drawable.shape_appwidget_transparent_bg)

        // Tapping the widget body opens the activity, while the refresh button starts
        // WidgetService.
        views.setOnClickPendingIntent(R.id.widgetWeatherBig_rl, createActivityIntent())
        views.setOnClickPendingIntent(R.id.widget_refresh, createServiceIntent())

        //关联布局
        val intent = Intent(Utils.getApp(), WeatherRemoteViewsService::class.java)
        // The list is filled by WeatherRemoteViewsFactory, and row taps use the template below
        // together with each row's fill-in intent.
        views.setRemoteAdapter(R.id.widget_list, intent)
        views.setPendingIntentTemplate(
            R.id.widget_list, createActivityIntent()
        )
        // Updating by ComponentName redraws every instance of WidgetBigProvider at once.
        manager.updateAppWidget(ComponentName(Utils.getApp(), WidgetBigProvider::class.java), views)
    }

    private fun createActivityIntent(): PendingIntent {
        val intent = Intent(Utils.getApp(), MfrMessageActivity::class.java)
        // Both calls use request code 0 with FLAG_UPDATE_CURRENT, so they resolve to the same
        // PendingIntent. On Android S and later it must be mutable to act as a list template that
        // takes fill-in intents.
        return PendingIntent.getActivity(Utils.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
    }

    private fun createServiceIntent(): PendingIntent {
        val intent = Intent(Utils.getApp(), WidgetService::class.java)
        // The intent carries no extras, so onStartCommand reads null for EXTRA_PARAM.
        return PendingIntent.getService(Utils.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
    }

    /**
     * Fetches only when nothing is cached; the retry runs with the cache filled and draws the big
     * widget from it.
     */
    fun updateWidgetWeather(widgetSize: Int = 0, bigId: Int = -1) {
        if (weatherResponse == null) {
            fetchWidgetWeather { updateWidgetWeather(widgetSize, bigId) }
        } else {
            updateBigWidget(bigId)
        }
    }
}
