/*
 * Shows the daily forecast as a horizontal list of day items with a temperature trend chart, and
 * reports item taps to a caller. bindWeather stores the tap callback, fills the adapter, and
 * replaces the chart with a new FutureDaysChart that is sized one column per day. Horizontal
 * scrolling of the list is mirrored onto dailyWeatherHsv. refresh and reload only redraw what is
 * already bound.
 */
package com.tornebex.weather.live.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.common.ext.dpToPxInt
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.LayoutDailyWeatherBinding
import com.tornebex.weather.live.ui.adapter.DailyAdapter
import app.common.config.adapter.setOnItemSingleClick
import app.notify.getScrollX
import app.ui.binding.inflate.BindingInflater

class DailyWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutDailyWeatherBinding =
        BindingInflater.inflate(R.layout.layout_daily_weather, this, true)!! as LayoutDailyWeatherBinding

    /**
     * Created on first use in setupRecyclerView during init, so it exists before any bind.
     */
    private val adapter by lazy { DailyAdapter() }

    private var chart: FutureDaysChart? = null
    /**
     * Only the callback from the latest bindWeather call is kept; taps before the first bind find
     * it null and are ignored.
     */
    private var callback: ((Int) -> Unit)? = null

    init {
        setupRecyclerView()
    }

    @SuppressLint("NewApi")
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.dailyWeatherRv.initRecyclerView(layoutManager, adapter)

        binding.dailyWeatherRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step; the offset comes from the layout manager rather than from
            // summing dx, so it cannot drift.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 确保横向 ScrollView 的 scrollX 与 RecyclerView 同步
                binding.dailyWeatherHsv.scrollTo(layoutManager.getScrollX(), 0)
            }
        })

        // RecyclerView 点击事件
        adapter.setOnItemSingleClick { _, _, position ->
            callback?.invoke(position)
        }
    }

    /**
     * 绑定天气数据
     *
     * @param response WeatherResponse
     * @param callback 点击回调，参数 position 表示点击的 item 索引
     */
    fun bindWeather(response: WeatherResponse, callback: (Int) -> Unit) {
        this.callback = callback

        val dailyList = response.daily
        adapter.setList(dailyList)

        // 更新 FutureDaysChart
        if (binding.dailyWeatherFlChart.childCount != 0) {
            // Every bind adds a fresh chart, so earlier ones are removed first to leave a single
            // chart in the frame.
            binding.dailyWeatherFlChart.removeAllViews()
        }

        val newChart = FutureDaysChart(context).apply {
            setData(dailyList)
        }
        chart = newChart

        // The width gives each day ITEM_WIDTH_DP, e.g. 7 days → 448 dp, matching the column layout
        // that FutureDaysChart draws with.
        binding.dailyWeatherFlChart.addView(
            newChart,
            FrameLayout.LayoutParams(
                FutureDaysChart.ITEM_WIDTH_DP.dpToPxInt() * dailyList.size,
                FutureDaysChart.CHART_HEIGHT_DP.dpToPxInt()
            )
        )
    }

    /**
     * 刷新天气视图
     */
    fun refresh() {
        // RecyclerView 刷新
        adapter.notifyDataSetChanged()

        // 刷新 FutureDaysChart
        chart?.invalidate()
    }

    /**
     * 重新加载数据
     */
    fun reload() {
        // Redraws from the data already bound; showing new data takes bindWeather.
        adapter.notifyDataSetChanged()
        chart?.invalidate()
    }
}
