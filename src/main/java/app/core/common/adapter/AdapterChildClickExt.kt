package app.core.common.adapter

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

private var lastChildClickTime = 0L

/**
 * A listener for clicks on the items' child views (those the adapter registers), ignoring a
 * click within 500 ms of the last accepted one.
 */
fun BaseQuickAdapter<*, *>.bindChildClick(block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    setOnItemChildClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastChildClickTime < 500L) return@setOnItemChildClickListener
        lastChildClickTime = now
        block(adapter, view, position)
    }
}
