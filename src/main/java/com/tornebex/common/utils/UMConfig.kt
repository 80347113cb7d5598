/*
 * Wraps the UMeng SDK for startup, third-party login, page analytics and device identifiers. The
 * only shared state is the isInitialized flag, which init sets. Most other methods return early
 * while it is false, and checkInitialized also logs in that case, so init must run before
 * setPlatformKeys, doOauthVerify, isAuthorized or the lifecycle forwarders. getDeviceInfo, getOaid
 * and isAppInstalled do not check the flag. doOauthVerify collects caller lambdas in an
 * AuthCallback through a DSL block and relays the SDK's listener events to them.
 */
package com.tornebex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.common.config.cache.OaidHolder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.utils.umeng.UMPlatform
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

/**
 * UMeng 友盟 SDK 统一工具类
 *
 * 使用示例：
 * ```kotlin
 * // 初始化友盟SDK
 * UMConfig.init(appKey = "your_app_key", channel = "your_channel")
 *
 * // 设置平台密钥
 * UMConfig.setPlatformKeys(
 *     platform = UMPlatform.WECHAT,
 *     appId = "your_app_id",
 *     appSecret = "your_app_secret"
 * )
 *
 * // 执行授权
 * UMConfig.doOauthVerify(activity, platform = UMPlatform.WECHAT) {
 *     onComplete = { platform, action, data ->
 *         // 授权成功
 *     }
 *     onError = { platform, action, throwable ->
 *         // 授权失败
 *     }
 * }
 * ```
 */
object UMConfig {

    /**
     * 标记是否已初始化
     */
    private var isInitialized = false

    /**
     * 授权回调接口
     */
    class AuthCallback {
        /** 授权开始时回调 */
        var onStart: ((SHARE_MEDIA?) -> Unit)? = null

        /** 授权完成时回调 */
        var onComplete: ((platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) -> Unit)? = null

        /** 授权错误时回调 */
        var onError: ((platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) -> Unit)? = null

        /** 授权取消时回调 */
        var onCancel: ((platform: SHARE_MEDIA?, action: Int) -> Unit)? = null

        /**
         * Each of these four setters overwrites the matching property, so the last lambda set for
         * an event is the one that runs.
         */
        fun onCancel(onCancel: (platform: SHARE_MEDIA?, action: Int) -> Unit) {
            this.onCancel = onCancel
        }

        fun onComplete(onComplete: (platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) -> Unit) {
            this.onComplete = onComplete
        }

        fun onError(onError: (platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) -> Unit) {
            this.onError = onError
        }

        fun onStart(onStart: (SHARE_MEDIA?) -> Unit) {
            this.onStart = onStart
        }
    }

    /**
     * 检查SDK是否已初始化
     *
     * @return true 如果已初始化，否则 false
     */
    private fun checkInitialized(): Boolean {
        // Logs a debug line and reports false; callers then return without calling any callback.
        if (!isInitialized) {
            LogUtils.dTag("UMConfig", "Config is not init，u should call init first!")
            return false
        }
        return true
    }

    /**
     * 执行 UMeng 授权验证（ SDK方式）
     *
     * @param activity 上下文Activity
     * @param platform 授权平台，默认为微信
     * @param isAuthByEveryTime 是否每次都重新授权，默认为 false
     * @param onAuthCallback 授权回调
     */
    fun doOauthVerify(
        activity: Activity,
        platform: UMPlatform = UMPlatform.WECHAT,
        isAuthByEveryTime: Boolean = false,
        onAuthCallback: AuthCallback.() -> Unit = {}
    ) {
        // Before init, returns silently and the caller gets no auth event at all.
        if (!checkInitialized()) return

        val authCallback = AuthCallback().apply(onAuthCallback)
        // A nullable copy lets the listener drop the callback after the first cancel, complete or
        // error, so a repeated result from the SDK reaches the caller only once.
        var authCallbackRef: AuthCallback? = authCallback

        // 如果需要每次都授权，先删除已有的授权
        if (isAuthByEveryTime) {
            // Removes any stored authorization for the platform; the null listener means the
            // result of the removal is not reported.
            UMShareAPI.get(activity).deleteOauth(activity, platform.thirdParty, null)
            // Blocks the calling thread for 200 ms before the new share config is applied.
            Thread.sleep(200)
            val config = UMShareConfig().apply {
                // This makes getPlatformInfo go through authorization, for this call only.
                isNeedAuthOnGetUserInfo(true)
            }
            UMShareAPI.get(activity).setShareConfig(config)
        } else {
            // Both branches set the config, so the need-auth flag always matches isAuthByEveryTime
            // for this request.
            UMShareAPI.get(activity).setShareConfig(UMShareConfig().apply { isNeedAuthOnGetUserInfo(false) })
        }

        UMShareAPI.get(activity).getPlatformInfo(
            activity,
            platform.thirdParty,
            object : UMAuthListener {
                // Cancel, complete and error clear the reference after relaying; onStart leaves it
                // set because a result is still expected.
                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    authCallbackRef?.onCancel?.invoke(platform, action)
                    authCallbackRef = null
                }

                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?
                ) {
                    authCallbackRef?.onComplete?.invoke(platform, action, data)
                    authCallbackRef = null
                }

                override fun onError(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    throwable: Throwable?
                ) {
                    authCallbackRef?.onError?.invoke(platform, action, throwable)
                    authCallbackRef = null
                }

                override fun onStart(platform: SHARE_MEDIA?) {
                    authCallbackRef?.onStart?.invoke(platform)
                }
            }
        )
    }

    /**
     * 获取设备信息（deviceId 和 mac 地址）
     *
     * @return 包含设备信息的 JSON 字符串，格式：{"device_id": "xxx", "mac": "xxx"}
     */
    fun getDeviceInfo(): String {
        // Both start as null, and org.json drops a key whose value is null. If getMac throws, the
        // output holds only device_id; if both calls fail, the result is "{}".
        var deviceId: String? = null
        var mac: String? = null
        try {
            deviceId = DeviceConfig.getDeviceIdForGeneral(Utils.getApp())
            mac = DeviceConfig.getMac(Utils.getApp())
        } catch (e: Exception) {
            // 获取失败时保留已取得的值，其余为空
        }
        return JSONObject().apply {
            put("device_id", deviceId)
            put("mac", mac)
        }.toString()
    }

    /**
     * 获取 OAID（Open Advertising Identifier）
     *
     * @param block 获取结果回调
     */
    fun getOaid(block: (oaid: String) -> Unit) {
        // 优先使用缓存的 OAID
        val oaidMemory = OaidHolder
        // A non-blank cached value is returned synchronously. A cached empty string does not
        // count, so the SDK is asked again.
        if (oaidMemory.oaid.isNotBlank()) {
            block(oaidMemory.oaid)
            return
        }

        // The catch covers only exceptions thrown while starting the request, and then block
        // receives "".
        try {
            UMConfigure.getOaid(
                Utils.getApp(),
                object : OnGetOaidListener {
                    override fun onGetOaid(oaid: String?) {
                        // Caches the result so later calls skip the SDK; a null result is stored
                        // and delivered as "".
                        oaidMemory.oaid = oaid.orEmpty()
                        block(oaid.orEmpty())
                    }
                }
            )
        } catch (e: Throwable) {
            // 返回空字符串而非抛出异常
            block("")
        }
    }

    /**
     * 判断指定平台是否已安装
     *
     * @param platform 要检查的平台，默认为微信
     * @return true 如果已安装，否则 false
     */
    fun isAppInstalled(platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        return try {
            // Checks the package name held by the UMPlatform entry; only NameNotFoundException is
            // caught and turned into false.
            AppUtils.isAppInstalled(platform.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 初始化 UMeng SDK
     *
     * @param appKey UMeng AppKey（必填）
     * @param channel 渠道名称（必填）
     * @param pushSecret 推送密钥（可选）
     * @param logEnabled 是否开启调试日志，默认为 false
     */
    fun init(
        appKey: String,
        channel: String,
        pushSecret: String? = null,
        logEnabled: Boolean = false
    ) {
        // Set before the SDK calls, so the flag is already true if a later statement in this
        // method throws.
        isInitialized = true

        // Registers the device type as phone; pushSecret may be passed as null.
        UMConfigure.init(
            Utils.getApp(),
            appKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            pushSecret
        )
        // Turns on automatic page collection; onPageStart and onPageEnd below still forward manual
        // page events.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(logEnabled)
    }

    /**
     * 检查指定平台是否已授权
     *
     * @param activity 上下文Activity
     * @param platform 要检查的平台，默认为微信
     * @return true 如果已授权，否则 false
     */
    fun isAuthorized(activity: Activity, platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        // Returns false before init without the log line that checkInitialized writes.
        if (!isInitialized) return false
        return UMShareAPI.get(activity).isAuthorize(activity, platform.thirdParty)
    }

    /**
     * 页面不可见时（用于统计）
     *
     * @param fragmentTag 页面名称
     */
    fun onPageEnd(fragmentTag: String) {
        if (!isInitialized) return
        // Passes the same tag that onPageStart received, so the SDK can match the end of the page
        // with its start.
        MobclickAgent.onPageEnd(fragmentTag)
    }

    /**
     * 页面可见时（用于统计）
     *
     * @param fragmentTag 页面名称
     */
    fun onPageStart(fragmentTag: String) {
        if (!isInitialized) return
        // Silent no-op before init, like onPageEnd.
        MobclickAgent.onPageStart(fragmentTag)
    }

    /**
     * 释放资源
     *
     * @param context 上下文
     */
    fun release(context: Context) {
        if (!isInitialized) return
        // Releases the share API held for this context; does nothing before init.
        UMShareAPI.get(context).release()
    }

    /**
     * 处理Activity回调
     *
     * @param context 上下文
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isInitialized) return
        // Passes the host Activity's result to the share API so that login flows returning through
        // an Activity result reach the SDK.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 保存实例状态
     *
     * @param context 上下文
     * @param outState 保存的状态
     */
    fun onSaveInstanceState(context: Context, outState: Bundle) {
        if (!isInitialized) return
        // Passes the Activity's saved state to the share API; does nothing before init.
        UMShareAPI.get(context).onSaveInstanceState(outState)
    }

    /**
     * 配置第三方平台 Key
     *
     * @param platform 平台类型
     * @param appId AppId（必填）
     * @param appSecret AppSecret（必填）
     */
    fun setPlatformKeys(
        platform: UMPlatform = UMPlatform.WECHAT,
        appId: String,
        appSecret: String
    ) {
        // Logs and ignores the keys if init has not run.
        if (!checkInitialized()) return

        when (platform) {
            // WECHAT and CIRCLE share one key pair; any other platform falls to the empty branch
            // and its keys are ignored.
            UMPlatform.WECHAT, UMPlatform.CIRCLE -> {
                PlatformConfig.setWeixin(appId, appSecret)
                // The file-provider authority is the package name plus a suffix, so a package
                // com.example.app gives com.example.app.utilcode.provider.
                PlatformConfig.setWXFileProvider("${CommonConfig.getPackageName()}.utilcode.provider")
            }

            else -> {}
        }
    }
}
