package lib.frame.core.handler.delegate

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Delayed work on the main thread owned by the implementing object: [removeCallbacks] drops
 * everything it still has pending.
 */
interface HandlerDelegate {

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        HandlerCompat.postDelayed(mainHandler, runnable, this, delayMillis)
    }

    fun removeCallbacks() {
        mainHandler.removeCallbacksAndMessages(this)
    }
}
