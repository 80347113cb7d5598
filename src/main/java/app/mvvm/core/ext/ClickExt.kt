package app.mvvm.core.ext

import android.os.SystemClock
import android.view.View

private var lastClickTime = 0L

/**
 * A click listener that ignores a click coming within [interval] ms of the last accepted one
 * (on any view), so a double tap does not act twice.
 */
fun View.clickNoRepeat(interval: Long = 500L, action: (View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (interval > 0 && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

/** [clickNoRepeat] on each of [views]. */
fun clickNoRepeat(vararg views: View, interval: Long = 500L, click: (View) -> Unit) {
    views.forEach { it.clickNoRepeat(interval, click) }
}
