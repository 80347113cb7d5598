/*
 * Read-only getters for app, device and locale facts, each worked out again on every call from the
 * application context that Utils.getApp returns. Nothing is cached, so locale, time zone and
 * network values follow changes made while the app runs. Both version getters share packageInfo,
 * which turns a missing package into null. When that happens, the name falls back to an empty
 * string and the code falls back to 0.
 */
package com.tornebex.common.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.util.Locale
import java.util.TimeZone

/**
 * App, device and locale values sent with every request and shown in the app.
 */
object CommonConfig {

    private val app: Context
        get() = Utils.getApp()

    @JvmStatic
    fun getAppName(): String =
        app.applicationInfo.loadLabel(app.packageManager).toString()

    @JvmStatic
    fun getPackageName(): String = app.packageName

    @JvmStatic
    fun getVersionName(): String = packageInfo()?.versionName ?: ""

    @JvmStatic
    fun getVersionCode(): Int = packageInfo()?.versionCode ?: 0

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    @JvmStatic
    fun getLocale(): String = Locale.getDefault().toString()

    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id

    @JvmStatic
    fun getNetworkType(): String {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "none"
        // With no default network, activeNetwork is null and getNetworkCapabilities then returns
        // null, so the result is none.
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        // The checks run in this order, so a network that reports both Wi-Fi and cellular
        // transport is reported as wifi.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    @JvmStatic
    fun getDeviceName(): String = Build.MODEL ?: ""

    @Suppress("DEPRECATION")
    private fun packageInfo() = try {
        app.packageManager.getPackageInfo(app.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
