package com.tornebex.common.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

/**
 * Sets up a list: its layout manager, adapter, an optional divider, nested scrolling and fixed
 * size.
 */
fun RecyclerView.initRecyclerView(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    adapter: RecyclerView.Adapter<*>,
    itemDivider: RecyclerView.ItemDecoration? = null,
    isNestedScrollingEnabled: Boolean = true,
    hasFixedSize: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    itemDivider?.let { addItemDecoration(it) }
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    setHasFixedSize(hasFixedSize)
    this.adapter = adapter
    return this
}

/**
 * Gives this adapter a type delegate that reads each item's type with [getType]; returns it so
 * the caller can add the layout of each type.
 */
fun <T> BaseDelegateMultiAdapter<T, *>.setItemTypeDelegate(getType: (T) -> Int): BaseMultiTypeDelegate<T>? {
    setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
        override fun getItemType(data: List<T>, position: Int): Int = getType(data[position])
    })
    return getMultiTypeDelegate()
}
