/*
 * Animates a page change over a chosen time by driving a ViewPager2 fake drag from a
 * ValueAnimator. Each frame drags by the pixels added since the last frame. The end listener
 * finishes the drag and jumps to the target if the drag stopped elsewhere. Holding the animator
 * lets a new call cancel the running one.
 */
package app.common.config.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

/** Page changes of a [ViewPager2] with a chosen scroll duration. */
class ViewPager2Helper(private val viewPager: ViewPager2) {

    private var animator: ValueAnimator? = null

    /** Moves to page [item], scrolling over [duration] ms; 0 or less jumps straight there. */
    fun setCurrentItem(item: Int, duration: Long) {
        // Cancelling runs the old animator's end listener, which ends its drag and jumps to its
        // target, so currentItem below is read after that jump.
        animator?.cancel()
        val current = viewPager.currentItem
        if (duration <= 0 || item == current || viewPager.width == 0) {
            viewPager.setCurrentItem(item, false)
            return
        }
        // For example, going from page 1 to 3 on a 1080 px wide pager gives 2160 px; dragged keeps
        // the amount earlier frames already applied.
        val distance = (item - current) * viewPager.width
        var dragged = 0
        animator = ValueAnimator.ofInt(0, distance).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                viewPager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                    if (viewPager.currentItem != item) viewPager.setCurrentItem(item, false)
                }
            })
            start()
        }
    }
}
