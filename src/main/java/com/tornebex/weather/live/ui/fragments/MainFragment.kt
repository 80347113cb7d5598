/*
 * Hosts the app's bottom tab bar and its ViewPager2 pages, and reacts to events from the shared
 * view model. initViewPage turns a list of tab ids into pages plus parallel lists of labels, icons
 * and colours, then inflates one tab item per entry so that tab i drives page i. The observers set
 * up in createObserver cross-fade the full-screen weather background, switch tabs by page class,
 * and route push messages by category. A back press needs a second press within the wait window to
 * exit.
 */
package com.tornebex.weather.live.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import com.tornebex.common.ext.asBitmap
import com.tornebex.common.ext.asDrawable
import com.tornebex.common.ext.getScreenHeight
import com.tornebex.common.ext.getScreenWidth
import com.tornebex.common.ext.init
import com.tornebex.common.ext.removeAllChildren
import com.tornebex.common.ui.views.tabview.TabBarItem
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AlertEntity
import com.tornebex.weather.live.data.bean.UMPushResponse
import com.tornebex.weather.live.databinding.FragmentMainBinding
import com.tornebex.weather.live.ext.jumpToWeatherAlertDetail
import com.tornebex.weather.live.ext.openWebPage
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.DialogHelper
import com.blankj.utilcode.util.ImageUtils
import com.welsalix.databinding.delegate.binding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.http.imageloader.getImgCtxWrap
import lib.core.app.data.config.utils.AppConfigUtils
import lib.core.common.env.app.AppEnv
import app.common.config.utils.BitmapUtils.getColor
import app.mvvm.core.ext.observe
import com.blankj.utilcode.util.AppUtils

class MainFragment : BaseFragment() {
    private val dataBinding: FragmentMainBinding by binding()

    companion object {
        // Window in milliseconds within which a second back press counts as a request to exit.
        private const val WAIT_TIME = 2000L
        // Time of the last back press that showed the toast. It sits in the companion, so every
        // instance of this fragment shares it.
        private var TOUCH_TIME = 0L
    }

    //===========================Tab相关==============================
    //初始化底部导航时使用到 ↓
    private val tabTextList by lazy {
        // This list and the four below are parallel: index i of each describes tab i, and they
        // line up with fragmentList.
        arrayListOf<String>()
    }
    private val tabImgNormalIcons by lazy {
        arrayListOf<Int>()
    }
    private val tabImgSelectedIcons by lazy {
        arrayListOf<Int>()
    }
    private val tabTextNormalColors by lazy {
        arrayListOf<Int>()
    }
    private val tabTextSelectedColors by lazy {
        arrayListOf<Int>()
    }
    /**
     * Page order here is the order given to the ViewPager2 adapter and to the tab items.
     */
    private val fragmentList: MutableList<Fragment> by lazy {
        ArrayList()
    }

    override fun initView(rootView: View?) {
        initViewPage()
    }

    /**
     * 初始化ViewPage和切换事件
     */
    private fun initViewPage() {
        // Entry "2" adds neither a page nor a tab even when the filter keeps it, so one run builds
        // weather, calendar and settings, in that order.
        var tabs = "1,6,2,5".split(",")
        // 旧版本或未开启新闻时去掉热点Tab
        if (!AppEnv.isNewVersion() || AppConfigUtils.getConfigContent().isUseMurphyNews() == 0) {
            tabs = tabs.filter { it != "2" }
        }
        //创建布局，添加fragment，创建常用布局到页面中去
        //添加fragment到ViewPager
        fragmentList.clear()
        tabs.forEach {
            when (it) {
                "1" -> {
                    fragmentList.add(WeatherFragment())

                    tabTextList.add("天气")
                    tabImgNormalIcons.add(R.drawable.main_tab_weather_unselected)
                    tabImgSelectedIcons.add(R.drawable.main_tab_weather_selected)
                    tabTextNormalColors.add(getColor(R.color.color_8d8d8d))
                    tabTextSelectedColors.add(getColor(R.color.color_1e1e1e))
                }
                "2" -> {
                    // 热点Tab不添加页面
                }
                "5" -> {
                    fragmentList.add(SettingFragment())

                    tabTextList.add("设置")
                    tabImgNormalIcons.add(R.drawable.main_tab_my_unselected)
                    tabImgSelectedIcons.add(R.drawable.main_tab_my_selected)
                    tabTextNormalColors.add(getColor(R.color.color_8d8d8d))
                    tabTextSelectedColors.add(getColor(R.color.color_1e1e1e))
                }
                "6" -> {
                    fragmentList.add(CalendarFragment())

                    tabTextList.add("日历")
                    tabImgNormalIcons.add(R.drawable.main_tab_calendar_unselected)
                    tabImgSelectedIcons.add(R.drawable.main_tab_calendar_selected)
                    tabTextNormalColors.add(getColor(R.color.color_8d8d8d))
                    tabTextSelectedColors.add(getColor(R.color.color_1e1e1e))
                }
            }
        }

        // The pager and the tab bar are bound only after fragmentList is filled, so the adapter
        // sees every page.
        dataBinding.mainViewPager.init(this, fragmentList)
        dataBinding.mainTabBarLayout.setViewPager2(dataBinding.mainViewPager)

        //生成tab bar并同步指定图标
        dataBinding.mainTabBarLayout.removeAllChildren()
        val tabBarItems = ArrayList<TabBarItem>()
        // Inflating with the tab bar as root attaches each item as its last child. Clearing the
        // children first keeps getChildAt(i) on the item just inflated.
        for (i in tabTextList.indices) {
            layoutInflater.inflate(
                R.layout.layout_tab_bar_item,
                dataBinding.mainTabBarLayout
            )
            val item = dataBinding.mainTabBarLayout.getChildAt(i) as? TabBarItem ?: continue
            // Only the first item is pre-selected, matching the pager's starting page 0.
            if (i == 0) {
                item.isSelected = true
            }
            item.setIconRes(
                tabImgNormalIcons[i],
                tabImgSelectedIcons[i]
            )
            item.setTextColors(
                tabTextNormalColors[i],
                tabTextSelectedColors[i]
            )
            item.configTextView {
                text = tabTextList[i]
            }
            tabBarItems.add(item)
        }
        dataBinding.mainTabBarLayout.setTabBarItem(tabBarItems)
    }

    override fun initEvent() {
        // index is a page position in fragmentList. Pages with no branch below log no event.
        dataBinding.mainTabBarLayout.setOnItemSelectedListener {
            onItemSelected { index, lastIndex ->
                val item = fragmentList.getOrNull(index)
                when (item) {
                    is WeatherFragment -> {
                        //点击天气TAB
                        AgentEvent.logEvent10083()
                    }
                    is NewsFragment -> {
                        //点击热点TAB
                        AgentEvent.logEvent10084()
                    }
                    is SettingFragment -> {
                        //点击我的TAB
                        AgentEvent.logEvent10085()
                    }
                }
            }
        }
    }

    override fun createObserver() {
        //更新全局背景数据
        observe(sharedViewModel.updateWeatherBg) {
            // The emitted value is a child fragment's hashCode. The background changes only when
            // it matches the weather child now on screen. Any throwable is caught and dropped.
            try {
                getWeatherChildFragment()?.let { curChildFragment ->
                    if (curChildFragment.hashCode() == it) {
                        updateWeatherBg(curChildFragment)
                    }
                }
            } catch (tr: Throwable) {
            }
        }

        //切换指示的Tab
        observe(sharedViewModel.updateTabSelect) {
            // Posting to the decor view defers the switch until the queued view work has run.
            // indexOfFirst gives -1 when no page has the emitted class, and that -1 is what
            // reaches setCurrentItem.
            context.window.decorView.post {
                val index = fragmentList.indexOfFirst { fragment ->
                    it == fragment.javaClass
                }
                dataBinding.mainTabBarLayout.setCurrentItem(index)
            }
        }

        observe(sharedViewModel.updateUmPushMsg) {
            // A null message is skipped without any push handling.
            it ?: return@observe
            //启动跳转相关操作
            doPushAction(it)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_main)
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true in each branch tells the caller the back press was consumed.
        if (AppConfigUtils.shouldInterceptBack()) {
            return true
        }

        // With a first press at 10000 ms, a second at 11500 ms is 1500 ms later, under 2000, so
        // the app exits or shows the exit dialog. A second press at 12500 ms is 2500 ms later, so
        // the toast shows again and the timer restarts.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            if (AppEnv.isNewVersion()) {
                DialogHelper.showExitNativeDialog(this)
            } else {
                AppUtils.exitApp()
            }
        } else {
            TOUCH_TIME = System.currentTimeMillis()
            showToast("再按一次退出")
        }

        return true
    }

    private fun getCurrentItem() = dataBinding.mainViewPager.currentItem

    private fun getCurChildFragment(position: Int) = fragmentList.getOrNull(position)

    /**
     * Gives the weather page's current child only while the weather page is on screen. The bare
     * return null leaves the whole function, not just the let.
     */
    private fun getWeatherChildFragment(): WeatherChildFragment? {
        return getCurChildFragment(getCurrentItem())?.let { curChildFragment ->
            if (curChildFragment is WeatherFragment) {
                return@let curChildFragment.getCurChildFragment()
            }
            return null
        }
    }

    override fun doBusiness() {
    }

    private fun doPushAction(response: UMPushResponse) {
        // Categories other than those listed fall to the empty else and do nothing.
        when (response.category) {
            "10018" -> {
                AgentEvent.logEvent10032()
            }
            "10019" -> {
                AgentEvent.logEvent10033()
            }
            //天气预警推送
            "10020", "10024" -> {
                AgentEvent.logAlertPushClick()

                val msg = AlertEntity().apply {
                    // The numeric code is left-padded to four characters, so 7 becomes "0007". A
                    // code of four or more digits is left as it is.
                    code = response.code.toString().padStart(4, '0')
                    description = response.body
                    title = response.title
                    pubtimestamp = response.timestamp
                }

                jumpToWeatherAlertDetail(msg, true)
            }
            "10023" -> {
                AgentEvent.logEvent10034()

                // This handler only logs and republishes the message. Whatever observes
                // newsPushClick does the actual handling.
                sharedViewModel.newsPushClick.value = response
            }
            "10025" -> {
                AgentEvent.logWebPushClick(response.code)
                // 仅 code 为 0 时打开网页
                if (response.code == 0) {
                    openWebPage(response.href, response.title)
                }
            }
            "10026" -> {
                AgentEvent.logEvent10423()
            }
            else -> {
            }
        }
    }

    /**
     * -1 means no background has been requested yet. lastBgDrawable becomes the starting layer of
     * the next cross-fade.
     */
    private var lastBgPicId: Int = -1
    private var lastBgDrawable: Drawable? = null
    /**
     * Decoded backgrounds keyed by picture id, kept for the life of this fragment so that
     * returning to an id fades without reloading.
     */
    private val bottomBgArray by lazy {
        SparseArray<Drawable>()
    }

    private fun updateWeatherBg(curChildFragment: WeatherChildFragment) {
        // Id -1 means the page has no background, and a repeated id is already shown or loading.
        // lastBgPicId is set before the load starts, so further requests for that id do nothing
        // while it is still loading.
        if (curChildFragment.currentBgPicId == -1 || curChildFragment.currentBgPicId == lastBgPicId) return
        lastBgPicId = curChildFragment.currentBgPicId

        // A missing drawable on either side is replaced with transparent, so the
        // TransitionDrawable always has two layers. It fades from the old to the new background
        // over 800 ms.
        val startTransition = { newDrawable: Drawable? ->
            val toDrawable = newDrawable ?: ColorDrawable(Color.TRANSPARENT)
            val fromDrawable = lastBgDrawable ?: ColorDrawable(Color.TRANSPARENT)

            lastBgDrawable = toDrawable

            dataBinding.mainIvBg.setImageDrawable(
                TransitionDrawable(arrayOf(fromDrawable, toDrawable)).apply {
                    this.startTransition(800)
                }
            )
        }

        val loadBg = loadBg@{ bgPicArray: SparseArray<Drawable> ->
            // The id asked for, kept for the cache in case the page's id changes during the load.
            val bgPicId = curChildFragment.currentBgPicId
            // A cache hit starts the fade at once and skips both image loads.
            val cached = bgPicArray[bgPicId]
            if (null != cached) {
                startTransition(cached)
                return@loadBg
            }

            // 缩放到屏幕尺寸后转为Drawable并缓存
            val onResult = { bitmap: Bitmap ->
                val resultBitmap = ImageUtils.scale(bitmap, getScreenWidth(), getScreenHeight())
                resultBitmap.asDrawable(getImgCtxWrap(curChildFragment)) {
                    // The finished drawable is cached under the id captured when the load began,
                    // then faded in.
                    onRequestCompleted { drawable, _, _, _, _, _ ->
                        bgPicArray.put(bgPicId, drawable)
                        startTransition.invoke(drawable)
                    }
                }
            }

            // The picture id itself is handed to asBitmap as the image source. A null resource
            // ends the load without changing the background or the cache.
            bgPicId.asBitmap(getImgCtxWrap(curChildFragment)) {
                onResourceReady { resource, _, _, _, _ ->
                    if (null != resource) {
                        onResult(resource)
                    }
                }
            }
        }

        loadBg.invoke(bottomBgArray)
    }
}
