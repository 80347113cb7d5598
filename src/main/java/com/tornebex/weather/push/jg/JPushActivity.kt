package com.tornebex.weather.push.jg

import android.app.Activity
import android.os.Bundle

/** The activity a JPush notification opens: it brings up the app the way the launcher does. */
class JPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
