/*
 * Extension helpers for Android views: moving a view into a container, one-shot layout callbacks,
 * RecyclerView and ViewPager2 setup, resolving a lifecycle owner to its activity, title-bar back
 * handling and chained text styling. The functions are independent of each other apart from
 * addViewSafely, which relies on removeAllChildren and removeFromParent to clear the target
 * container and detach the view before adding it. Most builders return their receiver so calls can
 * be chained.
 */
package com.tornebex.common.ext

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.mvvm.core.ext.clickNoRepeat
import com.tornebex.common.ui.views.CustomDivider
import com.tornebex.common.ui.views.TitleBarLayout
import com.welsalix.fly.base.BaseFlyActivity
import com.welsalix.fly.base.BaseFlyFragment

/**
 * @description: View 相关拓展类
 */

/**
 * 安全添加 view
 */
fun ViewGroup?.addViewSafely(view: View?, params: ViewGroup.LayoutParams? = null) {
    view ?: return
    if (this == null) return
    val index = indexOfChild(view)
    // If the view is already a child here, nothing changes; otherwise every existing child is
    // removed, so the container ends up holding only this view.
    if (index != -1) return
    removeAllChildren()
    view.removeFromParent()
    if (params == null) {
        addView(view)
    } else {
        addView(view, params)
    }
}

fun View.addOnGlobalLayoutListener(onGlobalLayoutListener: () -> Unit) {
    viewTreeObserver.run {
        // When the observer is no longer alive, nothing is registered and the callback never runs.
        if (!isAlive) return
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The view's observer may have been replaced since registration
                val currentVto = viewTreeObserver
                // Unregistering before the callback makes it fire only once, on the first layout
                // pass after registration.
                if (currentVto.isAlive) currentVto.removeOnGlobalLayoutListener(this)
                onGlobalLayoutListener()
            }
        })
    }
}

fun getFirstItemScrollOffset(layoutManager: LinearLayoutManager): Int {
    val first = layoutManager.findFirstVisibleItemPosition()
    val firstView = layoutManager.findViewByPosition(first)
    return if (firstView != null) {
        val length = firstView.width
        // Assumes every earlier item has the first visible item's width: position 2, width 100,
        // right edge 40 gives 200 - 40 + 100 = 260 pixels scrolled.
        first * length - firstView.right + length
    } else {
        // No view is found for the first position, as with an empty list, so the offset is
        // reported as 0.
        0
    }
}

/**
 * 初始化 RecyclerView
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager = LinearLayoutManager(context),
    bindAdapter: RecyclerView.Adapter<*>,
    itemDecoration: RecyclerView.ItemDecoration = CustomDivider(),
    isScroll: Boolean = true,
    hasFixedSize: Boolean = true,
): RecyclerView {
    this.layoutManager = layoutManger
    // Each call adds another decoration, so calling init twice on one list stacks dividers.
    addItemDecoration(itemDecoration)
    setHasFixedSize(hasFixedSize)
    adapter = bindAdapter
    // With scrolling turned off, the list stops taking part in nested scrolling and cannot take
    // focus, so an enclosing scroll container drives it.
    if (!isScroll) {
        isNestedScrollingEnabled = false
        isFocusable = false
    }
    return this
}

/**
 * 初始化 ViewPager2
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: List<Fragment>,
    offscreenPageLimit: Int = fragments.size,
    isUserInputEnabled: Boolean = false,
    block: (ViewPager2.() -> Unit) = {}
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // An empty list gives a default of 0, which is skipped because ViewPager2 rejects a limit
    // below 1 other than its default marker.
    if (offscreenPageLimit > 0) {
        this.offscreenPageLimit = offscreenPageLimit
    }
    this.adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // The prebuilt fragment instances from the list are handed out directly rather than
            // created per position.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    // Runs after the adapter is attached, so the block can work with pages, for example by
    // selecting one.
    block.invoke(this)
    return this
}

/**
 * 获取基类拓展的 Context
 */
val LifecycleOwner.context: FragmentActivity
    get() = when (this) {
        is BaseFlyFragment -> {
            getContext()
        }
        is Fragment -> {
            // requireActivity throws when the fragment is not attached to an activity.
            requireActivity()
        }
        is BaseFlyActivity -> {
            this
        }
        is FragmentActivity -> {
            this
        }
        else -> throw IllegalArgumentException("owner must is Fragment or FragmentActivity")
    }

fun ViewGroup?.removeAllChildren() {
    if (this == null) return
    if (childCount == 0) return
    removeAllViews()
}

fun View?.removeFromParent() {
    if (this == null) return
    val group = parent as? ViewGroup
    group?.removeView(this)
}

fun TitleBarLayout.setPageBack(isNavigateUp: Boolean = true, onClick: () -> Unit = {}) {
    setIvLeft {
        clickNoRepeat {
            // The caller's action runs first, and navigation up follows only when isNavigateUp is
            // true.
            onClick()
            if (isNavigateUp) Navigation.findNavController(this).navigateUp()
        }
    }
}

fun View.updateMarginLayoutParams(block: (ViewGroup.MarginLayoutParams.() -> Unit)) {
    val layoutParams = layoutParams
    // Views whose layout params carry no margins are left untouched.
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    block.invoke(layoutParams)
    // Reassigning the params is what makes the view apply the changed margins.
    setLayoutParams(layoutParams)
}

fun <T : TextView> T.updateTextBold(isBold: Boolean = true): T {
    typeface = Typeface.defaultFromStyle(
        if (isBold) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
    )
    return this
}

fun <T : TextView> T.updateTextSize(
    textSize: Float,
    unit: Int = TypedValue.COMPLEX_UNIT_PX
): T {
    setTextSize(unit, textSize)
    return this
}
