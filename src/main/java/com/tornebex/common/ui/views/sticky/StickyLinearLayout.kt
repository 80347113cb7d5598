package com.tornebex.common.ui.views.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The header of a [HeaderScrollView] whose child tagged [STICKY_TAG] stays pinned at the top
 * once the header scrolls past it.
 */
class StickyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stickyView: View?
        get() = findViewWithTag(STICKY_TAG)

    /** The scroll position at which the sticky child reaches the top, or 0 with no sticky child. */
    fun getStickyFixedViewTop(): Int = stickyView?.top ?: 0

    fun onScrollViewScrollChanged(scrollView: View, l: Int, t: Int, oldl: Int, oldt: Int) {
        val view = stickyView ?: return
        view.translationY = (t - view.top).coerceAtLeast(0).toFloat()
    }

    companion object {
        const val STICKY_TAG = "sticky"
    }
}
