/*
 * Shows the saved cities as header and content rows chosen by each item's itemViewType. It also
 * acts as the ItemSlideHelper callback, so rows can be swiped to reveal a delete button. The
 * isEditStatus flag is shared by both paths: it hides swiping and controls the delete icon in
 * convert. Changing it through updateEditStatus rebinds every row.
 */
package com.tornebex.weather.live.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.common.ext.setItemTypeDelegate
import app.weather.store.formatTemp
import app.weather.store.getSkyconIcon
import com.tornebex.common.ext.loadImage
import com.tornebex.common.utils.ItemSlideHelper
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.CitySearchResponse
import com.tornebex.weather.live.ext.locationSubTitle
import com.tornebex.weather.live.ext.locationTitle
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 城市管理
 */
class CityManagerAdapter(data: MutableList<CitySearchResponse>) :
    BaseDelegateMultiAdapter<CitySearchResponse, BaseViewHolder>(data),
    ItemSlideHelper.Callback {

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_CONTENT = 2
    }

    private var isEditStatus = false
    /**
     * Rebinds all rows with notifyDataSetChanged, because both the delete icon and the swipe range
     * depend on this flag.
     */
    fun updateEditStatus(isEditStatus: Boolean) {
        this.isEditStatus = isEditStatus
        notifyDataSetChanged()
    }

    /**
     * Each item picks its layout through its own itemViewType; only the two types registered here
     * have layouts.
     */
    init {
        setItemTypeDelegate { it.itemViewType }?.run {
            addItemType(TYPE_HEADER, R.layout.item_city_manager_header)
            addItemType(TYPE_CONTENT, R.layout.item_city_manager)
        }

        // Taps on either delete view reach the adapter's child click listener rather than the row
        // click.
        addChildClickViewIds(R.id.cityManager_ivDelete, R.id.cityManager_tvDelete)
    }

    /**
     * Used by ItemSlideHelper to find the row under a touch point; returns null when no child lies
     * there.
     */
    override fun findTargetView(x: Float, y: Float): View? {
        return recyclerView.findChildViewUnder(x, y)
    }

    override fun getHorizontalRange(holder: RecyclerView.ViewHolder?): Int {
        /**
         * 编辑状态不可侧滑删除
         * 头部不可侧滑删除
         * 尾部不可侧滑删除
         */
        (holder?.itemView as? ViewGroup)?.run {
            // For these rows the row's own layoutParams width is returned in place of the delete
            // button width; with MATCH_PARENT that value is -1.
            if (isEditStatus || holder.layoutPosition == 0 || holder.layoutPosition == footerViewPosition) {
                return layoutParams.width
            }

            // Only direct children are searched; the delete text view's layout width sets how far
            // the row can slide.
            for (i in 0 until childCount) {
                val childView = get(i)
                if (childView.id == R.id.cityManager_tvDelete) {
                    return childView.layoutParams.width
                }
            }
        }
        // A null holder, a row that isn't a ViewGroup, or a row without the delete view gives a
        // range of 0.
        return 0
    }

    override fun getChildViewHolder(childView: View?): RecyclerView.ViewHolder =
        recyclerView.getChildViewHolder(childView ?: View(context))

    /**
     * The helper is added as a touch listener each time the adapter is attached, with this adapter
     * as its callback.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(ItemSlideHelper(context, this))
    }

    override fun convert(holder: BaseViewHolder, item: CitySearchResponse) {
        when (holder.itemViewType) {
            TYPE_CONTENT -> {
                // Header rows and content rows with no locationResponse are not bound here.
                item.locationResponse?.run {
                    holder.getView<AppCompatImageView>(R.id.cityManager_ivIcon)
                        .loadImage(this.skycon.getSkyconIcon())

                    // location == 1 hides both the location icon and its background.
                    holder.setGone(R.id.cityManager_ivLocation, this.location == 1)
                    holder.setGone(R.id.cityManager_locationBg, this.location == 1)
                    holder.setText(R.id.cityManager_tvTitle, locationTitle())
                    holder.setText(R.id.cityManager_tvSubTitle, locationSubTitle())
                    holder.setText(R.id.cityManager_tvTem, this.temp.formatTemp())

                    // The delete icon shows only in edit mode and only for entries whose location
                    // is not 0.
                    holder.setGone(R.id.cityManager_ivDelete, !(isEditStatus && this.location != 0))
                    holder.setGone(R.id.cityManager_viewLineBot, this.location == 0)
                }
            }
        }
    }

}
