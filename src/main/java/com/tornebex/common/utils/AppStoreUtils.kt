package com.tornebex.common.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils

private val storePackages = mapOf(
    "huawei" to "com.huawei.appmarket",
    "honor" to "com.hihonor.appmarket",
    "xiaomi" to "com.xiaomi.market",
    "oppo" to "com.heytap.market",
    "vivo" to "com.bbk.appstore",
    "meizu" to "com.meizu.mstore",
    "yyb" to "com.tencent.android.qqdownloader",
    "tencent" to "com.tencent.android.qqdownloader",
    "360" to "com.qihoo.appstore",
    "baidu" to "com.baidu.appsearch",
    "wandoujia" to "com.wandoujia.phoenix2"
)

private fun detailIntent(): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Utils.getApp().packageName))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** The package of the app store a build [channel] is published in, or "" for none. */
fun getAppStorePackage(channel: String?): String {
    val key = channel?.lowercase() ?: return ""
    return storePackages.entries.firstOrNull { key.contains(it.key) }?.value ?: ""
}

/** Whether some app store on the device can show this app's page. */
fun isAppStoreInstalled(): Boolean =
    detailIntent().resolveActivity(Utils.getApp().packageManager) != null

/** Opens this app's page in an app store; false when none could open it. */
fun launchAppStore(): Boolean = try {
    Utils.getApp().startActivity(detailIntent())
    true
} catch (e: ActivityNotFoundException) {
    false
}

/** Opens this app's page in the store [marketPackage], or in any store when that one is missing. */
fun launchAppDetail(marketPackage: String?): Boolean {
    if (!marketPackage.isNullOrBlank()) {
        try {
            Utils.getApp().startActivity(detailIntent().setPackage(marketPackage))
            return true
        } catch (e: ActivityNotFoundException) {
        }
    }
    return launchAppStore()
}
