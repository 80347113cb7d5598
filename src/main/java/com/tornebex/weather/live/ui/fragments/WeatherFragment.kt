/*
 * Hosts a ViewPager2 of WeatherChildFragment pages, one per city, built from the saved current
 * location followed by the city history. The fragments list drives the adapter, the indicator dots
 * and getCurChildFragment, so each change to it is followed by adapter.updateDataSetChanged.
 * Adding, focusing and removing cities come in through sharedViewModel observers and go through
 * updateCity. A page selection posts a PageSelectRunnable, which calls back into updateIndicator
 * and updateCityName. If no city exists at start, the fragment waits for a preloaded location or a
 * timeout before opening the city manager.
 */
package com.tornebex.weather.live.ui.fragments

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ext.dp
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.loadBitmap
import com.tornebex.common.ext.navigate
import com.tornebex.common.ui.adapter.CustomFragmentStateAdapter
import com.tornebex.common.utils.RefreshUtils
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.CitySelectResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.ShareWeatherResponse
import com.tornebex.weather.live.databinding.FragmentWeatherBinding
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.tornebex.weather.live.ext.cityTitle
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.InviteHelper
import com.tornebex.weather.live.utils.LocationHelper
import com.scwang.smart.refresh.header.MaterialHeader
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.http.imageloader.imgCtxWrap
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import app.common.config.utils.BitmapUtils
import app.common.config.user.UserHelper
import app.common.config.widget.ViewPager2Helper
import app.weather.config.ConfigCenter
import app.weather.store.AppPrefs
import app.weather.store.WeatherFormatter
import app.mvvm.core.ext.clickNoRepeat
import app.mvvm.core.ext.observe

/**
 * 天气
 */
class WeatherFragment :
    BaseFragment() {

    companion object {
        /**
         * Milliseconds initCity waits before its single retry when no city is saved yet.
         */
        private const val INIT_CITY_TIMEOUT = 2000L
    }

    /**
     * The release lambda unregisters pageChangeCallback, pairing with its registration in
     * initEvent.
     */
    internal val dataBinding by dataBindingDelegate { binding: FragmentWeatherBinding ->
        binding.weatherVp.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private val viewModel by lazyViewModel<WeatherViewModel>()

    private val viewPager2Helper by lazy {
        ViewPager2Helper(dataBinding.weatherVp)
    }

    /**
     * Page order matches ViewPager2 positions. initCity puts the current location, when present,
     * at index 0.
     */
    private val fragments by lazy {
        mutableListOf<WeatherChildFragment>()
    }

    /**
     * Lazy, so it is built on first use, which needs dataBinding to exist.
     */
    private val adapter by lazy {
        CustomFragmentStateAdapter(this, dataBinding.weatherVp, fragments)
    }

    /**
     * Becomes true once initCity finds pages. After that, preloaded locations are ignored.
     */
    private var isCityInitialized = false
    /**
     * Kept so the preloaded-location observer can cancel the pending retry.
     */
    private var initCityRunnable: Runnable? = null

    /**
     * Appends pages without clearing the list, then stops if any exist. With none, a first call
     * that can locate schedules one retry. The retry, or a first call that cannot locate, flags
     * that a city must be added and opens the city manager.
     */
    private fun initCity(isInit: Boolean = true) {
        val curLocation = AppPrefs.curLocation
        if (curLocation != null) {
            fragments.add(WeatherChildFragment.newInstance(curLocation))
        }

        AppPrefs.cityHistory.forEach {
            fragments.add(WeatherChildFragment.newInstance(it))
        }

        if (fragments.isNotEmpty()) {
            isCityInitialized = true
            adapter.updateDataSetChanged(fragments)
            return
        }

        // For example, with no saved city and location allowed, initCity(false) runs 2000 ms later
        // unless a preloaded location arrives first and removes it.
        if (isInit && LocationHelper.canLocate()) {
            postDelayed(Runnable { initCity(false) }.also { initCityRunnable = it }, INIT_CITY_TIMEOUT)
            return
        }

        // 跳转到城市管理页面
        ConfigCenter.setNeedAddCity(true)
        navigate(
            R.id.cityManagerFragment,
            interval = 0L
        )
    }

    override fun createObserver() {
        // Acts only while no page exists. A non-null preloaded location cancels the delayed retry
        // and goes through updateCity like a selected city.
        observe(sharedViewModel.updatePreloadLocation) { loc ->
            // 城市未初始化时，使用预加载的定位并取消延时初始化
            if (isCityInitialized || loc == null) {
                return@observe
            }
            removeCallbacks(initCityRunnable)
            updateCity(
                CitySelectResponse(
                    loc
                )
            )
        }

        observe(sharedViewModel.updateSelectCity) {
            if (it == null) {
                return@observe
            }

            updateCity(it)
        }

        observe(viewModel.floatingLiveData) {
            if (it == null) {
                return@observe
            }
            sharedViewModel.updateFloating.value = it
        }
    }

    override fun doBusiness() {
        taskCoin()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_weather)
    }

    override fun initEvent() {
        dataBinding.weatherVp.registerOnPageChangeCallback(pageChangeCallback)

        val weatherRefreshLayout = dataBinding.weatherRefreshLayout
        weatherRefreshLayout.setRefreshHeader(MaterialHeader(weatherRefreshLayout.context))
        refreshUtils = RefreshUtils.create(weatherRefreshLayout)
            .build {
                // Pull-to-refresh only refreshes the visible child page, and does nothing if there
                // is none.
                onRefresh {
                    AgentEvent.logEvent10019()
                    getCurChildFragment()?.refresh(true)
                }
            }

        //分享
        dataBinding.weatherIvShare.clickNoRepeat {
            // The shared data comes from the visible page's location and weather responses.
            getCurChildFragment()?.let { childFragment ->
                val shareWeatherResponse =
                    ShareWeatherResponse(
                        childFragment.locationResponse,
                        childFragment.weatherResponse
                    )
                InviteHelper.shareWeather(childFragment, shareWeatherResponse)
            }
        }

        //添加城市
        dataBinding.weatherViewAddWeather.clickNoRepeat {
            AgentEvent.logEvent10021()
            navigate(
                R.id.cityManagerFragment
            )
        }

        //退出吸顶模式
        dataBinding.weatherIvNewsStickyBack.clickNoRepeat {
            // The back icon and the tip both leave sticky mode through the child, but each logs
            // its own event.
            getCurChildFragment()?.onUnStickyFixed()
            AgentEvent.logEvent10408()
        }

        dataBinding.weatherTvNewsStickyTip.clickNoRepeat {
            getCurChildFragment()?.onUnStickyFixed()
            AgentEvent.logEvent10409()
        }

        //刷新
        dataBinding.weatherTvNewsStickyTitle.clickNoRepeat {
            getCurChildFragment()?.onRefreshNews()
        }
    }

    override fun initView(rootView: View?) {
        initCity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 取消动画
        animationTopIn.cancel()
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()

        AgentEvent.logEvent10013()
    }

    private val animationTopIn by lazy {
        // A 400 ms top-in animation, used when the sticky news header is shown.
        val anim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_in)
        anim.duration = 400
        anim
    }

    private var refreshUtils: RefreshUtils? = null

    /**
     * 切换页面
     */
    private val pageChangeCallback by lazy {
        // Lazy, so the same instance is registered and unregistered.
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onVpPageSelected(position)
            }
        }
    }

    /**
     * Title last written by updateCityName, starting empty. PageSelectRunnable compares against it
     * to skip repeat work.
     */
    internal var lastCityTitle = ""

    internal fun onVpPageSelected(position: Int) {
        // A position with no page, or a page without location data, does nothing. The heavier
        // updates run 300 ms later through PageSelectRunnable, while the title bar color follows
        // the child's last state at once.
        val curChildFragment = getCurChildFragment(position) ?: return
        val locationResponse = curChildFragment.locationResponse ?: return
        postDelayed(
            PageSelectRunnable(
                locationResponse,
                curChildFragment,
                this@WeatherFragment,
                position
            ),
            300
        )

        onScrollChange(curChildFragment.isLastChangeTitleBarColor)
    }

    private fun taskCoin() {
        // Coin task only runs for logged-in users.
        if (!UserHelper.isLogin()) {
            return
        }
        viewModel.taskCoin()
    }

    /**
     * 关注/取消关注
     */
    private fun updateCity(selectResponse: CitySelectResponse) {
        val selectType = selectResponse.selectType
        val response = selectResponse.locationResponse

        val currentItem = dataBinding.weatherVp.currentItem
        var updateItem = -1

        val locationFragmentIndex = fragments.indexOfFirst {
            it.locationResponse?.sid == response.sid
        }

        when (selectType) {
            0 -> {
                val childFragment = if (locationFragmentIndex == -1) {
                    val pos = if (response.location != 0 && fragments.isNotEmpty()) {
                        1
                    } else {
                        0
                    }
                    WeatherChildFragment.newInstance(response).also {
                        fragments.add(pos, it)
                    }.apply {
                        updateItem = pos
                    }
                } else {
                    // An existing city that is already on screen leaves updateItem at -1, so the
                    // pager does not move.
                    if (locationFragmentIndex != currentItem) {
                        updateItem = locationFragmentIndex
                    }
                    fragments.getOrNull(locationFragmentIndex)
                }
                childFragment?.isDelayUpdateWeatherData = true
            }

            1 -> {
                if (locationFragmentIndex != -1) {
                    // The pager is not repositioned here; ViewPager2 settles its current item
                    // after the adapter update.
                    fragments.removeAt(locationFragmentIndex)
                }
            }
        }

        // Runs for every selectType, including removals and selects that change nothing.
        adapter.updateDataSetChanged(fragments)

        if (selectType == 0) {
            // For example, a new city inserted at index 0 while page 0 is shown keeps currentItem
            // at 0, so the callback below is called by hand.
            if (updateItem != -1) {
                viewPager2Helper.setCurrentItem(updateItem, 0)
                // 目标页即当前页时不会回调页面切换，主动触发
                if (updateItem == currentItem) {
                    pageChangeCallback.onPageSelected(updateItem)
                }
            }
        }
    }

    internal fun updateIndicator(position: Int) {
        // Rebuilds every dot on each call, then marks only position as selected. With one page the
        // row is empty and hidden, so getChildAt returns null and the loop skips.
        if (fragments.isEmpty()) {
            return
        }

        indicatorDots()

        fragments.forEachIndexed { index, _ ->
            val view =
                dataBinding.weatherLlIndicator.getChildAt(index) ?: return@forEachIndexed
            view.setBackgroundResource(R.drawable.shape_weather_indicator_normal)
            if (index == position) {
                view.setBackgroundResource(R.drawable.shape_weather_indicator_selected)
            }
        }
    }

    private fun indicatorDots() {
        // Creates one 4dp dot with 2dp side margins per page, and only when there are at least two
        // pages.
        if (dataBinding.weatherLlIndicator.childCount != 0) {
            dataBinding.weatherLlIndicator.removeAllViews()
        }

        dataBinding.weatherLlIndicator.isVisible = fragments.size > 1

        if (dataBinding.weatherLlIndicator.isVisible.not()) {
            return
        }

        for (i in fragments.indices) {
            val view = View(context)
            val params = LinearLayoutCompat.LayoutParams(4.dp, 4.dp)
            params.rightMargin = 2.dp
            params.leftMargin = 2.dp

            dataBinding.weatherLlIndicator.addView(view, params)
        }
    }

    fun getCurChildFragment(): WeatherChildFragment? {
        // Reads the pager's currentItem. Returns null when no page sits at that index.
        return getCurChildFragment(dataBinding.weatherVp.currentItem)
    }

    private fun getCurChildFragment(position: Int): WeatherChildFragment? {
        return fragments.getOrNull(position)
    }

    /**
     * ViewPager页切换时，颜色变化处理
     */
    fun onScrollChange(isChangeTitleBarColor: Boolean) {
        // true gives the title bar the color_6ba4fd background; false makes it transparent.
        val colorRes = if (isChangeTitleBarColor) {
            R.color.color_6ba4fd
        } else {
            R.color.transparent
        }

        dataBinding.weatherTitleBar.setBackgroundColor(BitmapUtils.getColor(colorRes))
    }

    /**
     * 切换Sticky Fixed模式
     */
    fun onStickyFixedChange(isStickyFixed: Boolean) {
        // Sticky mode turns off pull-to-refresh and swiping, uses dark status bar text over a
        // white title bar, and swaps the top area for the sliding-in news header. Leaving it
        // reverts these but sets the title bar transparent, not the child's last color.
        refreshUtils?.enableRefresh(!isStickyFixed)
        dataBinding.weatherVp.isUserInputEnabled = !isStickyFixed

        if (isStickyFixed) {
            statusBarConfig {
                statusBarDarkFont(true)
            }

            dataBinding.weatherTitleBar.setBackgroundColor(BitmapUtils.getColor(R.color.white))

            dataBinding.weatherClTop.isVisible = false
            dataBinding.weatherClNewsSticky.isVisible = true

            dataBinding.weatherClNewsSticky.startAnimation(animationTopIn)
        } else {
            statusBarConfig {
                statusBarDarkFont(false)
            }

            dataBinding.weatherTitleBar.setBackgroundColor(BitmapUtils.getColor(R.color.transparent))

            dataBinding.weatherClNewsSticky.isVisible = false
            dataBinding.weatherClTop.isVisible = true
        }
    }

    fun updateCityName(response: LocationResponse) {
        // Stores the title first, because the load callback reads lastCityTitle. A later call
        // before the bitmap arrives therefore makes both callbacks write the newest title. The
        // text is set only inside the callback, and the local icon is appended only for location 0
        // when the bitmap is not null.
        lastCityTitle = response.cityTitle()

        R.drawable.icon_local.loadBitmap(imgCtxWrap, 13.dp, 16.dp) {
            requestListener { bitmap: Bitmap?,
                              _: GlideException?,
                              _: Any?,
                              _: Target<Bitmap>?,
                              _: DataSource?,
                              _: Boolean ->
                val span = dataBinding.weatherTvCity.let {
                    SpanUtils.with(it)
                        .append(lastCityTitle)
                }

                if (response.location == 0 && bitmap != null) {
                    span.appendSpace(3.dp)
                    span.appendImage(
                        bitmap, SpanUtils.ALIGN_CENTER
                    )
                }

                span.create()
            }
        }
    }

    /**
     * 更新新闻关注面板的天气预览
     */
    fun updateNewsWeatherTip(
        tem: Double,
        skycon: String
    ) {
        // Shows the formatted temperature followed by the 25dp sky icon on 30dp lines. If the
        // bitmap is null, only the temperature is set.
        WeatherFormatter.skyconIcon(skycon).loadBitmap(imgCtxWrap, 25.dp, 25.dp) {
            requestListener { bitmap: Bitmap?,
                              _: GlideException?,
                              _: Any?,
                              _: Target<Bitmap>?,
                              _: DataSource?,
                              _: Boolean ->
                val span = dataBinding.weatherTvNewsStickyTip.let {
                    SpanUtils.with(it)
                        .setLineHeight(30.dp, 2)
                        .append(WeatherFormatter.formatTemperature(tem))
                }

                if (bitmap != null) {
                    span.appendSpace(2.dp)
                    span.appendImage(
                        bitmap, SpanUtils.ALIGN_CENTER
                    )
                }

                span.create()
            }
        }
    }
}
