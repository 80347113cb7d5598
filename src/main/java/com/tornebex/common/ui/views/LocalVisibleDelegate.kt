/*
 * Reports changes in whether the target view is visible on screen. register() adds this object to
 * the view's ViewTreeObserver as both a layout listener and a scroll listener. Each of those
 * events recomputes visibility with getLocalVisibleRect and calls the callback only when the
 * result differs from the last value it reported. unregister() removes the listeners and resets
 * the state, so a later register() starts reporting again.
 */
package com.tornebex.common.ui.views

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.tornebex.common.ext.screenHeight
import com.tornebex.common.ext.screenWidth

class LocalVisibleDelegate(private val targetView: View) :
    ViewTreeObserver.OnScrollChangedListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    private var isVisible: Boolean = false
    /**
     * Null means nothing has been reported yet, so the first computed value is delivered even when
     * it is false.
     */
    private var lastVisible: Boolean? = null

    /**
     * Once unregister() has run, dispatch stops even if an event still reaches this listener.
     */
    private var isDetached: Boolean = false

    private var visibilityCallback: ((Boolean) -> Unit)? = null

    /**
     * One Rect is built on first use and reused for every visibility check.
     */
    private val visibleRectLazy = lazy {
        Rect(0, 0, screenWidth, screenHeight)
    }

    private fun dispatchVisibilityChange() {
        if (isDetached) return

        isVisible = targetView.getLocalVisibleRect(getVisibleRect())
        if (lastVisible == isVisible) return

        lastVisible = isVisible
        visibilityCallback?.invoke(isVisible)
    }

    fun isVisible() = isVisible

    fun register() {
        isDetached = false

        targetView.viewTreeObserver.run {
            // Adding to or removing from a ViewTreeObserver that is no longer alive throws, so
            // both calls are skipped in that case.
            if (isAlive) {
                addOnGlobalLayoutListener(this@LocalVisibleDelegate)
                addOnScrollChangedListener(this@LocalVisibleDelegate)
            }
        }
    }

    fun unregister() {
        isDetached = true

        isVisible = false
        // Clearing the last value makes the first event after the next register() report again.
        lastVisible = null

        targetView.viewTreeObserver.run {
            if (isAlive) {
                removeOnGlobalLayoutListener(this@LocalVisibleDelegate)
                removeOnScrollChangedListener(this@LocalVisibleDelegate)
            }
        }
    }

    fun setVisibilityCallback(callback: (Boolean) -> Unit) {
        visibilityCallback = callback
    }

    override fun onGlobalLayout() {
        dispatchVisibilityChange()
    }

    override fun onScrollChanged() {
        dispatchVisibilityChange()
    }

    private fun getVisibleRect(): Rect = visibleRectLazy.value
}
