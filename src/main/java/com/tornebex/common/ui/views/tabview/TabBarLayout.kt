package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of [TabBarItem]s that selects the pages of a [ViewPager2].
 */
class TabBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Handlers of a tab change. */
    class OnItemSelectedListener {
        internal var selected: ((index: Int, lastIndex: Int) -> Unit)? = null

        fun onItemSelected(block: (index: Int, lastIndex: Int) -> Unit) {
            selected = block
        }
    }

    private var viewPager: ViewPager2? = null
    private val items = ArrayList<TabBarItem>()
    private var listener: OnItemSelectedListener? = null
    private var currentIndex = 0

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = viewPager2
        viewPager2.registerOnPageChangeCallback(pageCallback)
    }

    fun setTabBarItem(tabBarItems: ArrayList<TabBarItem>) {
        items.clear()
        items.addAll(tabBarItems)
        items.forEachIndexed { index, item ->
            item.setOnClickListener { setCurrentItem(index) }
        }
        currentIndex = items.indexOfFirst { it.isSelected }.coerceAtLeast(0)
    }

    fun setOnItemSelectedListener(block: OnItemSelectedListener.() -> Unit) {
        listener = OnItemSelectedListener().apply(block)
    }

    /** Selects tab [index] and its page; an index outside the tabs is ignored. */
    fun setCurrentItem(index: Int) {
        if (index !in items.indices) return
        viewPager?.setCurrentItem(index, false)
        select(index)
    }

    private fun select(index: Int) {
        if (index !in items.indices || index == currentIndex && items[index].isSelected) return
        val lastIndex = currentIndex
        currentIndex = index
        items.forEachIndexed { i, item -> item.isSelected = i == index }
        listener?.selected?.invoke(index, lastIndex)
    }
}
