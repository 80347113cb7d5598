package lib.frame.core.thread

import android.os.Handler
import android.os.Looper

/** Runs code on the main thread. */
object MainThreadRunner {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [block] now when already on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post(block)
        }
    }
}
