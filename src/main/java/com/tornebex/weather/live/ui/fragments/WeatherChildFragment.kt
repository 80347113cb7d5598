/*
 * Shows one location's weather page and keeps its data fresh. A LocationResponse comes from
 * newInstance or updateData. requestData turns it into a WeatherResponse, using the one-shot
 * WeatherCache entry when it can and otherwise calling WeatherViewModel. The result reaches
 * updateWeather through weatherLiveData, and a debounced runnable then renders it. A second
 * debounced runnable pushes the same data to the notification and widget service. Around this sit
 * a news section with tabs built from the tag list, two native ad slots, sticky-scroll handling
 * that talks to the parent WeatherFragment, text-to-speech broadcast, and a refresh task that
 * repeats every AUTO_REFRESH_TIME minutes.
 */
package com.tornebex.weather.live.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.widget.NestedScrollView
import app.core.base.ad.config.AdSwitch
import app.common.config.format.formatNumber
import app.common.task.AutoRefreshService
import com.tornebex.common.utils.LocationUtils
import app.mvvm.core.ext.clickNoRepeat
import app.mvvm.core.ext.observe
import app.weather.cache.WeatherCache
import app.notify.EXTRA_PARAM
import app.notify.WeatherNotification
import app.weather.store.AppPrefs
import app.weather.store.aqiText
import app.weather.store.currentTemperatureText
import app.weather.store.dailyTemperatureText
import app.weather.store.skyconText
import app.weather.store.temperatureText
import app.weather.store.windDirectionText
import app.weather.store.windSpeedText
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.registerLoadSir
import com.tornebex.common.ui.adapter.CustomFragmentStateAdapter
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.ShareWeatherResponse
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.data.bean.TtNewsTagsResponse
import com.tornebex.weather.live.data.bean.UMPushResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentWeatherChildBinding
import com.tornebex.weather.live.domain.request.TTNewsViewModel
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.tornebex.weather.live.ext.locationText
import com.tornebex.weather.live.ext.startAqi
import com.tornebex.weather.live.ext.startDailyWeather
import com.tornebex.weather.live.ext.startRealtimeWeather
import com.tornebex.weather.live.ext.startWarning
import com.tornebex.weather.live.ui.adapter.TTNewsAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.ui.widgets.WidgetService
import com.tornebex.weather.live.utils.AdCallbackEvent
import com.tornebex.weather.live.utils.AdLevel
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.LocationHelper
import com.tornebex.weather.live.utils.showOtherNativeAdWithDefaults
import com.tornebex.weather.xfmsc.TtsHelper
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VolumeUtils
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.blankj.utilcode.util.AppUtils
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class WeatherChildFragment : BaseFragment() {

    internal val dataBinding: FragmentWeatherChildBinding by dataBindingDelegate()

    private val viewModel: WeatherViewModel by lazyViewModel()
    private val newsViewModel: TTNewsViewModel by lazyViewModel()

    /**
     * Set by newInstance or updateData and read by every request. A location value of 0 is treated
     * as the device-located city: refresh re-locates it, and requestData may serve it from
     * WeatherCache.
     */
    var locationResponse: LocationResponse? = null
        private set
    var weatherResponse: WeatherResponse? = null
        private set

    /**
     * Records which side of weatherChildViewTop's bottom edge the last scroll ended on. The parent
     * is told only when this value flips.
     */
    var isLastChangeTitleBarColor = false
        private set

    /**
     * Nullable on purpose: only an explicit true delays rendering by 400 ms in updateWeather. Both
     * null and false render without delay.
     */
    var isDelayUpdateWeatherData: Boolean? = null

    var currentBgPicId: Int = -1 // 当前背景图ID
        internal set

    /**
     * Mirrors the sticky listener's last reported state so that statusBarConfig can force a dark
     * status-bar font while the news section is pinned.
     */
    private var isStickyFixed = false
    /**
     * Set by the auto-refresh task when this page is not the current child. onFlySupportVisible
     * reads it and runs the skipped refresh.
     */
    private var isRefreshWhenVisible = false

    /**
     * Kept so that each new post can first remove the earlier pending one. Rapid updates therefore
     * collapse into a single run.
     */
    private var updateNotifyRunnable: Runnable? = null
    private var updateWeatherRunnable: Runnable? = null

    /**
     * Unit snapshots taken at construction. updateTemUnit and updateWindUnit compare them with
     * AppPrefs and re-render only when the stored unit has changed since the last applied one.
     */
    private var lastTemUnit: String = AppPrefs.companyTem
    private var lastWindUnit: String = AppPrefs.companyWind

    /**
     * compareAndSet(false, true) lets only the first caller proceed, so ads load and news tags are
     * requested once per fragment instance.
     */
    private val initializedAd = AtomicBoolean(false) // 是否已加载广告
    private val initializedNews = AtomicBoolean(false) // 是否已请求新闻标签

    private val ttNewsFragmentList by lazy {
        mutableListOf<TTNewsChildFragment>()
    }

    /**
     * Holds the same list object that initNewsViewPager refills. The pager pages are therefore
     * whatever the list holds when updateDataSetChanged is called.
     */
    private val ttNewsAdapter by lazy {
        CustomFragmentStateAdapter(
            this, dataBinding.weatherChildNewsVp,
            ttNewsFragmentList
        )
    }

    private val autoRefreshService by lazy {
        AutoRefreshService()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_weather_child)
    }

    override fun initView(rootView: View?) {
        // 注册加载状态页，重试时重新请求数据
        registerLoadSir(dataBinding.weatherChildFl) {
            // The retry from the load-state page goes through requestData with no loading
            // indicator. With a null locationResponse it does nothing.
            requestData()
        }

        //设置播报图标
        dataBinding.weatherChildIvBroadcast.loadImage(R.drawable.icon_broadcast)
    }

    override fun createObserver() {
        viewModel.apply {
            // Every emission of weatherLiveData, from either the network or the cache path, ends
            // up in updateWeather.
            this@WeatherChildFragment.observe(weatherLiveData) {
                updateWeather(it)
            }
        }

        observe(sharedViewModel.updateTemUnit) {
            updateTemUnit()
        }

        observe(sharedViewModel.updateWindUnit) {
            updateWindUnit()
        }

        observe(sharedViewModel.updateWeatherBroadcast) {
            dataBinding.weatherChildIvBroadcast
                .loadImage(R.drawable.icon_broadcast)
        }

        // A floating update is handled only by the page the parent reports as current, and only
        // while that page is resumed. Other pages ignore it entirely.
        observe(sharedViewModel.updateFloating) { response ->
            if (!isCurChildFragment()) {
                return@observe
            }
            if (isResumed) {
                floatingResponseObserver(response)
            }
        }

        // A null tag list is skipped. Otherwise the indicator and the pager are rebuilt from the
        // same list, so tab positions match page positions.
        observe(newsViewModel.tagsLiveData) { list ->
            list ?: return@observe
            // 动态更新新闻指示器及其对应的ViewPager适配器
            initNewsIndicator(list)
            initNewsViewPager(list)
        }

        // A null push is ignored. jumpToNews itself then returns early unless this page is the
        // current one.
        observe(sharedViewModel.newsPushClick) {
            it ?: return@observe
            jumpToNews(it)
        }
    }

    override fun initEvent() {
        dataBinding.weatherChildNsv.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val isConditionSatisfied = scrollY >= dataBinding.weatherChildViewTop.getBottom()
                if (isConditionSatisfied != isLastChangeTitleBarColor) {
                    isLastChangeTitleBarColor = isConditionSatisfied
                    if (isCurChildFragment()) {
                        (this.parentFragment as? WeatherFragment)?.onScrollChange(
                            isLastChangeTitleBarColor
                        )
                    }
                }
            })

        dataBinding.weatherChildViewTop.clickNoRepeat {
            AgentEvent.logEvent10339()
            // Scrolls the top area so that the hourly forecast view sits at the top of the scroll
            // view, animating over 1500 ms.
            dataBinding.weatherChildNsv.smoothScrollTo(
                0,
                dataBinding.weatherChildViewHourlyWeather.top,
                1500
            )
        }

        // 点击天气预警
        dataBinding.weatherChildLlWarning.clickNoRepeat {
            startWarning(weatherResponse = weatherResponse)
        }
        // 点击空气质量
        dataBinding.weatherChildLlAqi.clickNoRepeat {
            AgentEvent.logEvent10169()
            startAqi(weatherResponse, locationResponse)
        }
        // 温度、详情的点击事件
        clickNoRepeat(
            views = *arrayOf(
                dataBinding.weatherChildTvTem,
                dataBinding.weatherChildTvDetail
            )
        ) {
            startRealtimeWeather(weatherResponse, locationResponse)
        }
        // 点击降水描述
        dataBinding.weatherChildViewRainDes.clickNoRepeat {
            startRealtimeWeather(weatherResponse, locationResponse)
        }
        //点击今天整体模块
        dataBinding.weatherChildViewToday.clickNoRepeat {
            AgentEvent.logEvent10182()
            // Times are in seconds, so they are multiplied by 1000 for TimeUtils. If no daily
            // entry is today, 0L is passed as the selected day.
            weatherResponse?.let {
                startDailyWeather(
                    it,
                    locationResponse,
                    it.daily.firstOrNull { TimeUtils.isToday(it.time * 1000L) }?.time
                        ?: 0L
                )
            }
        }
        //点击明天整体模块
        dataBinding.weatherChildViewTomorrow.clickNoRepeat {
            AgentEvent.logEvent10183()
            // Uses the entry after today. When no entry is today, indexOfFirst gives -1, so -1 + 1
            // = 0 picks the first daily entry. When today is the last entry, getOrNull yields null
            // and 0L is passed.
            weatherResponse?.let {
                startDailyWeather(
                    it,
                    locationResponse,
                    it.daily.getOrNull(
                        it.daily.indexOfFirst { TimeUtils.isToday(it.time * 1000L) } + 1
                    )?.time ?: 0L
                )
            }
        }
        // 点击逐小时天气预报View
        dataBinding.weatherChildViewHourlyWeather.clickNoRepeat {
            weatherResponse?.let {
                startDailyWeather(
                    it,
                    locationResponse,
                    it.daily.firstOrNull { TimeUtils.isToday(it.time * 1000L) }?.time
                        ?: 0L
                )
            }
        }
        //点击逐日天气预报View
        dataBinding.weatherChildViewDailyWeather.clickNoRepeat {
            AgentEvent.logEvent10184()
            weatherResponse?.let {
                startDailyWeather(
                    it,
                    locationResponse,
                    it.daily.firstOrNull { TimeUtils.isToday(it.time * 1000L) }?.time
                        ?: 0L
                )
            }
        }
        //点击播报
        dataBinding.weatherChildIvBroadcast.clickNoRepeat {
            startBroadcast(weatherResponse)
        }
    }

    override fun doBusiness() {
        // The first load shows the loading state. The repeating refresh is scheduled only after
        // that first request.
        requestData(true)
        autoRefresh()
    }

    override fun onBackPressedSupport(): Boolean {
        // While the news section is pinned, back unpins it and consumes the event instead of
        // leaving the page.
        if (dataBinding.weatherChildNsv.isStickyFixed()) {
            onUnStickyFixed()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun refreshNativeAd() {
        super.refreshNativeAd()
        // Both ad slots reload on each refresh. loadNativeAd reaches this method only on its first
        // call.
        loadNativeAd1()
        loadNativeAd2()
    }

    @SuppressLint("SetTextI18n")
    private fun updateWeather(weatherResponse: WeatherResponse?) {
        // A null response keeps the previous weatherResponse and the previous display unchanged.
        if (weatherResponse == null) return

        this@WeatherChildFragment.weatherResponse = weatherResponse

        // 更新定位城市的温度缓存
        if (locationResponse?.location == 0) {
            weatherResponse.let {
                val temp = it.cur.temperature

                AppPrefs.curLocation = AppPrefs.curLocation?.apply {
                    this.temp = temp
                }
            }
        }

        val updateBlock = UpdateWeatherBlock(this, weatherResponse)
        // Any render still pending is cancelled, so only the newest response is drawn when updates
        // arrive within the delay.
        removeCallbacks(updateWeatherRunnable)
        val delayMillis = if (isDelayUpdateWeatherData == true) 400L else 0L
        updateWeatherRunnable = UpdateRunnable(UpdateWeatherTask(updateBlock))
        postDelayed(updateWeatherRunnable, delayMillis)
    }

    private fun requestData(isShowLoading: Boolean = false) {
        // Nothing happens until a location is known.
        locationResponse?.let {
            // 定位城市若有缓存的天气数据，则直接使用
            if (it.location == 0 &&
                WeatherCache.instance.weather != null
            ) {
                // 更新数据
                updateWeather(WeatherCache.instance.weather)
                // The cached weather is used once, here. After it is set to null, the next request
                // for the located city goes to the view model.
                updateNotifyWeather(WeatherCache.instance.weather)
                // 重置缓存
                WeatherCache.instance.weather = null
                return
            }
            // The completion callback is dropped if the fragment is no longer added, so no
            // notification update is posted from a detached fragment.
            viewModel.weatherData(it, isShowLoading) {
                if (!isAdded) {
                    return@weatherData
                }
                updateNotifyWeather(it)
            }
        }
    }

    private fun startBroadcast(weatherResponse: WeatherResponse?) {
        // When the music stream is at its minimum volume, the user gets a toast and nothing is
        // spoken.
        if (VolumeUtils.getVolume(AudioManager.STREAM_MUSIC) == VolumeUtils.getMinVolume(AudioManager.STREAM_MUSIC)) {
            ToastUtils.showShort("请注意提高音量")
            return
        }

        weatherResponse?.let { response ->
            val builder = StringBuilder()
            builder.apply {
                // The spoken text is built from the app name, place, current sky and temperature,
                // today's sky and high and low when a daily entry is today, wind, and AQI.
                append(CommonConfig.getAppName()).append("为您播报，")
                append(locationText(locationResponse)).append("，")
                append("当前天气：${response.cur.skycon.skyconText()}，")
                append("气温：${response.cur.temperature.temperatureText()}，")
                val currentDaily =
                    response.daily.firstOrNull { TimeUtils.isToday(it.time.times(1000L)) }
                currentDaily?.let { daily ->
                    append("今日天气：${daily.skycon.skyconText()}，")
                    append("最高温：${daily.htemp.temperatureText()}，")
                    append("最低温：${daily.ltemp.temperatureText()}，")
                }
                append("${response.cur.windDirection.windDirectionText()}${response.cur.windSpeed.windSpeedText()}，")
                append("空气质量:${response.cur.aqi.aqiText()},")

                // Any minutely value above 0.0 counts as rain. An empty minutely list means no
                // rain.
                val isRain = response.minutely.any { it > 0.0 }
                // Sun advice is added unless the UV channel's tip is exactly UV_WEAK. If no UV
                // channel exists, the comparison with null is true, so the advice is still added.
                val isUv = response.channel.firstOrNull { it.name == "UV index" }?.tip != "UV_WEAK"
                if (isRain || isUv) {
                    append("出门")
                }
                if (isRain) append("记得带伞")
                if (isUv) append("注意防晒")
            }.toString().let { text ->
                if (TtsHelper.player.isSpeaking) {
                    TtsHelper.player.stop()
                    sharedViewModel.updateWeatherBroadcast.value = true
                    if (speakingText == text) {
                        AgentEvent.logEvent10368()
                        return
                    }
                }
                // speakingText is shared across all instances because it sits in the companion
                // object. It is recorded in the speech callback, where the broadcast icon state is
                // also reset to false.
                TtsHelper.player.speak(
                    text,
                    speechCallback = {
                        speakingText = text
                        sharedViewModel.updateWeatherBroadcast.value = false
                    }
                )
                return
            }
        }
    }

    fun onUnStickyFixed() {
        // Animated unpin over 300 ms. It is called from back handling and may also be called by
        // the parent.
        dataBinding.weatherChildNsv.unStickyFixed(true, 300)
    }

    fun refresh(isManualRefresh: Boolean = false) {
        locationResponse?.let {
            // The located city runs a new location lookup, which ends in updateData. Any other
            // city reuses its stored location and forces a request.
            if (it.location == 0) {
                startLocation(true, isManualRefresh)
            } else {
                updateData(it, true, isManualRefresh)
            }
        }
    }

    fun onRefreshNews() {
        // Refreshes only the news tab currently shown. With no tabs, getOrNull returns null and
        // nothing happens.
        ttNewsFragmentList.getOrNull(dataBinding.weatherChildNewsVp.currentItem)
            ?.onScrollTopWithRefresh()
    }

    fun updateData(
        locationResponse: LocationResponse,
        isRefresh: Boolean = false,
        isShowLoading: Boolean = false
    ) {
        // The location is always stored, even when no request follows. A hidden page therefore
        // uses it once it becomes visible or is refreshed.
        this.locationResponse = locationResponse
        // Hidden pages skip the network request unless isRefresh forces it. The parent's city name
        // is updated only when a request is made.
        if (this.isFlySupportVisible() || isRefresh) {
            requestData(isShowLoading)
            (this.parentFragment as? WeatherFragment)?.updateCityName(locationResponse)
        }
    }

    fun updateNotifyWeather(weatherResponse: WeatherResponse? = this.weatherResponse) {
        if (locationResponse != null && weatherResponse != null) {
            removeCallbacks(updateNotifyRunnable)
            // Runs after 500 ms. It stores the combined location and weather in AppPrefs, then
            // prepares the notification and starts WidgetService with the same object as
            // EXTRA_PARAM.
            updateNotifyRunnable = Runnable {
                val shareWeatherResponse = ShareWeatherResponse(locationResponse, weatherResponse)
                AppPrefs.notificationWeather = shareWeatherResponse
                val intent = Intent(context, WidgetService::class.java)
                intent.putExtra(EXTRA_PARAM, shareWeatherResponse)
                WeatherNotification.prepare(context)
                ServiceUtils.startService(intent)
            }
            // Repeated calls within 500 ms replace the pending runnable, so only the last data
            // reaches the service.
            postDelayed(updateNotifyRunnable, 500L)
        }
    }

    private fun isCurChildFragment(): Boolean {
        val weatherFragment = this.parentFragment as? WeatherFragment
        // False when the parent is not a WeatherFragment, because the comparison with null fails.
        return this == weatherFragment?.getCurChildFragment()
    }

    /** 初始化新闻指示器 */
    private fun initNewsIndicator(types: List<TtNewsTagsResponse>) {
        // 初始化指示器
        val mFragmentContainerHelper = FragmentContainerHelper()
        // A single mutable reference is handed to both the indicator adapter and the page
        // callback, so both work on the same selected-title state.
        val clickPosition = Ref.ObjectRef<TextView?>().apply {
            element = null
        }

        // The list is created only on first access and is shared the same way between the adapter
        // and the page callback.
        val titleViews = lazy { arrayListOf<TextView>() }
        dataBinding.weatherChildIndicatorNews.apply {
            val commonNavigator = CommonNavigator(this@WeatherChildFragment.context)
            // The helper is attached below, so page changes reported through
            // NewsPageChangeCallback can drive this indicator.
            commonNavigator.adapter = NewsIndicatorAdapter(this@WeatherChildFragment, types, clickPosition, titleViews)
            this.navigator = commonNavigator
            mFragmentContainerHelper.attachMagicIndicator(this)
        }
        dataBinding.weatherChildLlNewsIndicator.visibility = View.VISIBLE

        // ViewPager2页面改变回调
        dataBinding.weatherChildNewsVp.registerOnPageChangeCallback(
            NewsPageChangeCallback(mFragmentContainerHelper, titleViews, clickPosition)
        )
    }

    /** 初始化新闻适配器 */
    private fun initNewsViewPager(types: List<TtNewsTagsResponse>) {
        // The list is rebuilt from the tags in order: tag i becomes page i, matching the indicator
        // built from the same list.
        ttNewsFragmentList.clear()
        types.forEach {
            ttNewsFragmentList.add(TTNewsChildFragment.newInstance(it.type))
        }
        // The adapter is created lazily on first use and is bound to weatherChildNewsVp at that
        // point.
        ttNewsAdapter.updateDataSetChanged(ttNewsFragmentList)

        // Sticky mode is enabled only once news pages exist, so pinning cannot occur before tags
        // arrive.
        dataBinding.weatherChildNsv.setStickyMode(true)
        dataBinding.weatherChildNsv.setStickyFixedListener {
            // The flag is stored before the parent is notified, so statusBarConfig calls made
            // during that notification already see the new state.
            isStickyFixed = it
            onStickyFixedChanged(it)
        }
    }

    private fun onStickyFixedChanged(stickyFixed: Boolean) {
        // Only the change to pinned is logged. Both changes are forwarded to the parent.
        if (stickyFixed) {
            AgentEvent.logEvent10407()
        }
        (this.parentFragment as? WeatherFragment)?.onStickyFixedChange(stickyFixed)
    }

    internal fun todayDetail() {
        weatherResponse?.cur?.let {
            // Builds "wind direction + speed | humidity". Humidity arrives as a fraction and is
            // multiplied by 100 before formatting, so 0.65 becomes 65 with a % unit and half-up
            // rounding.
            SpanUtils.with(dataBinding.weatherChildTvDetail)
                .append("${it.windDirection.windDirectionText()}${it.windSpeed.windSpeedText()}")
                .append(" | ")
                .append("湿度${(it.humidity * 100).formatNumber(unit = "%", isHalfUp = true)}")
                .create()
        }
    }

    internal fun ttNewsTags() {
        // Later calls do nothing, so tags are requested at most once even if this method is called
        // repeatedly.
        if (initializedNews.compareAndSet(false, true)) {
            newsViewModel.ttNewsTags()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTemUnit() {
        // When hidden, the method returns before updating lastTemUnit. The change is therefore
        // still detected in onFlySupportVisible.
        if (!isFlySupportVisible()) return
        val curTemUnit = AppPrefs.companyTem
        // The snapshot is updated even when weatherResponse is null. In that case only the hourly
        // and daily views are refreshed.
        if (lastTemUnit != curTemUnit) {
            lastTemUnit = curTemUnit
            weatherResponse?.cur?.let {
                dataBinding.weatherChildTvTem.text = it.temperature.currentTemperatureText()
                updateNewsWeatherTip()
            }
            weatherResponse?.daily?.let { daily ->
                val nowIndex = daily.indexOfFirst { TimeUtils.isToday(it.time * 1000L) }
                daily.getOrNull(nowIndex)?.let {
                    dataBinding.weatherChildTvTodayTem.apply {
                        text =
                            "${it.ltemp.dailyTemperatureText()}/${it.htemp.dailyTemperatureText()}"
                    }
                }
                daily.getOrNull(nowIndex + 1)?.let {
                    dataBinding.weatherChildTvTomorrowTem.apply {
                        text =
                            "${it.ltemp.dailyTemperatureText()}/${it.htemp.dailyTemperatureText()}"
                    }
                }
            }
            // The hourly and daily custom views re-render with the new unit without fetching new
            // data.
            dataBinding.weatherChildViewHourlyWeather.notifyAdapterChanged()
            dataBinding.weatherChildViewDailyWeather.refresh()
        }
    }

    private fun updateWindUnit() {
        if (!isFlySupportVisible()) return
        val curWindUnit = AppPrefs.companyWind
        // Same deferral as the temperature unit: the detail line is redrawn with the new wind
        // unit, and the daily view is reloaded.
        if (lastWindUnit != curWindUnit) {
            lastWindUnit = curWindUnit
            todayDetail()
            dataBinding.weatherChildViewDailyWeather.reload()
        }
    }

    fun updateNewsWeatherTip() {
        // Sends the current temperature and sky code to the parent. It does nothing before weather
        // has arrived.
        weatherResponse?.cur?.let {
            (this.parentFragment as? WeatherFragment)?.updateNewsWeatherTip(
                it.temperature,
                it.skycon
            )
        }
    }

    private fun jumpToNews(it: UMPushResponse) {
        // Only the visible city handles a push, so one tap does not act on every page.
        if (!isCurChildFragment()) return

        // Selects the weather tab and asks the app to return to the main fragment before scrolling
        // to the news.
        sharedViewModel.updateTabSelect.value = WeatherFragment::class.java
        sharedViewModel.popToMainFragment.value = true

        // Builds a push-type item with the current time as its publish time, so the news list can
        // tell it apart from fetched items.
        val clickNew = TTNewsResponse(
            CommonConfig.getAppName(),
            publishTime = TimeUtils.getNowString(),
            title = it.title,
            href = it.href,
            itemType = TTNewsAdapter.TYPE_PUSH
        )

        // Scroll to the news indicator first (its top in the scrolled content: the news part's top
        // plus its own), then hand the pushed item to the tab currently selected.
        dataBinding.weatherChildNsv.scrollTo(0, dataBinding.weatherChildLlNewsIndicator.run { top + (parent as View).top })
        ttNewsFragmentList.getOrNull(dataBinding.weatherChildNewsVp.currentItem)?.apply {
            setNewsPush(clickNew)
            onScrollTopWithRefresh()
        }
    }

    internal fun loadNativeAd() {
        // Only the first call proceeds. Later reloads must go through refreshNativeAd directly.
        if (!initializedAd.compareAndSet(false, true)) {
            return
        }
        refreshNativeAd()
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        // While pinned, the caller's block is ignored and only the dark status-bar font is
        // applied.
        if (isStickyFixed) {
            super.statusBarConfig { statusBarDarkFont(true) }
        } else {
            super.statusBarConfig(block)
        }
    }

    private fun loadNativeAd1() {
        if (!AdSwitch.shouldShowAd()) return
        dataBinding.weatherChildFlAd1.showOtherNativeAdWithDefaults(
            lifecycleOwner = this,
            adListener = object : AdCallbackEvent {
                // Ads are withheld while the news section is pinned.
                override fun canShowAd() = !dataBinding.weatherChildNsv.isStickyFixed()

                // Logs slot "2" with "1", "2" or "3" for good, medium or bad. Other levels are not
                // logged.
                override fun onAdLevelResult(level: Int) {
                    if (level == AdLevel.LEVEL_GOOD) {
                        AgentEvent.logEventAgentWeatherAD(
                            "2",
                            "1"
                        )
                    } else if (level == AdLevel.LEVEL_MEDIUM) {
                        AgentEvent.logEventAgentWeatherAD(
                            "2",
                            "2"
                        )
                    } else if (level == AdLevel.LEVEL_BAD) {
                        AgentEvent.logEventAgentWeatherAD(
                            "2",
                            "3"
                        )
                    }
                }

                override fun onAdShowEvent(status: Boolean) {
                    if (status) {
                        AgentEvent.logEvent10208()
                    }
                }

                override fun onAdClickEvent(status: Boolean) {
                    if (status) {
                        AgentEvent.logEvent10209()
                    }
                }
            }
        )
    }

    private fun loadNativeAd2() {
        if (!AdSwitch.shouldShowAd()) return
        dataBinding.weatherChildFlAd2.showOtherNativeAdWithDefaults(
            lifecycleOwner = this,
            adListener = object : AdCallbackEvent {
                override fun canShowAd() = !dataBinding.weatherChildNsv.isStickyFixed()

                // Same mapping as the first slot, but logged under "3". The show and click events
                // also use their own ids.
                override fun onAdLevelResult(level: Int) {
                    if (level == AdLevel.LEVEL_GOOD) {
                        AgentEvent.logEventAgentWeatherAD(
                            "3",
                            "1"
                        )
                    } else if (level == AdLevel.LEVEL_MEDIUM) {
                        AgentEvent.logEventAgentWeatherAD(
                            "3",
                            "2"
                        )
                    } else if (level == AdLevel.LEVEL_BAD) {
                        AgentEvent.logEventAgentWeatherAD(
                            "3",
                            "3"
                        )
                    }
                }

                override fun onAdShowEvent(status: Boolean) {
                    if (status) {
                        AgentEvent.logEvent10305()
                    }
                }

                override fun onAdClickEvent(status: Boolean) {
                    if (status) {
                        AgentEvent.logEvent10304()
                    }
                }
            }
        )
    }

    /** 启动自动刷新数据任务 */
    private fun autoRefresh() {
        // Runs first after 3 minutes and then every 3 minutes. A hidden page only sets
        // isRefreshWhenVisible instead of refreshing.
        autoRefreshService.schedule(
            {
                // 不在当前页时，等可见后再刷新
                if (!isCurChildFragment()) {
                    isRefreshWhenVisible = true
                    return@schedule
                }

                // The scheduled refresh passes isManualRefresh as false, so it runs without the
                // loading indicator.
                refresh()
            },
            initialDelay = AUTO_REFRESH_TIME,
            delay = AUTO_REFRESH_TIME,
            unit = TimeUnit.MINUTES
        )
    }

    private fun startLocation(isRefresh: Boolean = false, isShowLoading: Boolean = false) {
        // When AppUtils.isAppForeground() is false, no location request is made and the stored location is reloaded
        // instead.
        if (!AppUtils.isAppForeground()) {
            locationResponse?.let {
                updateData(it, isRefresh, isShowLoading)
            }
            return
        }
        // This fragment is registered as the callback owner. onDestroyView unregisters it so that
        // no callback reaches a destroyed view.
        LocationHelper.instance.startLocation(
            this,
            locationCallback = object : LocationHelper.LocationCallback {
                override fun onPermissionGranted() {}

                override fun onPermissionDenied() {
                    showToast("定位失败，请授权位置信息权限")
                }

                override fun onLocationError(errorCode: Int?) {
                    // The error toast is shown only for a visible page with location services
                    // turned off. Other errors stay silent.
                    if (isFlySupportVisible() && !LocationUtils.isLocationEnabled()) {
                        showToast("定位失败，请打开手机位置服务")
                    }
                }

                // A null location is ignored. A non-null location goes through updateData with the
                // same refresh and loading flags.
                override fun onLocationSuccess(locationResponse: LocationResponse?) {
                    locationResponse?.let {
                        updateData(it, isRefresh, isShowLoading)
                    }
                }
            })
    }

    companion object {
        /**
         * Used as minutes for both the initial delay and the period.
         */
        private const val AUTO_REFRESH_TIME = 3L

        /**
         * Last text handed to speech playback. startBroadcast compares new text against it to
         * decide whether a press only stops speech.
         */
        var speakingText = ""

        /**
         * The location is set through the private setter on the new instance. updateData may
         * replace it later.
         */
        fun newInstance(locationResponse: LocationResponse?): WeatherChildFragment {
            val fragment = WeatherChildFragment()
            fragment.locationResponse = locationResponse
            return fragment
        }
    }

    // 生命周期相关

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()
        // The visible page publishes its current sky code to WeatherCache when one is available.
        weatherResponse?.cur?.let {
            it.skycon?.let { code -> WeatherCache.instance.skycon = code }
        }

        // Applies any unit changes that happened while the page was hidden, which the early
        // returns in the unit methods had deferred.
        updateTemUnit()
        updateWindUnit()

        // The flag is cleared before updateData, which requests data only if isFlySupportVisible()
        // now reports true.
        if (isRefreshWhenVisible) {
            isRefreshWhenVisible = false
            // 自动刷新时不在当前页，可见后再刷新
            locationResponse?.let { updateData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the location callback and stops the repeating refresh, so neither runs after
        // the view is gone.
        LocationHelper.unregisterCallback(this)
        autoRefreshService.cancel()
    }
}
