package app.common.config.adapter

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

private var lastItemClickTime = 0L

/**
 * An item click listener that ignores a click coming within 500 ms of the last accepted one, so
 * a double tap does not act twice.
 */
fun BaseQuickAdapter<*, *>.setOnItemSingleClick(block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastItemClickTime < 500L) return@setOnItemClickListener
        lastItemClickTime = now
        block(adapter, view, position)
    }
}
