package com.tornebex.weather.live.ext

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils

/** Opens [url] in the device's browser (the update check's fallback when no app store is installed). */
fun openBrowser(url: String) {
    try {
        Utils.getApp().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
    }
}
