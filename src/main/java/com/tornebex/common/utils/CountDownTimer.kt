package com.tornebex.common.utils

import android.os.Handler
import android.os.Looper

/**
 * A one-shot timer on the main thread: [configure] (re)starts it for [duration] seconds, and its
 * `onFinish` runs when the time is up unless [cancel] comes first.
 */
class CountDownTimer {

    /** Handlers of the timer. */
    class Callbacks {
        internal var finish: (() -> Unit)? = null

        fun onFinish(block: () -> Unit) {
            finish = block
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callbacks = Callbacks()
    private val finishRunnable = Runnable { callbacks.finish?.invoke() }

    /** The countdown in seconds. */
    var duration: Int = 0

    fun configure(block: Callbacks.() -> Unit) {
        cancel()
        callbacks = Callbacks().apply(block)
        handler.postDelayed(finishRunnable, duration.coerceAtLeast(0) * 1000L)
    }

    fun cancel() {
        handler.removeCallbacks(finishRunnable)
    }
}
