/*
 * Turns touch and scroll events into an idle or scrolling state and, on reaching idle, reports
 * whether the content is at the top or the bottom. Touch down and move cancel the timer and set
 * the scrolling state. Touch up and cancel start a 100 ms CountDownTimer whose finish sets the
 * idle state. Scroll changes that happen while no finger is down restart the same timer, so idle
 * follows the last movement. With only-child-scroll on, this view neither intercepts nor handles
 * touches nor scrolls, leaving gestures to its children.
 */
package com.tornebex.common.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

// 报告滚动状态变化及到达顶部或底部，可设置为只允许子View滚动
class MyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Starts idle and changes only through setScrollState.
     */
    private var currentState = SCROLL_STATE_IDLE

    private var isOnlyChildScroll: Boolean = false
    /**
     * True while a finger is down. onScrollChanged then leaves the timer alone, so idle is not
     * reported in the middle of a drag.
     */
    private var isDragState = false
    /**
     * Created on first use and reused, and start() restarts the full 100 ms countdown.
     */
    private var scrollCountTimer: CountDownTimer? = null

    /** Set by the user of the view to get the scroll state and the top and bottom reports. */
    var scrollListener: ScrollListener? = null

    // 取消计时器
    private fun cancelTimer() {
        scrollCountTimer?.cancel()
    }

    // 按下时设置为滚动状态，抬起时启动计时器
    private fun onTouch(isDown: Boolean) {
        isDragState = isDown
        if (isDown) {
            cancelTimer()
            // ACTION_MOVE arrives many times, so the listener gets onScrollStateChanged(SCROLL)
            // repeatedly during a drag, because this path does not check currentState.
            setScrollState(SCROLL_STATE_SCROLL)
        } else {
            startTimer()
        }
    }

    // 设置当前滚动状态
    // 根据给定状态判断到达顶部或底部
    private fun setScrollState(newState: Int) {
        currentState = newState
        scrollListener?.onScrollStateChanged(newState)
        if (newState == SCROLL_STATE_IDLE) {
            if (scrollY == 0) {
                scrollListener?.onScrollToTop()
            } else {
                getChildAt(0)?.let {
                    // Exact match only, for example a child 2000 px tall in an 800 px view is at
                    // the bottom when scrollY is 1200, since 1200 + 800 = 2000.
                    if (it.measuredHeight == scrollY + height) {
                        scrollListener?.onScrollToBottom()
                    }
                }
            }
        }
    }

    // 启动计时器，以便在计时器完成时设置空闲状态
    private fun startTimer() {
        if (scrollCountTimer == null) {
            // 100 ms in total; the 1 ms ticks do nothing.
            scrollCountTimer = object : CountDownTimer(100, 1) {
                override fun onFinish() {
                    // Idle also runs the top and bottom checks.
                    setScrollState(SCROLL_STATE_IDLE)
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }
        }
        scrollCountTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending finish from setting idle after the view has left the window.
        cancelTimer()
    }

    /**
     * Returning false lets children keep every gesture.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = if (isOnlyChildScroll) {
        false
    } else {
        super.onInterceptTouchEvent(e)
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        // Returning before super skips both the base handling and the state tracking.
        if (isOnlyChildScroll) {
            return
        }
        super.onScrollChanged(x, y, oldX, oldY)
        if (scrollListener != null) {
            // While dragging, the touch events own the state, and the timer starts on finger up.
            if (isDragState) {
                return
            }
            // Each scroll event pushes idle back, for example a fling that changes scrollY every
            // 16 ms stays in the scrolling state until 100 ms after its last change.
            cancelTimer()
            if (currentState != SCROLL_STATE_SCROLL) {
                setScrollState(SCROLL_STATE_SCROLL)
            }
            startTimer()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false refuses the gesture, so nothing here scrolls the content.
        if (isOnlyChildScroll) {
            return false
        }

        // State tracking runs only when a listener is set, but super still scrolls either way.
        scrollListener?.also {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> onTouch(true)
                MotionEvent.ACTION_UP -> onTouch(false)
                MotionEvent.ACTION_MOVE -> onTouch(true)
                MotionEvent.ACTION_CANCEL -> onTouch(false)
                else -> Unit
            }
        }

        return super.onTouchEvent(ev)
    }

    override fun scrollTo(x: Int, y: Int) {
        // Also blocks scrolling requested from code through scrollTo.
        if (isOnlyChildScroll) {
            return
        }
        super.scrollTo(x, y)
    }

    /**
     * 修改是否只允许子View滚动
     */
    fun setOnlyChildScroll(value: Boolean) {
        isOnlyChildScroll = value
    }

    /**
     * Empty implementations, so a subclass overrides only the callbacks it needs.
     */
    open class ScrollListenerAdapter : ScrollListener {
        override fun onScrollToTop() {
        }

        override fun onScrollToBottom() {
        }

        override fun onScrollStateChanged(newState: Int) {
        }
    }

    /**
     * 滚动的回调接口
     */
    interface ScrollListener {

        // 当滚动到底部时回调
        fun onScrollToBottom()

        // 当滚动到顶部时回调
        fun onScrollToTop()

        // 滚动状态改变的回调
        fun onScrollStateChanged(newState: Int)
    }

    companion object {

        // 空闲
        const val SCROLL_STATE_IDLE = 1

        // 滑动
        const val SCROLL_STATE_SCROLL = 2
    }
}
