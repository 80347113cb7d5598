/*
 * Estimates the horizontal scroll offset in pixels, assuming every item has the same width.
 */
package app.notify

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

// 按首个可见项的宽度估算水平滚动距离（假定各项等宽）
fun LinearLayoutManager.getScrollX(): Int {
    val firstVisiblePosition: Int = findFirstVisibleItemPosition()
    val firstVisibleChildView: View? = findViewByPosition(firstVisiblePosition)

    return if (null != firstVisibleChildView) {
        val totalWidth: Int = firstVisibleChildView.width
        val firstVisibleItemX: Int = firstVisibleChildView.right
        // For example, position 3 with width 100 and right edge 40 gives 300 - 40 + 100 = 360;
        // with no visible view it returns 0.
        firstVisiblePosition * totalWidth - firstVisibleItemX + totalWidth
    } else {
        0
    }
}
