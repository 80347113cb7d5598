/*
 * A NestedScrollView whose only child must be a ViewGroup holding exactly two ViewGroups, a header
 * and a content area. In sticky mode, nested pre-scrolls collapse the header before the inner list
 * moves, and flings go to the first plain RecyclerView in the content. When the header is a
 * StickyLinearLayout and a scroll reaches its sticky view top, the view pins: touch and scrolling
 * are switched off and the listener is told. unStickyFixed later releases the pin, and a posted
 * runnable lets scrollTo work again. onFinishInflate must run before anything reads headView or
 * contentView, and setStickyMode(true) turns the behaviour on.
 */
package com.tornebex.common.ui.views.sticky

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class HeaderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    // contentView内的第一个RecyclerView引用
    private var contentRv: RecyclerView? = null

    // 头部的父容器（Layout必须得是两个子View，分别是HeadView和ContentView）
    private lateinit var headView: ViewGroup

    // 内容的父容器
    private lateinit var contentView: ViewGroup

    // 是否固定模式
    private var isStickyMode = false

    // 是否触发重绘
    private var isNeedInvalidate = false

    // 头部是否是粘性布局
    private var isStickyLayout = false

    // 是否可以滚动
    private var isScrollable = false

    // 展开固定监听
    private var stickyFixedListener: ((Boolean) -> Unit)? = null

    // 取消固定任务
    private var unStickyRunnable: Runnable? = null

    // 是否取消固定完成
    private var isUnStickyComplete = false

    companion object {
        private val TAG = HeaderScrollView::class.java.simpleName
    }

    /**
     * Both flags start true because scrollTo returns early while either is false, so without this
     * the view could not scroll at all.
     */
    init {
        overScrollMode = OVER_SCROLL_NEVER
        isMotionEventSplittingEnabled = false
        isUnStickyComplete = true
        isScrollable = true
    }

    /**
     * 递归查找第一个 RecyclerView
     *
     * @param contentView ContentView
     */
    private fun findRecyclerView(contentView: ViewGroup): RecyclerView? {

        // 从缓存中取，优化递归
        contentRv?.let { return it }

        // The exact-class check skips RecyclerView subclasses; a subclass is searched through its
        // children like any other ViewGroup. A match is cached in contentRv, and the shown code
        // never clears that cache.
        if (contentView is RecyclerView && contentView.javaClass == RecyclerView::class.java) {
            contentRv = contentView
            return contentView
        }

        for (i in 0 until contentView.childCount) {
            val childAt = contentView.getChildAt(i)
            if (childAt is ViewGroup) {
                val recyclerView = findRecyclerView(childAt)
                if (recyclerView != null) {
                    contentRv = recyclerView
                    return recyclerView
                }
            }
        }
        // A null result is not cached, so every later call walks the tree again.
        return null
    }

    /**
     * Example: the view is 800 high and the header is measured at 300 with minimumHeight 100,
     * giving content 1000. Once the header scrolls up by its 200 collapsible pixels, the content
     * exactly fills the view.
     */
    private fun getContentViewHeight(): Int {
        return if (contentView.visibility == View.VISIBLE) {
            measuredHeight + getHeadViewHeight() - getHeadViewMinHeight()
        } else {
            measuredHeight
        }
    }

    private fun getHeadViewHeight() = if (headView.visibility == View.VISIBLE) headView.measuredHeight else 0

    private fun getHeadViewMinHeight() = if (headView.visibility == View.VISIBLE) headView.minimumHeight else 0

    /**
     * Reads measuredWidth, so it must run after setMeasuredDimension, as onMeasure does.
     */
    private fun measureChildren() {
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getContentViewHeight(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Returns early when the value is unchanged, so the listener fires only on real transitions.
     * The listener receives true when the view becomes pinned, meaning not scrollable. Re-enabling
     * also halts a settling list fling.
     */
    private fun setScrollable(flag: Boolean) {
        if (isScrollable == flag) {
            return
        }
        isScrollable = flag
        if (flag) {
            stopScroll()
        }
        stickyFixedListener?.invoke(!isScrollable)
    }

    /**
     * In sticky mode, once a nested scroll has set isNeedInvalidate, this redraws and reports true
     * instead of awakening bars. This class only ever sets the flag to true.
     */
    override fun awakenScrollBars(): Boolean {
        return if (!isStickyMode) {
            super.awakenScrollBars()
        } else if (isNeedInvalidate) {
            invalidate()
            true
        } else {
            super.awakenScrollBars()
        }
    }

    /**
     * In sticky mode, the fling goes to the inner list while it can still scroll toward its end;
     * otherwise this view flings itself.
     */
    override fun fling(velocityY: Int) {
        if (!isStickyMode) {
            super.fling(velocityY)
            return
        }

        val recyclerView = findRecyclerView(contentView)
        if (recyclerView == null) {
            super.fling(velocityY)
        } else {
            if (recyclerView.canScrollVertically(1)) {
                recyclerView.fling(0, velocityY)
            } else {
                super.fling(velocityY)
            }
        }
    }

    /**
     * Pinned means sticky mode with scrolling switched off by scrollTo.
     */
    fun isStickyFixed(): Boolean {
        return isStickyMode && !isScrollable
    }

    fun isStickyMode(): Boolean {
        return isStickyMode
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(unStickyRunnable)
        stickyFixedListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val childAt = getChildAt(0)
        val group = childAt as ViewGroup

        // The cast above throws if the lone child is not a ViewGroup. That child must hold the
        // header first and the content second.
        if (group.childCount != 2) {
            throw IllegalStateException("$TAG is designed for nested scrolling and can only have two direct child")
        }

        headView = group.getChildAt(0) as ViewGroup
        contentView = group.getChildAt(1) as ViewGroup

        isStickyLayout = headView is StickyLinearLayout

        if (isStickyLayout) {
            // On any header relayout, the current scroll position is replayed to the
            // StickyLinearLayout, with the same values passed as both new and old.
            headView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                (headView as? StickyLinearLayout)?.onScrollViewScrollChanged(
                    this,
                    scrollX,
                    scrollY,
                    scrollX,
                    scrollY
                )
            }
        }
    }

    /**
     * While pinned, touches are neither intercepted nor handled here, so they stay with the
     * children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isScrollable) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isStickyMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Takes the spec sizes as given, then measures the header with unbounded height so its
        // natural height feeds getContentViewHeight.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )

        headView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        measureChildren()
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (!isStickyMode) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }

        // Parents get the first share of the scroll, and the header collapses only if they consume
        // none of it. Example: header 300 and min 100 give maxScroll 200. At scrollY 150, a dy of
        // 80 is clamped by scrollTo to 200, so consumed[1] is 50 and the list gets the remaining
        // 30.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            val maxScroll = getHeadViewHeight() - headView.minimumHeight
            if (dy > 0 && scrollY < maxScroll) {
                isNeedInvalidate = true
                val oldScrollY = scrollY
                scrollBy(0, dy)
                // Only what the header really scrolled is consumed; the list takes the rest.
                consumed[1] = scrollY - oldScrollY
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Default handling then scrolls this view by what the list left unconsumed. For example,
        // pulling down at the list top expands the header.
        isNeedInvalidate = true
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (!isStickyMode) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
            return
        }
        // Keeps overscroll results within the header's collapsible range.
        super.onOverScrolled(
            scrollX,
            min(getHeadViewHeight() - headView.minimumHeight, scrollY),
            clampedX,
            clampedY
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Scroll changes reach the sticky header only in sticky mode.
        if (isStickyMode && isStickyLayout) {
            (headView as? StickyLinearLayout)?.onScrollViewScrollChanged(
                this,
                l,
                t,
                oldl,
                oldt
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isScrollable) return false
        return super.onTouchEvent(ev)
    }

    override fun scrollTo(x: Int, y: Int) {
        // scrollBy also lands here. Requests are dropped while pinned or until the unstick
        // runnable has run.
        if (!isScrollable || !isUnStickyComplete) return

        if (!isStickyMode) {
            super.scrollTo(x, y)
            return
        }

        val stickyFixedViewTop = (headView as? StickyLinearLayout)?.getStickyFixedViewTop() ?: 0

        // A top of 0 counts as no sticky view. Example: with sticky top 250, a request for 260
        // pins at 250, disables scrolling, notifies the listener with true, and blocks scrollTo
        // until unStickyFixed completes.
        if (stickyFixedViewTop != 0 && y >= stickyFixedViewTop) {
            isUnStickyComplete = false
            setScrollable(false)
            super.scrollTo(x, stickyFixedViewTop)
            return
        }
        // Example: with maxScroll 200, a request for 500 scrolls to 200.
        super.scrollTo(x, min(getHeadViewHeight() - headView.minimumHeight, y))
    }

    fun setStickyFixedListener(stickyFixedListener: ((Boolean) -> Unit)) {
        this.stickyFixedListener = stickyFixedListener
    }

    fun setStickyMode(value: Boolean) {
        isStickyMode = value
        // Relayout is needed because onMeasure branches on the mode.
        requestLayout()
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // A new touch-driven nested scroll first halts any settling list fling.
        if (isStickyMode &&
            isScrollable &&
            type == ViewCompat.TYPE_TOUCH
        ) {
            stopScroll()
        }
        return super.startNestedScroll(axes, type)
    }

    fun stopScroll() {
        val recyclerView = findRecyclerView(contentView)
        if (recyclerView != null) {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                recyclerView.stopScroll()
            }
            // Ends the list's non-touch nested scroll with this view, so a stopped fling leaves no
            // open nested-scroll pass.
            onStopNestedScroll(recyclerView, ViewCompat.TYPE_NON_TOUCH)
        }
    }

    /**
     * 不粘性固定
     * @param isScrollTop 是否滚动到顶部
     * @param scrollDurationMs 滚动到顶部的时间
     */
    fun unStickyFixed(isScrollTop: Boolean = false, scrollDurationMs: Int = 1000) {
        // Scrolling is re-enabled at once, but isUnStickyComplete stays false until the posted
        // runnable runs. That happens 200 ms later when scrolling to top, otherwise on the next
        // message-loop pass.
        val delayed = if (isScrollTop) {
            setScrollable(true)
            smoothScrollTo(0, 0, scrollDurationMs)
            200L
        } else {
            setScrollable(true)
            0L
        }

        // The runnable is created once and reused. Removing it before posting leaves at most one
        // pending, even after repeated calls.
        removeCallbacks(unStickyRunnable)
        if (unStickyRunnable == null) {
            unStickyRunnable = Runnable {
                isUnStickyComplete = true
            }
        }
        postDelayed(unStickyRunnable, delayed)
    }
}
