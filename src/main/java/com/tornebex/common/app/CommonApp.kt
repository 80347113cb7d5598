package com.tornebex.common.app

import android.os.Handler
import android.os.Looper

/**
 * Process-wide state of the common module.
 */
object CommonApp {
    /** Handler on the main thread. */
    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
