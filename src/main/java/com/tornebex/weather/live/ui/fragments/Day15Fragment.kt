/*
 * Shows one page per entry in the weather response's daily list, with a strip of day titles above
 * the pager that stays in step with it. initParameters reads the arguments, and initView sets the
 * title bar and the background. The pages, the title strip and the starting page are built only in
 * onFlyLazyInitView, through initViewPager. Swipes reach the strip through
 * fragmentContainerHelper, and taps on a title move the pager directly. Each title view gets a
 * PagerTitleListener that restyles it when it gains or loses selection.
 */
package com.tornebex.weather.live.ui.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.weather.util.format.DateFormatter
import app.weather.store.WeatherFormatter
import app.mvvm.core.ext.clickNoRepeat
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.px
import com.tornebex.common.ext.setPageBack
import com.tornebex.common.ui.adapter.CustomFragmentStateAdapter
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentDay15Binding
import com.tornebex.weather.live.ext.parseLocationName
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class Day15Fragment : BaseFragment() {

    companion object {
        /**
         * Bundle keys read in initParameters; PARAM_TIME is matched against each daily entry's
         * time to pick the starting page.
         */
        const val PARAM_WEATHER = "PARAM_WEATHER"
        const val PARAM_LOCATION = "PARAM_LOCATION"
        const val PARAM_TIME = "PARAM_TIME"
    }

    internal val dataBinding by viewBinding<FragmentDay15Binding>()

    /**
     * Supplies both the page count and the title data; if it is null or has no daily list, the
     * pager and the strip stay empty.
     */
    private var weatherResponse: WeatherResponse? = null
    private var locationResponse: LocationResponse? = null
    private var time: Long = 0

    /**
     * Shared by the pager adapter and IndicatorAdapter.getCount, so pages and titles line up index
     * for index; it is filled only in initViewPager.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Lazy, so the view pager binding is first touched when initViewPager uses the adapter, not at
     * construction.
     */
    private val adapter: CustomFragmentStateAdapter by lazy {
        CustomFragmentStateAdapter(
            this,
            dataBinding.day15Viewpager,
            fragments
        )
    }

    /**
     * Null until updateIndicator runs; page selections that arrive before then are dropped by the
     * safe call.
     */
    private var fragmentContainerHelper: FragmentContainerHelper? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_day_15)

    override fun initParameters(bundle: Bundle?) {
        weatherResponse = getParcelable(PARAM_WEATHER)
        locationResponse = getParcelable(PARAM_LOCATION)
        time = getLong(PARAM_TIME)
    }

    override fun initView(rootView: View?) {
        dataBinding.day15TitleBar.setTvTitle { setText(parseLocationName(locationResponse)) }

        dataBinding.day15IvBg.loadImage(R.drawable.weather_day15_child_bg)
    }

    override fun initEvent() {
        dataBinding.day15TitleBar.setPageBack()

        dataBinding.day15Viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Passing false moves the strip to the new title without a smooth scroll.
                fragmentContainerHelper?.handlePageSelected(position, false)
            }
        })
    }

    override fun doBusiness() {}

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        initViewPager()
    }

    private fun initViewPager() {
        // Creates one child per daily entry and passes the day index, so page 2 shows daily[2].
        weatherResponse?.daily?.forEachIndexed { index, _ ->
            fragments.add(
                Day15ChildFragment.newInstance(
                    weatherResponse,
                    index
                )
            )
        }

        adapter.updateDataSetChanged(fragments)

        // The strip is built after fragments is filled, so getCount sees the full list; the jump
        // comes last, when the pages and the helper already exist.
        updateIndicator()
        jump2WhichPage()
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()

        // 15 天详情页
        AgentEvent.logEvent10311()
    }

    private fun jump2WhichPage() {
        weatherResponse?.daily?.let { daily ->
            // -1 when no day matches the requested time
            val index = daily.indexOfFirst { it.time == time }
            dataBinding.day15Viewpager.setCurrentItem(index, false)
        }
    }

    private fun updateIndicator() {
        // The strip uses no indicator, and selection is shown only by restyling the title views.
        CommonNavigator(context).apply {
            adapter = IndicatorAdapter()
            dataBinding.day15Indicator.setNavigator(this)
        }

        // Attached after the navigator is set on day15Indicator, so handlePageSelected drives that
        // navigator.
        fragmentContainerHelper = FragmentContainerHelper().apply {
            attachMagicIndicator(dataBinding.day15Indicator)
        }
    }

    private inner class IndicatorAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // Same count as the pager's pages, so title index n maps to page n.
            return fragments.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val commonPagerTitleView = CommonPagerTitleView(context).apply {
                setContentView(R.layout.layout_day15)
            }

            val llRoot =
                commonPagerTitleView.findViewById<LinearLayout>(R.id.layoutDay15_llRoot)
            val tvWeek = commonPagerTitleView.findViewById<TextView>(R.id.layoutDay15_tvWeek)
            val tvTime = commonPagerTitleView.findViewById<TextView>(R.id.layoutDay15_tvTime)
            val ivSkycon = commonPagerTitleView.findViewById<ImageView>(R.id.layoutDay15_ivSkycon)

            weatherResponse?.daily?.let {
                // Guards against a title index past the daily list; such a title keeps the
                // layout's default text and icon.
                if (it.size > index) {
                    val dailyEntity = it[index]

                    tvWeek.text = DateFormatter.formatWeek(dailyEntity.time)
                    tvTime.text = DateFormatter.formatDate(dailyEntity.time)
                    ivSkycon.loadImage(WeatherFormatter.getSkyconIcon(dailyEntity.skycon))
                }
            }

            commonPagerTitleView.setOnPagerTitleChangeListener(
                PagerTitleListener(
                    llRoot,
                    tvWeek,
                    tvTime,
                    ivSkycon
                )
            )

            // Logs the tap event and then switches to the tapped day without animation.
            commonPagerTitleView.clickNoRepeat {
                AgentEvent.logEvent10185()
                dataBinding.day15Viewpager.setCurrentItem(index, false)
            }

            return commonPagerTitleView
        }

        /**
         * Returning null draws no underline or indicator under the titles.
         */
        override fun getIndicator(context: Context): Nothing? {
            return null
        }
    }


    /**
     * Holds the views of a single title and toggles between its selected and unselected styles.
     */
    private class PagerTitleListener(
        private val llRoot: LinearLayout,
        private val tvWeek: TextView,
        private val tvTime: TextView,
        private val ivSkycon: ImageView
    ) : CommonPagerTitleView.OnPagerTitleChangeListener {
        override fun onSelected(index: Int, totalCount: Int) {
            // Selected style: shaped background, week text 15 and date 12, and no padding under
            // the icon.
            llRoot.setBackgroundResource(R.drawable.shape_day15_indicator_bg)
            tvWeek.textSize = 15f
            tvTime.textSize = 12f
            ivSkycon.setPadding(0, 0, 0, 0)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            // Unselected style: transparent background, week text 13 and date 10, and a 6.px
            // bottom padding that keeps the smaller text's layout steady.
            llRoot.setBackgroundColor(Color.TRANSPARENT)
            tvWeek.textSize = 13f
            tvTime.textSize = 10f
            ivSkycon.setPadding(0, 0, 0, 6.px)
        }

        /**
         * Left empty, so the style switches at once on selection instead of blending while
         * scrolling.
         */
        override fun onEnter(
            index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
        ) {
        }

        override fun onLeave(
            index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
        ) {
        }
    }

}
