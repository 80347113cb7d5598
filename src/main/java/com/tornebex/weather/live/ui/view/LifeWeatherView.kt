/*
 * Shows a four-column grid of channel items from a WeatherResponse together with an embedded
 * LifeCalendarView. setData filters the channels into the adapter, stores the item-click callback
 * that the adapter forwards to, and hands the calendar click through to the calendar view.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.common.config.data.cache.LinkContentSwitch
import app.common.config.adapter.setOnItemSingleClick
import app.ui.binding.inflate.BindingInflater
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.LayoutLifeWeatherBinding
import com.tornebex.weather.live.ui.adapter.LifeWeatherAdapter
import com.welsalix.calendarview.entity.Calendar

class LifeWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above the init block so it is set before initView runs.
     */
    private val dataBinding =
        BindingInflater.inflate(R.layout.layout_life_weather, this, true)!! as LayoutLifeWeatherBinding
    private val adapter: LifeWeatherAdapter by lazy { LifeWeatherAdapter() }
    private var onItemClick: ((position: Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        dataBinding.run {
            // Nested scrolling is turned off, so the grid does not handle nested scrolling itself
            // and defers to any scrolling parent.
            lifeWeatherRv.initRecyclerView(
                layoutManager = GridLayoutManager(context, 4),
                adapter = adapter,
                isNestedScrollingEnabled = false
            )
            adapter.setOnItemSingleClick { _, _, position ->
                onItemClick?.invoke(position)
            }
        }
    }

    fun setData(
        response: WeatherResponse,
        callback: (position: Int) -> Unit,
        calendarClick: (calendar: Calendar) -> Unit,
    ) {
        this.onItemClick = callback

        // Type 1 channels are always shown, type 2 only when enabled
        adapter.setList(
            response.channel.filter {
                (it.type == 1) || (it.type == 2 && LinkContentSwitch.isEnabled())
            }
        )
        // LifeCalendarView acts only on its first updateView call, so the calendarClick from the
        // first setData stays in effect on later calls.
        dataBinding.lifeWeatherViewCalendar.updateView { selectCalendar ->
            calendarClick.invoke(selectCalendar)
        }
    }
}
