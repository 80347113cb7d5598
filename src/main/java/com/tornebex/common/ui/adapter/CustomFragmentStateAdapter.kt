package com.tornebex.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * The pages of [viewPager], set as its adapter. [updateDataSetChanged] replaces the pages; a page
 * is kept across updates as long as the same fragment stays in the list.
 */
class CustomFragmentStateAdapter(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    private val items = ArrayList<Fragment>(fragments)

    init {
        viewPager.adapter = this
    }

    fun updateDataSetChanged(list: List<Fragment>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = System.identityHashCode(items[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        items.any { System.identityHashCode(it).toLong() == itemId }
}
