package com.tornebex.weather.common.config

import android.content.pm.PackageManager
import app.weather.store.AppPrefs
import com.blankj.utilcode.util.Utils
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.utils.MmkvHelper
import java.util.UUID

/**
 * The app's build settings: channel, ids and keys of the outside services, and the ad placements.
 * Each one is read from the application's `<meta-data>` under its key; where the manifest sets
 * none, the default here applies (no real keys are kept in the code).
 */
object Config {

    private const val KEY_GUID = "CONFIG_GUID"

    private const val DEFAULT_CHANNEL = "official"

    private const val HUAWEI_CHANNEL = "huawei"

    val umAppKey: String get() = setting("UMENG_APPKEY")

    val umSecret: String get() = setting("UMENG_MESSAGE_SECRET")

    val gmAppId: String get() = setting("GM_APP_ID")

    val gmAppKey: String get() = setting("GM_APP_KEY")

    /** WeChat share and login keys (UMConfig.setPlatformKeys). */
    val platformKey: String get() = setting("WX_APP_ID")

    val platformSecret: String get() = setting("WX_APP_SECRET")

    val rangersAppId: String get() = setting("RANGERS_APP_ID")

    val miPushAppId: String get() = setting("MI_PUSH_APP_ID")

    val miPushAppKey: String get() = setting("MI_PUSH_APP_KEY")

    val oppoAppKey: String get() = setting("OPPO_APP_KEY")

    val oppoAppSecret: String get() = setting("OPPO_APP_SECRET")

    fun getChannel(): String = setting("UMENG_CHANNEL", DEFAULT_CHANNEL)

    /** This install's own id: made once and kept in the settings store. */
    fun getGuid(): String {
        val saved = MmkvHelper.getString(KEY_GUID)
        if (!saved.isNullOrEmpty()) return saved
        val guid = UUID.randomUUID().toString().replace("-", "")
        MmkvHelper.putString(KEY_GUID, guid)
        return guid
    }

    fun getDeviceId(): String = CommonConfig.getDeviceId()

    fun isHuaweiMarket(): Boolean = getChannel() == HUAWEI_CHANNEL

    /** The build is under market review when the last version check said so. */
    fun isReviewing(): Boolean = AppPrefs.lastAuditStatus

    fun isShowUserAgreement(): Boolean = setting("SHOW_USER_AGREEMENT", "true").toBoolean()

    fun splashPlacementId(): String = setting("AD_SPLASH_ID", "splash")

    fun bannerPlacementId(): String = setting("AD_BANNER_ID", "banner")

    fun nativePlacementId(): String = setting("AD_NATIVE_ID", "native")

    fun insertAdId(): String = setting("AD_INSERT_FULL_ID", "insert_full")

    fun smallInsertAdId(): String = setting("AD_INSERT_ID", "insert")

    fun rewardAdId(): String = setting("AD_REWARD_ID", "reward")

    fun rewardUserId(): String = getGuid()

    private fun setting(key: String, default: String = ""): String {
        val app = Utils.getApp()
        val metaData = try {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return metaData?.get(key)?.toString() ?: default
    }
}
