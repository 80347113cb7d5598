/*
 * Wraps a single child so it can scroll along the same axis as an ancestor ViewPager2. On every
 * intercept pass it finds the nearest pager ancestor and checks whether the child can scroll
 * either way along the pager's axis. On touch down it stops ancestors from intercepting. Past the
 * touch slop it hands the gesture to the pager when the movement runs across the pager's axis or
 * the child cannot scroll that way, and keeps it with the child otherwise.
 * requestDisallowInterceptTouchEvent passes up the parent chain, so this reaches the pager.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * The sign is negated because content moves against the finger, so a finger moving right
     * (delta +30) checks canScrollHorizontally(-1). An orientation other than the two pager
     * constants throws.
     */
    private fun canScrollInDirection(direction: Int, delta: Float): Boolean {
        // 滚动方向与手指移动方向相反
        val scrollAmount = -sign(delta)
        return when (direction) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(scrollAmount.toInt()) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(scrollAmount.toInt()) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouch(e: MotionEvent) {
        getParentViewPager()?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canScrollInDirection(orientation, -1f)
                && !canScrollInDirection(orientation, 1f)
            ) {
                // This returns from handleInterceptTouch, since let is inline, and leaves the
                // pager's normal interception untouched.
                return
            }

            if (e.action == MotionEvent.ACTION_DOWN) {
                // Later moves are measured from this down position, not from the previous move.
                downX = e.x
                downY = e.y
                // Disallow ViewPager2 from intercepting touch events.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - downX
                val dy = e.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // The pager-axis movement is halved. For example, with a horizontal pager, dx 30
                // and dy 20 give scaledDx 15 and scaledDy 20. With a slop of 16 the vertical side
                // wins, so the pager may intercept.
                val scaledDx = dx * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy * if (isVpHorizontal) 1f else .5f

                // Below the slop nothing changes, so the disallow set on touch down stays in
                // place.
                if (abs(scaledDx) > touchSlop || abs(scaledDy) > touchSlop) {
                    if (isVpHorizontal == (abs(scaledDy) > abs(scaledDx))) {
                        // Parent 应该处理事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 首先处理事件的是 view
                        if (canScrollInDirection(
                                orientation,
                                if (isVpHorizontal) dx else dy
                            )
                        ) {
                            // view 可以在此方向上滑动，
                            // 所以 parent 不应该拦截
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // view 不能在此方向上滑动，
                            // 所以 parent 应该拦截事件
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }


            }
        }


    }

    /**
     * Only the first child is checked for scrollability.
     */
    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * Returns null when there is no pager ancestor, and handleInterceptTouch then does nothing.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouch(e)
        // The host only adjusts its ancestors' interception and otherwise keeps FrameLayout's
        // default result.
        return super.onInterceptTouchEvent(e)
    }
}
