/*
 * Binds city search results and hot-city rows, choosing the layout from each item's itemViewType.
 * Search rows join the non-blank place names into one line. Hot rows show a subtitle and a
 * location icon, and their background depends on whether the item's sid is in HotCityStore's hot
 * list.
 */
package com.tornebex.weather.live.ui.adapter

import com.tornebex.common.ext.setItemTypeDelegate
import app.weather.data.city.HotCityStore
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.CitySearchResponse
import com.tornebex.weather.live.ext.locationSubTitle
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 城市搜索
 */
class CitySearchAdapter(data: MutableList<CitySearchResponse>) :
    BaseDelegateMultiAdapter<CitySearchResponse, BaseViewHolder>(data) {

    companion object {
        const val TYPE_SEARCH = 1
        const val TYPE_HOT_CONTENT = 2
    }

    init {
        setItemTypeDelegate { it.itemViewType }?.run {
            addItemType(TYPE_SEARCH, R.layout.item_city_search)
            addItemType(TYPE_HOT_CONTENT, R.layout.item_city_search_hot)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CitySearchResponse) {
        when (holder.itemViewType) {
            TYPE_SEARCH -> {
                // Parts are joined from smallest to largest, each followed by a full-width comma;
                // for district A, city B, blank province and country C the builder holds "A，B，C，".
                val sb = StringBuilder()
                item.locationResponse?.run {
                    if (!this.district.isNullOrBlank()) {
                        sb.append(this.district).append("，")
                    }

                    if (this.city.isNotBlank()) {
                        sb.append(this.city).append("，")
                    }

                    if (this.province.isNotBlank()) {
                        sb.append(this.province).append("，")
                    }

                    if (this.country.isNotBlank()) {
                        sb.append(this.country).append("，")
                    }
                }
                val location = sb.toString().run {
                    // A text that contains a comma ends with one, so the last character is dropped
                    // ("A，B，C"); an empty result has no comma and stays empty.
                    if (this.indexOf("，") != -1) {
                        this.substring(0, this.lastIndex)
                    } else {
                        this
                    }
                }
                holder.setText(R.id.citySearch_tvCity, location)
            }
            TYPE_HOT_CONTENT -> {
                item.locationResponse?.run {
                    with(holder) {
                        setText(R.id.citySearchHot_tvSubTitle, this@run.locationSubTitle())

                        setGone(R.id.citySearchHot_ivLocation, this@run.location == 1)

                        // Matches on sid only; any entry in the hot list with the same sid picks
                        // the first drawable, and anything else gets the second.
                        val findHotCity = HotCityStore.instance
                            .hotCities().firstOrNull { it.sid == this@run.sid }

                        setBackgroundResource(
                            R.id.citySearchHot_cl,
                            if (findHotCity != null) R.drawable.shape_corners_6pt_f5faff else R.drawable.shape_corners_6pt_f8f8f8
                        )
                    }
                }
            }
        }
    }
}
