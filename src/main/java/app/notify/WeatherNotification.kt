/*
 * Creates notification channels and builds notifications, keeping one NotificationCompat.Builder
 * per notification ID in a process-wide cache so later updates modify the same builder.
 * weatherNotification, also reached through WeatherNotification.prepare, registers the
 * live-weather channel at low importance and seeds the cache for WEATHER_NOTIFY_ID.
 * startWeatherNotification needs both that seeded builder and weather data. With both, it fills a
 * custom RemoteViews from ShareWeatherResponse and reposts it under the same ID; otherwise it only
 * calls startForeground with whatever the builder currently holds. Because the builder is shared,
 * settings applied during a data update carry into later builds.
 */
package app.notify

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.common.config.utils.BitmapUtils
import app.weather.store.WeatherFormatter
import com.tornebex.common.R
import com.tornebex.common.app.CommonConfig
import com.tornebex.weather.live.data.bean.ShareWeatherResponse
import com.tornebex.weather.live.ext.locationName
import com.tornebex.weather.live.ui.activities.MfrMessageActivity
import com.tornebex.weather.live.utils.AgentEvent
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils

/*
 * 天气相关通知的统一入口，负责实时天气及推送的通知渠道创建与消息构造。
 *
 * Android 使用方式示例：
 * ```
 * val notification = weatherNotification(context)
 * startForeground(WEATHER_NOTIFY_ID, notification)
 * ```
 * 若需更新天气通知，可调用 startWeatherNotification。
 */

/**
 * 天气通知的通道 ID。
 */
const val WEATHER_CHANNEL_ID = "notify_weather_id"

/**
 * 天气通道名称。
 */
const val WEATHER_CHANNEL_NAME = "实况天气"

/**
 * 推送通知的通道 ID。
 */
const val PUSH_CHANNEL_ID = "notify_push_id"

/**
 * 推送通道名称。
 */
const val PUSH_CHANNEL_NAME = "推送通知"

/**
 * 通知参数的 Intent Extra 键。
 */
const val EXTRA_PARAM = "NOTIFY_PARAM"

/**
 * 天气通知 ID。
 */
const val WEATHER_NOTIFY_ID: Int = 2

// 按通知 ID 缓存 Builder，避免重复创建。
private val builderCache = SparseArray<NotificationCompat.Builder>()

/**
 * 获取或创建 Notification。
 */
@SuppressLint("InlinedApi")
fun getOrCreateNotification(
    context: Context,
    notifyId: Int,
    channelId: String = context.packageName,
    channelName: String = context.packageName,
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
): Notification {
    // On a cache hit the channelId, channelName and importance arguments are ignored. A builder
    // first made for ID 2 on the weather channel stays on that channel even if a later call passes
    // the defaults.
    val builder: NotificationCompat.Builder = builderCache.get(notifyId) ?: createBuilder(
        context,
        channelId,
        channelName,
        importance
    ).also { builderCache.put(notifyId, it) }

    return builder.build()
}

/** Entry point named by the weather page: creates the weather channel and its cached builder. */
object WeatherNotification {
    /**
     * A null context does nothing and seeds no builder, so a later update with data still falls
     * back to startForeground.
     */
    fun prepare(context: Context?) {
        context?.let { weatherNotification(it) }
    }
}

/**
 * 获取天气通知。
 * 返回 Notification 实例，调用方可直接用于 startForeground。
 */
@SuppressLint("InlinedApi")
fun weatherNotification(context: Context): Notification =
    getOrCreateNotification(
        context,
        WEATHER_NOTIFY_ID,
        WEATHER_CHANNEL_ID,
        WEATHER_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_LOW,
    )

/**
 * 创建 Builder 时自动注册 Android 8.0+ 通道。
 */
@SuppressLint("InlinedApi")
private fun createBuilder(
    context: Context,
    channelId: String,
    channelName: String,
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT
): NotificationCompat.Builder {
    // 注册 Channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // On Android 8.0+, once a channel exists the app cannot change its importance by
        // recreating it, so a different importance argument has no effect on an existing channel.
        val notifyChannel = NotificationChannel(
            channelId,
            channelName,
            importance
        )
        // When there is no notification service the channel is not registered, yet the builder is still returned.
        (Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(notifyChannel)
    }
    return NotificationCompat.Builder(context, channelId)
}

/**
 * 启动或更新天气通知；无数据或尚未创建通知时以前台服务方式启动。
 */
@SuppressLint("InlinedApi")
fun Service.startWeatherNotification(
    response: ShareWeatherResponse? = null,
) {
    val builder = builderCache.get(WEATHER_NOTIFY_ID)
    // Missing data or a missing cached builder both take this path. weatherNotification also seeds
    // the cache, so a later call with data can render.
    if (response == null || builder == null) {
        startForeground(WEATHER_NOTIFY_ID, weatherNotification(this))
        return
    }
    AgentEvent.logEvent10421()

    val weatherResponse = response.weatherResponse
    val locationResponse = response.locationResponse

    val ivLocationVisibility =
        if (locationResponse != null && locationResponse.location == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    val location = locationResponse.locationName()
    val time = "${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))}发布·${CommonConfig.getAppName()}"
    val skycon = weatherResponse?.cur?.skycon
    val skyconIcon = WeatherFormatter.skyconIcon(skycon)
    val curTem = weatherResponse?.cur?.let { cur ->
        WeatherFormatter.formatTemperature(cur.temperature)
    }
    val skyconDesc = WeatherFormatter.skyconDesc(skycon)
    val desc = weatherResponse?.cur?.desc
    // indexOfFirst returns -1 when no entry's time (in seconds, hence *1000) falls today, and
    // getOrNull(-1) then gives null, so both daily temperatures are null. A null daily list falls
    // to index 0 and gives the same null result.
    val todayIndex =
        weatherResponse?.daily?.indexOfFirst { TimeUtils.isToday(it.time * 1000) } ?: 0
    val dailyTemMax =
        weatherResponse?.daily?.getOrNull(todayIndex)?.let { entity ->
            WeatherFormatter.formatTemperature(entity.htemp)
        }
    val dailyTemMin =
        weatherResponse?.daily?.getOrNull(todayIndex)?.let { entity ->
            WeatherFormatter.formatTemperature(entity.ltemp)
        }
    val dailyTem = "${dailyTemMax}/${dailyTemMin}"
    val aqi = weatherResponse?.cur?.aqi

    // The fixed request code 1 with FLAG_UPDATE_CURRENT makes each update replace the extras of
    // one shared PendingIntent. Android 12+ requires an explicit mutability flag, which is why
    // FLAG_IMMUTABLE is added there.
    val pendingIntent = PendingIntent.getActivity(
        this, 1,
        Intent(this, MfrMessageActivity::class.java).apply {
            putExtra("FROM_PERMANENT_NOTIFY", true)
        },
        // FLAG_UPDATE_CURRENT: 替换掉之前Intent 并保留之前的PendingIntent
        PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0,
    )

    // These setters modify the cached builder, so the ongoing flag and icons also appear in later
    // weatherNotification results.
    builder.apply {
        setTicker(CommonConfig.getAppName())
        setWhen(System.currentTimeMillis())       // 时间显示在右下角
        priority = NotificationCompat.PRIORITY_MAX  // 高优先级显示在第一位
        setAutoCancel(false)

        setOngoing(true)
        setDefaults(Notification.DEFAULT_ALL)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setSilent(true) // 静音
        }

        setLargeIcon(BitmapUtils.getBitmap(R.mipmap.ic_launcher)) // 大图标
        setSmallIcon(R.mipmap.ic_launcher) // 小图标
    }

    // A new RemoteViews is built on every update and replaces the previous content entirely.
    RemoteViews(
        CommonConfig.getPackageName(),
        com.tornebex.weather.live.R.layout.notify_weather_info
    ).apply {
        setViewVisibility(com.tornebex.weather.live.R.id.notify_ivLocation, ivLocationVisibility)
        setTextViewText(com.tornebex.weather.live.R.id.notify_tvLocation, location)

        setTextViewText(com.tornebex.weather.live.R.id.notify_tvTime, time)
        setImageViewResource(com.tornebex.weather.live.R.id.notify_ivSkycon, skyconIcon)
        setTextViewText(com.tornebex.weather.live.R.id.notify_tvCurTem, curTem)
        setTextViewText(com.tornebex.weather.live.R.id.notify_tvSkycon, skyconDesc)
        setTextViewText(com.tornebex.weather.live.R.id.notify_tvDailyTem, dailyTem)
        setTextViewText(com.tornebex.weather.live.R.id.notify_tvDesc, desc)
        // With no AQI the text is set to null, and the colour and icon keep the layout's defaults.
        setTextViewText(com.tornebex.weather.live.R.id.notify_tvAqi, aqi?.let { WeatherFormatter.aqiDesc(it) })
        aqi?.let { setTextColor(com.tornebex.weather.live.R.id.notify_tvAqi, WeatherFormatter.aqiColor(it)) }
        aqi?.let { setImageViewResource(com.tornebex.weather.live.R.id.notify_ivAqi, WeatherFormatter.aqiIcon(it)) }
    }.also { builder.setContent(it) }
    builder.setContentIntent(pendingIntent)
    // Posting under WEATHER_NOTIFY_ID replaces the current notification in place; if the
    // notification service is unavailable, nothing is posted.
    val notification = builder.build()
    (Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.notify(WEATHER_NOTIFY_ID, notification)
}
