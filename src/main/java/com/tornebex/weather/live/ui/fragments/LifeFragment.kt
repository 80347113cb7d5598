/*
 * Shows a three-page ViewPager2 of child fragments, with a MagicIndicator tab strip above it.
 * initParameters stores the weather, location and page index from the arguments. initViewPager
 * later hands that stored data to every child. The pager and tabs are built in onFlyLazyInitView
 * rather than initView, so fragmentContainerHelper stays null until then. Tab clicks move the
 * pager. Page changes move the indicator through the callback registered in initEvent.
 */
package com.tornebex.weather.live.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ext.getScreenWidth
import com.tornebex.common.ext.setPageBack
import com.tornebex.common.ext.init
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentLifeBinding
import com.tornebex.weather.live.ui.base.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import app.common.config.utils.BitmapUtils
import app.weather.store.WeatherFormatter
import app.mvvm.core.ext.clickNoRepeat
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LifeFragment : BaseFragment() {
    /**
     * Null until initViewPager runs; the page callback uses a safe call, so selections before then
     * leave the indicator unchanged.
     */
    private var fragmentContainerHelper: FragmentContainerHelper? = null

    private val dataBinding: FragmentLifeBinding by viewBinding()

    /**
     * Labels are looked up by adapter index in getTitleView, so this array must have at least
     * fragmentList.size entries.
     */
    private val tabs by lazy { arrayOf("今天", "明天", "后天") }
    /**
     * The same three child instances are reused for the fragment's lifetime; getCount and the
     * pager both take their size from this list.
     */
    private val fragmentList by lazy {
        arrayListOf<LifeChildFragment>(
            LifeChildFragment(), LifeChildFragment(), LifeChildFragment()
        )
    }

    private var weatherResponse: WeatherResponse? = null
    private var locationResponse: LocationResponse? = null
    /**
     * Chooses which channel entry names the title, and is passed to every child as lifePosition.
     */
    private var pageIndex: Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_life)
    }

    override fun initParameters(bundle: Bundle?) {
        weatherResponse = getParcelable(PARAM_WEATHER)
        locationResponse = getParcelable(PARAM_LOCATION)
        pageIndex = getInt(PARAM_PAGE_INDEX)
    }

    override fun initView(rootView: View?) {
        dataBinding.lifeTitleBar.setTvTitle {
            // getOrNull yields null instead of throwing when pageIndex is out of range, e.g. index
            // 3 with two channels; a null channel list also gives null here.
            val locationName = weatherResponse?.channel?.getOrNull(pageIndex)?.name
            text = WeatherFormatter.toSafeText(locationName)
        }
    }

    override fun initEvent() {
        dataBinding.lifeTitleBar.setPageBack()
        dataBinding.lifeViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Passes false for smooth scrolling, so the indicator jumps straight to the new
                // tab.
                fragmentContainerHelper?.handlePageSelected(position, false)
            }
        })
    }

    override fun doBusiness() {
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        initViewPager()
    }

    private fun initViewPager() {
        // Every child receives the same shared data plus its own index 0, 1 or 2, which tells each
        // page which tab it represents.
        fragmentList.forEachIndexed { index, fragment ->
            fragment.updateInfo(
                weatherResponse = weatherResponse,
                locationResponse = locationResponse,
                lifePosition = pageIndex,
                position = index
            )
        }

        dataBinding.lifeViewpager.init(
            fragment = this,
            fragments = fragmentList,
            isUserInputEnabled = true
        )

        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ColorTransitionPagerTitleView(context)
                clipPagerTitleView.normalColor = BitmapUtils.getColor(R.color.color_999999)
                clipPagerTitleView.selectedColor = BitmapUtils.getColor(R.color.color_666666)
                // Splits the screen evenly across the three tabs; a 1080 px wide screen gives 360
                // px per tab.
                clipPagerTitleView.width = getScreenWidth() / 3
                clipPagerTitleView.text = tabs[index]
                clipPagerTitleView.clickNoRepeat {
                    // Jumps without animation; the resulting onPageSelected callback then moves
                    // the indicator.
                    dataBinding.lifeViewpager.setCurrentItem(index, false)
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return linePagerIndicator
            }
        }
        dataBinding.lifeIndicator.navigator = navigator
        // Attached only after the navigator is set on the indicator, so page selections from now
        // on reach it.
        fragmentContainerHelper = FragmentContainerHelper().apply {
            attachMagicIndicator(dataBinding.lifeIndicator)
        }
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        // The caller's block is ignored; the status bar always uses dark font here.
        super.statusBarConfig { statusBarDarkFont(true) }
    }

    /**
     * Argument keys read by initParameters.
     */
    companion object {
        const val PARAM_WEATHER = "PARAM_WEATHER"
        const val PARAM_LOCATION = "PARAM_LOCATION"
        const val PARAM_PAGE_INDEX = "PARAM_PAGE_INDEX"
    }
}
