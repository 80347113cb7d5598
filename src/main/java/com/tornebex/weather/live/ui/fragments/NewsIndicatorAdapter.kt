/*
 * Supplies the tab strip for news tags: one colored title per tag and a fixed-size underline
 * indicator. It writes into two holders passed in: lastTitleView for the bold title and titleViews
 * for every created title. NewsPageChangeCallback reads these holders when it is given the same
 * objects.
 */
package com.tornebex.weather.live.ui.fragments

import android.content.Context
import android.widget.TextView
import app.common.config.utils.BitmapUtils
import app.mvvm.core.ext.clickNoRepeat
import com.tornebex.common.ext.dpToPx
import com.tornebex.common.ext.updateTextBold
import com.tornebex.common.ext.updateTextSize
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.TtNewsTagsResponse
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 新闻标签指示器适配器
 */
class NewsIndicatorAdapter(
    private val fragment: WeatherChildFragment,
    private val tags: List<TtNewsTagsResponse>,
    private val lastTitleView: Ref.ObjectRef<TextView?>,
    private val titleViews: Lazy<ArrayList<TextView>>,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return tags.size
    }

    /**
     * The underline is exactly 15dp wide and 2dp tall, has a 5dp yOffset and uses the same color
     * as a selected title.
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(BitmapUtils.getColor(R.color.color_1e1e1e))
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = dpToPx(2f).toFloat()
        indicator.lineWidth = dpToPx(15f).toFloat()
        indicator.yOffset = dpToPx(5f).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)

        // An index past the end of the tag list gives null text rather than an exception.
        simplePagerTitleView.text = tags.getOrNull(index)?.name
        simplePagerTitleView.updateTextSize(dpToPx(16f))
        simplePagerTitleView.normalColor = BitmapUtils.getColor(R.color.color_9a9a9a)
        simplePagerTitleView.selectedColor = BitmapUtils.getColor(R.color.color_1e1e1e)

        // 设置第一个选中
        if (lastTitleView.element == null && index == 0) {
            lastTitleView.element = simplePagerTitleView
            simplePagerTitleView.updateTextBold()
        }

        // Jumps the pager to this tab without smooth scrolling; no bolding is done here.
        simplePagerTitleView.clickNoRepeat {
            // 标题切换
            fragment.dataBinding.weatherChildNewsVp.setCurrentItem(index, false)
        }

        // Titles are appended in call order, while the page callback looks them up by position, so
        // the list order must match tag indices.
        titleViews.value.add(simplePagerTitleView)
        return simplePagerTitleView
    }
}
