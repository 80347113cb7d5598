/*
 * Reverse-geocodes the device's last known position and reports whether location is on, through
 * the app's LocationManager. getLocation builds a coarse, low-power Criteria, lets the caller
 * adjust it, picks the best enabled provider or a fallback, then turns that provider's cached fix
 * into one address. The result goes to onSuccess, or a message goes to onFailed.
 */
package com.tornebex.common.utils

import android.Manifest
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.content.Context
import android.location.LocationManager

import androidx.annotation.RequiresPermission

import com.blankj.utilcode.util.Utils

import java.util.Locale

object LocationUtils {

    /**
     * The custom getter calls getSystemService on every read, and a null manager makes the methods
     * below bail out.
     */
    private val locationManager: LocationManager?
        get() = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /** Whether the device's location service is on (GPS or network provider). */
    fun isLocationEnabled(): Boolean {
        val manager = locationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * ### 获取手机当前经纬度，及大致位置
     * @param locale 本地化标识-默认中文
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun getLocation(
        criteriaOption: (Criteria) -> Unit = {},
        defaultProvider: String = LocationManager.NETWORK_PROVIDER, //当Criteria没有命中时的默认位置提供者名称  GPS_PROVIDER ｜ NETWORK_PROVIDER
        locale: Locale = Locale.CHINESE,
        onFailed: (String) -> Unit = { },
        onSuccess: (Location, Address) -> Unit = { _, _ -> }
    ) {
        // Runs synchronously on the caller's thread. Anything Geocoder throws is caught and passed
        // to onFailed with its message.
        val onLocationSuccess: (Location) -> Unit = l@{ location ->
            val failedMessage = "获取位置信息失败"
            try {
                val gc = Geocoder(Utils.getApp(), locale)
                val fromLocation = gc.getFromLocation(
                    location.latitude, location.longitude, 1
                )
                // Max results is 1, so the list holds at most one address.
                if (fromLocation.isNullOrEmpty()) {
                    onFailed(failedMessage)
                    return@l
                }
                val address = fromLocation[0]
                onSuccess(location, address)
            } catch (e: Throwable) {
                onFailed(e.message ?: failedMessage)
            }
        }
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_COARSE // 设置定位精确度, Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.isAltitudeRequired = false // 设置是否需要海拔信息
        criteria.isBearingRequired = false// 设置是否需要方位信息
        criteria.isCostAllowed = true // 设置是否允许产生资费
        criteria.powerRequirement = Criteria.POWER_LOW // 设置对电源的需求

        criteria.isSpeedRequired = false // 设置是否要求速度
        // Runs after the defaults, so the caller can override any of them.
        criteriaOption(criteria)

        //根据设置的Criteria对象，获取最符合此standard的provider对象
        val provider = locationManager?.getBestProvider(criteria, true) ?: defaultProvider
        // Reads only a cached fix and requests no update. If it is null, neither callback runs.
        locationManager?.getLastKnownLocation(provider)
            //获取Location
            ?.let { onLocationSuccess(it) }
    }

}
