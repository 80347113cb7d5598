/*
 * Builds and launches WeChat shares (SHARE_MEDIA.WEIXIN) through the Umeng share SDK: a news link,
 * a prepared image file, or a weather card. For the weather card, createShareImage inflates the
 * share layout off-screen and fills it with dates and with whatever location and weather data the
 * response carries. It then draws a QR code, captures the view at screen size and saves the
 * capture to cache. shareWeather sends that file, or falls back to a link with the launcher icon
 * when no file comes back. Every ShareAction gets this object as its callback, so results from all
 * three paths arrive in its listener methods.
 */
package com.tornebex.weather.live.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.Layout
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.dp2px
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.loadImageAsBitmap
import com.tornebex.common.ext.loadImageRes
import com.tornebex.common.ext.saveBitmapToCache
import com.tornebex.common.ext.screenHeight
import com.tornebex.common.ext.screenWidth
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.ShareWeatherResponse
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.databinding.LayoutShareBinding
import com.tornebex.weather.live.ext.toLocationName
import com.blankj.utilcode.util.SpanUtils
import com.nlf.calendar.Solar
import com.welsalix.fly.http.imageloader.getImgCtxWrap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.common.config.utils.BitmapUtils
import app.common.config.utils.ToastHelper
import app.common.weather.store.helper.QrCodeHelper
import app.weather.store.WeatherFormatter
import java.io.File

object InviteHelper : UMShareListener {

    @SuppressLint("SetTextI18n")
    private fun createShareImage(owner: LifecycleOwner, shareResponse: ShareWeatherResponse): File? {
        val view = View.inflate(owner.getContext(), R.layout.layout_share, null)
        val binding = DataBindingUtil.bind<LayoutShareBinding>(view) ?: return null
        // Solar() with no arguments holds today's date. Its lunar counterpart supplies the Chinese
        // month and day names shown under it.
        val solar = Solar()
        val lunar = solar.lunar
        binding.shareTvMonth.text = "${solar.month}月"
        binding.shareTvDay.text = "${solar.day}"
        binding.shareTvWeek.text = "星期${solar.weekInChinese}"
        binding.shareTvLunar.text = "农历${lunar.monthInChinese}月${lunar.dayInChinese}"

        shareResponse.locationResponse?.also {
            binding.shareTvCityName.text = it.toLocationName()
        }

        shareResponse.weatherResponse?.also { weatherResponse ->
            val size = weatherResponse.alerts.size
            if (size != 0) {
                binding.shareLlWarning.visibility = View.VISIBLE
                binding.shareTvWarning.text = "${size}个预警"
            }

            val alertList = weatherResponse.alerts
            if (alertList.isNotEmpty()) {
                // Only the first alert sets the icon, background and text. Its code is split by
                // position: for "0102", "01" picks the icon and "02" picks the level background. A
                // code of 2 or 3 characters gets only the icon, and a shorter one gets neither.
                val code: String = alertList[0].code
                if (code.length >= 2) {
                    val type = code.substring(0, 2)
                    val alertIcon = WeatherFormatter.getAlertIcon(type)
                    binding.shareIvWarning.loadImageRes(alertIcon)
                }
                if (code.length >= 4) {
                    val level = code.substring(2, 4)
                    val alertBackground = WeatherFormatter.getAlertLevelBackground(level)
                    binding.shareFlWarning.setBackgroundResource(alertBackground)
                }
                binding.shareLlWarning.visibility = View.VISIBLE
                binding.shareTvWarning.text = WeatherFormatter.getAlertText(code)
            }

            val cur = weatherResponse.cur
            val skycon = cur.skycon
            val windSpeed = cur.windSpeed
            val temperature = cur.temperature
            val humidity = cur.humidity
            val desc = cur.desc
            val aqi = cur.aqi
            val windDirection = cur.windDirection

            val skyconColorRes = WeatherFormatter.getSkyconColorRes(skycon)
            binding.shareCl.setBackgroundColor(BitmapUtils.getColor(skyconColorRes))
            binding.shareViewTip.visibility = View.VISIBLE
            binding.shareTvConditions.text = WeatherFormatter.getSkyconText(skycon)
            binding.shareTvTem.text = WeatherFormatter.formatTemperature(temperature)
            // Humidity is a fraction, scaled to a percent and truncated by toInt, so 0.634 shows
            // as "63%".
            val humidityText = WeatherFormatter.formatWindDirection(windDirection) + " " + WeatherFormatter.formatWindSpeed(windSpeed) + " 湿度 " + (humidity * 100).toInt() + "%"
            binding.shareTvHumidity.text = humidityText

            if (desc.isNotBlank()) {
                binding.shareTvDescribe.visibility = View.VISIBLE
                // Any positive value in the minutely series selects the open umbrella, and
                // otherwise the closed one. If the bitmap cannot be made, the icon and its spacing
                // are skipped and only the centred text remains.
                val hasRain = weatherResponse.minutely.any { it > 0 }
                val spanUtils = SpanUtils.with(binding.shareTvDescribe)
                val bitmap = BitmapUtils.getBitmap(
                    if (hasRain) R.drawable.weather_umbrella else R.drawable.weather_closeumbrella,
                    25.dp2px,
                    25.dp2px
                )
                if (bitmap != null) {
                    spanUtils.appendImage(bitmap, SpanUtils.ALIGN_CENTER)
                    spanUtils.appendSpace(10)
                }
                // create() applies the built spans to shareTvDescribe, the view passed to
                // SpanUtils.with above.
                spanUtils.append(desc).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).create()
            }

            // An AQI of exactly 0.0 counts as absent and leaves the panel hidden. A value of 57.8
            // shows as "57" followed by its level text.
            if (aqi != 0.0) {
                binding.shareLlAqi.visibility = View.VISIBLE
                binding.shareFlAqi.setBackgroundResource(WeatherFormatter.getAqiBackground(aqi))
                val aqiText = "${aqi.toInt()} ${WeatherFormatter.getAqiLevel(aqi)}"
                binding.shareTvAqi.text = aqiText
            }
        }

        // 添加二维码
        val width = 55.dp2px
        val height = 55.dp2px
        val url = "http://www.share-app.example/weather/"
        // The QR bitmap is 55dp square and encodes a fixed address, not anything from the
        // response.
        val bitmap = QrCodeHelper.createQrCode(width, height, url)
        binding.shareIvQrCode.setImageBitmap(bitmap)

        // 截图保存到本地
        val captureBitmap = QrCodeHelper.captureView(view, screenWidth, screenHeight)
        val filePath = captureBitmap.saveBitmapToCache(quality = 50)
        // A null or blank path means the save failed. It becomes a null return, which shareWeather
        // turns into the link fallback.
        return if (filePath.isNullOrBlank()) {
            null
        } else {
            File(filePath)
        }
    }

    fun shareNews(owner: LifecycleOwner, response: TTNewsResponse?) {
        // The install check runs before input validation, so a missing client is reported even
        // when the response is also unusable.
        if (UMShareAPI.get(owner.getContext()).isInstall(owner.getContext(), SHARE_MEDIA.WEIXIN)
            .not()
        ) {
            ToastHelper.show("您的设备未安装微信客户端")
            return
        }

        if (response == null || response.url.isBlank()) {
            ToastHelper.show("分享失败")
            return
        }

        val web = UMWeb(response.url)
        web.title = "资讯热点"
        web.setDescription(response.title)
        // Only item types 1, 2 and 4 get a thumbnail. Types 1 and 2 use the item's remote
        // thumbnail, and type 4 uses a bundled drawable. Any other type shares the link with no
        // thumbnail.
        when (response.itemType) {
            1, 2 -> {
                val umImage =
                    UMImage(owner.getContext(), response.thumbnailPicS)
                umImage.compressStyle = UMImage.CompressStyle.QUALITY
                umImage.compressFormat = Bitmap.CompressFormat.WEBP
                web.setThumb(umImage)
            }
            4 -> {
                val umImage =
                    UMImage(owner.getContext(), R.drawable.ttnews_push)
                umImage.compressStyle = UMImage.CompressStyle.QUALITY
                umImage.compressFormat = Bitmap.CompressFormat.WEBP
                web.setThumb(umImage)
            }
        }

        ShareAction(owner.getContext())
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(web)
            .setCallback(this)
            .share()
    }

    fun shareImage(owner: LifecycleOwner, file: File?) {
        if (UMShareAPI.get(owner.getContext()).isInstall(owner.getContext(), SHARE_MEDIA.WEIXIN)
            .not()
        ) {
            ToastHelper.show("您的设备未安装微信客户端")
            return
        }

        if (file == null) {
            ToastHelper.show("分享失败")
            return
        }

        val umImage =
            UMImage(owner.getContext(), file)
        umImage.compressStyle = UMImage.CompressStyle.QUALITY
        umImage.compressFormat = Bitmap.CompressFormat.WEBP
        // The same file serves as both the shared image and its thumbnail.
        umImage.setThumb(UMImage(owner.getContext(), file))

        ShareAction(owner.getContext())
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(umImage)
            .setCallback(this)
            .share()
    }

    fun shareWeather(owner: LifecycleOwner, shareResponse: ShareWeatherResponse) {
        // Event 10035 is logged on every call, and 10036 only after WeChat is found installed. The
        // gap between the two counts is the number of attempts made without the client.
        AgentEvent.logEvent10035()

        if (UMShareAPI.get(owner.getContext()).isInstall(owner.getContext(), SHARE_MEDIA.WEIXIN)
            .not()
        ) {
            ToastHelper.show("您的设备未安装微信客户端")
            return
        }

        AgentEvent.logEvent10036()

        val file = createShareImage(owner, shareResponse)

        if (file == null) {
            // 截图失败时改为分享带应用图标的链接
            R.mipmap.ic_launcher.loadImageAsBitmap(
                owner.getContext().getImgCtxWrap(),
                100.dp2px,
                100.dp2px
            ) {
                listener { resource, _, _, _, _, _ ->
                    if (resource == null) {
                        ToastHelper.show("分享失败")
                        return@listener
                    }

                    val web = UMWeb("http://www.share-app.example/weather/")
                    web.title = CommonConfig.getAppName()
                    val umImage =
                        UMImage(owner.getContext(), resource)
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY
                    umImage.compressFormat = Bitmap.CompressFormat.WEBP
                    web.setThumb(umImage)

                    ShareAction(owner.getContext())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(InviteHelper)
                        .share()
                }
            }
        } else {
            val umImage =
                UMImage(owner.getContext(), file)
            umImage.compressStyle = UMImage.CompressStyle.QUALITY
            umImage.compressFormat = Bitmap.CompressFormat.WEBP
            umImage.setThumb(UMImage(owner.getContext(), file))

            ShareAction(owner.getContext())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umImage)
                .setCallback(this)
                .share()
        }
    }

    override fun onStart(shareMedia: SHARE_MEDIA?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {
    }

    /**
     * Only cancellation is acted on, as an analytics event. The start, result and error callbacks
     * do nothing.
     */
    override fun onCancel(shareMedia: SHARE_MEDIA?) {
        AgentEvent.logEvent10037()
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
    }
}
