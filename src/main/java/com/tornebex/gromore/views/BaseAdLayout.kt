package com.tornebex.gromore.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * 广告容器基类：判断容器是否在屏幕上可见，并在它变为可见时通知子类。
 */
abstract class BaseAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {

    private val visibleRect = Rect()
    private val location = IntArray(2)
    private var isLastVisible = false

    /**
     * Attached, shown, and at least partly inside what its parents show. A layout with no height
     * yet (nothing rendered) counts as visible where its parent shows the spot it sits at.
     */
    fun isAdVisible(): Boolean {
        if (!isAttachedToWindow || !isShown) return false
        if (width > 0 && height > 0) return getLocalVisibleRect(visibleRect)
        val parentView = parent as? View ?: return false
        if (!parentView.getGlobalVisibleRect(visibleRect)) return false
        getLocationInWindow(location)
        return location[1] in visibleRect.top..visibleRect.bottom &&
                location[0] <= visibleRect.right && location[0] + width >= visibleRect.left
    }

    /** Called when the layout has just become visible. */
    protected abstract fun onAdVisible()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
        viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewTreeObserver.removeOnScrollChangedListener(this)
        isLastVisible = false
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() = checkVisible()

    override fun onScrollChanged() = checkVisible()

    private fun checkVisible() {
        val isVisible = isAdVisible()
        if (isVisible == isLastVisible) return
        isLastVisible = isVisible
        if (isVisible) onAdVisible()
    }
}
