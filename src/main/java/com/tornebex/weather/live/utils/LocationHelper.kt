/*
 * Keeps one lazily created AMap location client that asks for location permission, gets a fix and
 * passes each result to the callbacks stored per LifecycleOwner. startLocation rebuilds the
 * client, records the owner's callback and requests permission. Once permission is granted, it
 * restarts the client. onLocationChanged saves a successful result to AppPrefs.curLocation,
 * notifies every stored callback and then stops the client. Callbacks stay in callbackMaps until
 * unregisterCallback removes them. An exit call there also clears all callbacks and destroys the
 * client.
 */
package com.tornebex.weather.live.utils

import android.Manifest
import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.tornebex.common.utils.LocationUtils
import com.tornebex.common.utils.PermissionHelper
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.ext.toJson
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import app.weather.store.AppPrefs
import lib.frame.core.handler.delegate.HandlerDelegate

class LocationHelper : HandlerDelegate, AMapLocationListener {

    companion object {
        // 单例
        val instance by lazy { LocationHelper() }

        // 当前定位描述
        fun getLocationDescription(): String {
            // Reads the last fix saved by onLocationChanged. With none saved the result is an
            // empty string, and with province "A" and city "B" it is "AB", with no separator.
            val response = AppPrefs.curLocation
            return response?.let {
                "${response.province}${response.city}"
            } ?: ""
        }

        // 判断是否已授予定位权限
        fun hasLocationPermission(): Boolean {
            // Either precise or approximate permission is enough here.
            return PermissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    || PermissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

        }

        /** Whether the app may locate: the location permission is granted (the settings row's state). */
        fun isLocationEnabled(): Boolean = hasLocationPermission()

        /** Whether a location can be had now: the permission is granted and the device's location is on. */
        fun canLocate(): Boolean = hasLocationPermission() && LocationUtils.isLocationEnabled()

        // 移除对应的callBack
        fun unregisterCallback(owner: LifecycleOwner, isExitApp: Boolean = false) {
            instance.run {
                // Only this owner's entry is removed, so other pages keep getting results from the
                // shared client.
                if (callbackMaps.containsKey(owner)) {
                    callbackMaps.remove(owner)
                }

                // On exit the listener is unregistered and the client is stopped and destroyed
                // before the field is cleared, so a later startLocation builds a new client.
                if (isExitApp) {
                    // 程序退出,执行当前逻辑
                    callbackMaps.clear()
                    removeCallbacks()
                    locationClient?.unRegisterLocationListener(this)
                    locationClient?.stopLocation()
                    locationClient?.onDestroy()
                    locationClient = null
                }
            }
        }
    }

    // 定位客户端
    private var locationClient: AMapLocationClient? = null
    // 各页面的定位回调
    private val callbackMaps by lazy { HashMap<LifecycleOwner, LocationCallback>() }

    // 启动定位
    fun startLocation(
        owner: LifecycleOwner,
        isShowDialog: Boolean = false,
        locationCallback: LocationCallback? = null
    ) {
        // Each call destroys any existing client and builds a new one, so the network-based mode
        // choice is made again on every start.
        initLocationClient()

        var locCallback = locationCallback
        // A callback already stored for this owner wins over the one passed in. A new callback is
        // stored only when none exists, so a different callback for the same owner is ignored
        // until unregisterCallback removes the old one.
        callbackMaps[owner].let {
            // 使用callbackMaps中的数据
            if (it != null) {
                locCallback = it
            } else if (locationCallback != null) {
                // callbackMaps中不存在callback,并且参数callback不为空时,给callbackMaps赋值
                callbackMaps[owner] = locationCallback
            }
        }

        // isShowDialog controls both the rationale and the settings dialogs. A non-empty granted
        // list counts as success, so coarse permission alone is enough. The client restarts before
        // onPermissionGranted runs.
        PermissionHelper.with(owner)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .showRationaleDialog { isShowDialog }
            .showSettingDialog { isShowDialog }
            .request { allGranted, _, _, _ ->
                if (allGranted.isNotEmpty()) {
                    // 定位授权成功
                    restartLocation()
                    locCallback?.onPermissionGranted()
                } else {
                    // 定位授权失败
                    locCallback?.onPermissionDenied()
                }
            }
    }

    // 停止定位
    fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * -------------------------- 定位模块 --------------------------
     */

    // 初始化定位客户端
    @SuppressLint("MissingPermission")
    private fun initLocationClient() {
        // The earlier client is destroyed, so it stops reporting once this one replaces it.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(Utils.getApp())
        locationClient?.setLocationListener(this)
        val locationOption = AMapLocationClientOption().apply {
            // High accuracy when NetworkUtils.isConnected() is true, otherwise device sensors only.
            locationMode = if (NetworkUtils.isConnected())
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            else
                AMapLocationClientOption.AMapLocationMode.Device_Sensors

            isGpsFirst = true
            // The client runs continuously at a 2,000 ms interval, but onLocationChanged stops it
            // after the first result, so each start normally gives one report.
            isOnceLocation = false
            isOnceLocationLatest = false
            interval = 2_000L
            isNeedAddress = true
            httpTimeOut = 5_000L
            isLocationCacheEnable = true
            isSensorEnable = true
            isWifiScan = true
        }
        locationClient?.setLocationOption(locationOption)
    }

    // 重新开始定位
    private fun restartLocation() {
        locationClient?.run {
            stopLocation()
            startLocation()
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        when {
            // A null result or any non-zero errorCode counts as failure. Every callback gets the
            // code, or null when the result itself is null, and nothing is saved.
            amapLocation == null || amapLocation.errorCode != 0 -> {
                // 定位失败
                callbackMaps.forEach {
                    it.value.onLocationError(amapLocation?.errorCode)
                }
            }
            else -> {
                // 定位成功
                val response = LocationResponse().apply {
                    locationType = amapLocation.locationType //获取当前定位结果来源，如网络定位结果，详见定位类型表
                    latitude = amapLocation.latitude//获取纬度
                    longitude = amapLocation.longitude//获取经度
                    address = amapLocation.address//地址，如果option中设置isNeedAddress为false，则没有此结果
                    city = amapLocation.city//城市信息
                    cityCode = amapLocation.cityCode//城市编码
                    adCode = amapLocation.adCode//地区编码
                    accuracy = amapLocation.accuracy//获取精度信息
                    district = amapLocation.district//地区信息
                    street = amapLocation.street//街道信息
                    streetNum = amapLocation.streetNum//街道门牌号信息
                    province = amapLocation.province//获取省信息
                    country = amapLocation.country//国家信息
                    aoiName = amapLocation.aoiName//获取当前定位点的AOI信息
                    location = 0
                    date = TimeUtils.millis2String(amapLocation.time)
                }
                // If the JSON form of the response is blank, nothing is saved and each callback
                // receives null.
                if (response.toJson().isNotBlank()) {
                    // 存储定位数据
                    AppPrefs.curLocation = response
                    callbackMaps.forEach {
                        // 回调定位信息
                        it.value.onLocationSuccess(response)
                    }
                } else {
                    callbackMaps.forEach {
                        // 回调定位信息
                        it.value.onLocationSuccess(null)
                    }
                }
            }
        }

        // 定位完成需要停止定位
        locationClient?.let {
            // This runs after both success and failure, so one start gives one result. The
            // isStarted check skips stopping a client that has already stopped.
            if (it.isStarted) {
                stopLocation()
            }
        }
    }

    /**
     * startLocation's permission result and onLocationChanged call these methods on each stored
     * callback. onLocationSuccess may receive null, and onLocationError may receive a null code.
     */
    interface LocationCallback {
        //定位授权成功
        fun onPermissionGranted()

        //定位授权失败
        fun onPermissionDenied()

        //定位成功
        fun onLocationSuccess(locationResponse: LocationResponse?)

        //定位失败
        fun onLocationError(errorCode: Int?)
    }
}
