/*
 * Holds observable channels that parts of the weather app use to pass updates to each other, such
 * as location, push messages, the floating window, unit and background changes, city and tab
 * selection, calendar refreshes and navigation back to the main screen. Each channel is created by
 * a lazy delegate on first access, so untouched channels cost nothing.
 */
package com.tornebex.weather.live.domain.message

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornebex.weather.live.data.bean.CitySelectResponse
import com.tornebex.weather.live.data.bean.FloatingResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.UMPushResponse
import com.welsalix.calendarview.entity.Calendar
import com.welsalix.fly.callback.EventLiveData

/**
 * Push, location and floating-window updates use MutableLiveData, which keeps its latest value and
 * hands it to observers that subscribe later; the other channels use EventLiveData instead.
 */
class SharedViewModel : ViewModel() {
    //更新预加载位置
    val updatePreloadLocation by lazy { MutableLiveData<LocationResponse>() }

    //更新友盟推送消息
    val updateUmPushMsg by lazy { MutableLiveData<UMPushResponse>() }

    //更新悬浮窗
    val updateFloating by lazy { MutableLiveData<FloatingResponse>() }

    //刷新原生广告
    val refreshNativeAd by lazy { EventLiveData<Boolean>() }

    //更换背景
    val updateWeatherBg by lazy { EventLiveData<Int>() }

    //切换温度单位
    val updateTemUnit by lazy { EventLiveData<Boolean>() }

    //切换风速单位
    val updateWindUnit by lazy { EventLiveData<Boolean>() }

    //选择城市
    val updateSelectCity by lazy { EventLiveData<CitySelectResponse>() }

    //更新天气播报
    val updateWeatherBroadcast by lazy { EventLiveData<Boolean>() }

    //tab选中
    val updateTabSelect by lazy { EventLiveData<Class<out Fragment>>() }

    //刷新日历
    val updateCalendar by lazy { EventLiveData<Calendar>() }

    //点击新闻推送
    val newsPushClick by lazy { MutableLiveData<UMPushResponse>() }

    //pop回mainFragment
    val popToMainFragment by lazy { EventLiveData<Boolean>() }
}
