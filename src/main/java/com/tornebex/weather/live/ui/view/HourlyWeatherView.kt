/*
 * Shows a horizontal strip of hourly forecast items and a sunrise/sunset line, both filled from
 * one WeatherResponse. The layout is inflated and the RecyclerView is wired once at construction.
 * setData then swaps the item list, rewrites the sun text and stores the callback that the
 * adapter's item clicks are forwarded to. notifyAdapterChanged lets a caller redraw the items
 * without passing new data.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.config.utils.BitmapUtils
import app.common.config.adapter.setOnItemSingleClick
import app.utility.code.util.DateUtils
import app.ui.binding.inflate.BindingInflater
import com.tornebex.common.ext.dp
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.HourlyChildEntity
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.LayoutHourlyWeatherBinding
import com.tornebex.weather.live.ui.adapter.HourlyAdapter
import com.blankj.utilcode.util.SpanUtils

class HourlyWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared before the init block so the binding exists when initView runs, because
     * property initializers and init blocks execute in source order.
     */
    private val dataBinding =
        BindingInflater.inflate(R.layout.layout_hourly_weather, this, true)!! as LayoutHourlyWeatherBinding
    private val adapter by lazy { HourlyAdapter() }
    /**
     * This stays null until setData is called, so item clicks before then are ignored.
     */
    private var onItemClick: ((position: Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        dataBinding.hourlyWeatherRv.initRecyclerView(
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            },
            adapter = adapter
        )

        adapter.setOnItemSingleClick { _, _, position ->
            onItemClick?.invoke(position)
        }
    }

    fun setData(response: WeatherResponse, callback: (position: Int) -> Unit) {
        // Each call replaces the previous callback, and the listener set in initView reads this
        // field at click time.
        this.onItemClick = callback

        // Keep only the hours that are not earlier than the response time
        val hourlyChildEntityList: ArrayList<HourlyChildEntity> = arrayListOf()
        response.hourly.list.forEach {
            // Both times are scaled by 1000 before the comparison, and 3600000 ms is one hour, so
            // the span is measured in hours. Items with a negative span are left out.
            if (DateUtils.getTimeSpan(it.time * 1000, response.timestamp * 1000, 3600000) >= 0) {
                hourlyChildEntityList.add(it)
            }
        }
        adapter.setList(hourlyChildEntityList)

        // This builds one line: sunrise icon, sunrise time, a 14dp gap, sunset icon, sunset time.
        // If an icon bitmap can't be created, that icon and its 4dp gap are skipped and only the
        // time text remains.
        SpanUtils.with(dataBinding.hourlyWeatherTvSun)
            .apply {
                val bitmap = BitmapUtils.getBitmap(
                    R.drawable.sunrise,
                    22.dp,
                    22.dp
                )
                if (bitmap != null) {
                    appendImage(bitmap, SpanUtils.ALIGN_CENTER)
                    appendSpace(4.dp)
                }
            }
            .append(response.hourly.sunup)
            .setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .appendSpace(14.dp)
            .apply {
                val bitmap = BitmapUtils.getBitmap(
                    R.drawable.sunset,
                    22.dp,
                    22.dp
                )
                if (bitmap != null) {
                    appendImage(bitmap, SpanUtils.ALIGN_CENTER)
                    appendSpace(4.dp)
                }
            }
            .append(response.hourly.sundown)
            .setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .create()
    }

    /**
     * This rebinds every item from the list the adapter already holds; it does not filter or
     * reload any data.
     */
    fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }
}
