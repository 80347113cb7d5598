/*
 * Keeps the tab strip in step with the news pager: each selected page moves the indicator and
 * shifts the bold text to that page's title.
 */
package com.tornebex.weather.live.ui.fragments

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ext.updateTextBold
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.FragmentContainerHelper

/**
 * 新闻页切换监听
 */
class NewsPageChangeCallback(
    private val fragmentContainerHelper: FragmentContainerHelper,
    private val titleViews: Lazy<List<TextView>>,
    private val lastTitleView: Ref.ObjectRef<TextView?>,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragmentContainerHelper.handlePageSelected(position, false)

        // 标题变动 - 仅变更标题的粗细
        val titleView = titleViews.value.getOrNull(position)
        // Skipped when no title exists yet for the position or it is already the bold one;
        // otherwise the bold moves, for example from title 0 to title 2.
        if (titleView != null && lastTitleView.element != titleView) {
            titleView.updateTextBold()
            lastTitleView.element?.updateTextBold(false)
            lastTitleView.element = titleView
        }
    }
}
