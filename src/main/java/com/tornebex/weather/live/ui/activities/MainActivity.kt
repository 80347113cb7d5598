/*
 * Runs the main screen's lifecycle chores and drives a chain of interstitial and splash ads.
 * Startup checks for updates, refreshes native ads through the shared view model, and calls
 * showSmallInsertAd. Either result of that ad leads to showFirstInsertAd, then loadInsertAd, then
 * showLoopAd, and each finished ad schedules the next loop. Foreground and background callbacks
 * share isShowCutBackAd and foregroundTime to decide whether a returning user sees a cut-back ad.
 */
package com.tornebex.weather.live.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tornebex.common.ext.navigateTo
import com.tornebex.common.utils.CountDownTimer
import com.tornebex.common.utils.RefreshTaskHelper
import com.tornebex.common.utils.UMConfig
import com.tornebex.weather.live.R
import com.tornebex.weather.live.ui.base.BaseActivity
import com.tornebex.weather.live.utils.AdHelper
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.DialogHelper
import com.tornebex.weather.live.utils.LocationHelper
import com.tornebex.weather.live.utils.UpdateHelper
import com.tornebex.weather.live.utils.shouldShowAd
import com.tornebex.weather.push.jg.JPushActivity
import com.tornebex.weather.xfmsc.TtsHelper
import com.welsalix.databinding.page.DataBindingConfig
import app.core.base.ad.config.AdSwitch
import app.common.config.service.InsertAdService
import app.common.weather.data.config.manager.ConfigManager
import app.mvvm.core.ext.observe
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.RomUtils
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(), Utils.OnAppStatusChangedListener {

    /**
     * Set when the app goes to the background, at once if cutBackAdTime is zero or less, otherwise
     * in the timer's onFinish. Only hideSplashAd clears it, and showCutBackAd reads it on each
     * return to the foreground.
     */
    private var isShowCutBackAd = false
    /**
     * Starts at construction, so a background switch before any onForeground call is measured from
     * creation.
     */
    private var foregroundTime = System.currentTimeMillis()

    private val updateHelper: UpdateHelper by lazy {
        UpdateHelper(context)
    }
    /**
     * It is pre-incremented before logging, so the first return to the foreground reports 1.
     */
    private var cutBackCount = 0

    private var activityLifecycleCallbacks: Utils.ActivityLifecycleCallbacks? = null
    private val cutBackSplashTimer: CountDownTimer by lazy {
        CountDownTimer()
    }

    //插屏广告处理服务
    private var insertAdService: InsertAdService? = null

    override fun initEvent() {
        // 注册应用前后台切换监听器
        AppUtils.registerAppStatusChangedListener(this)

        activityLifecycleCallbacks = JPushActivityWatcher().apply {
            ActivityUtils.addActivityLifecycleCallbacks(this)
        }
    }

    override fun doBusiness() {
        // 检查更新
        updateHelper.checkUpdate()

        // 刷新原生广告任务
        val nativeAdDuringTime = ConfigManager.config.nativeAdDuringTime
        // Flags the shared view model on each tick so observers elsewhere reload their native ads.
        RefreshTaskHelper.refreshNativeAdTask(this, nativeAdDuringTime) {
            // 刷新原生广告
            sharedViewModel.refreshNativeAd.value = true

        }

        // 显示小插屏广告
        showSmallInsertAd()

        // 品牌事件埋点
        brandAgentEvent()
    }

    override fun createObserver() {
        observe(sharedViewModel.popToMainFragment) {
            navigateTo(destinationId = R.id.mainFragment, hostId = R.id.main_fragment_host)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_main)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMConfig.onActivityResult(context, requestCode, resultCode, data)

        if (requestCode == 100) {
            updateHelper.checkUpdate()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        UMConfig.onSaveInstanceState(context, outState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // 停止应用前后台切换监听器
        AppUtils.unregisterAppStatusChangedListener(this)

        UMConfig.release(context)

        LocationHelper.unregisterCallback(this, true)

        ActivityUtils.removeActivityLifecycleCallbacks(activityLifecycleCallbacks)

        cutBackSplashTimer.cancel()

        getInsertAdService()?.cancel()

        TtsHelper.instance.stop()
    }

    override fun onForeground(activity: Activity?) {
        foregroundTime = System.currentTimeMillis()

        // Cancels a pending background timer so its onFinish cannot arm the cut-back ad while the
        // app is visible.
        cutBackSplashTimer.cancel()

        // 上报应用前台数据
        AgentEvent.logEvent10301(++cutBackCount)

        showCutBackAd()
    }

    override fun onBackground(activity: Activity?) {
        // Seconds spent in the foreground, (now - foregroundTime) / 1000; for example, 90,500 ms
        // gives 90. A negative span skips both the logging and the cut-back setup.
        val span = TimeUtils.getTimeSpan(System.currentTimeMillis(), foregroundTime, 1000)
        if (span < 0) return

        // 上报应用后台数据
        AgentEvent.logEvent10401(span)

        val cutBackAdTime = ConfigManager.config.cutBackAdTime
        // A zero or negative delay arms the cut-back ad at once instead of going through the
        // timer.
        if (cutBackAdTime <= 0) {
            isShowCutBackAd = true
            return
        }

        cutBackSplashTimer.apply {
            duration = cutBackAdTime
            configure {
                onFinish {
                    isShowCutBackAd = true
                }
            }
        }
    }

    private fun showCutBackAd() {
        if (!isShowCutBackAd || !shouldShowAd()) return

        // 0 shows the splash dialog and 1 loads an interstitial; any other value shows nothing.
        when (ConfigManager.config.cutBackAdType) {
            0 -> showSplashAd()
            1 -> AdHelper.loadInsertAd(this)
        }
    }

    private fun showSplashAd(isLoopShow: Boolean = false) {
        DialogHelper.showSplashAdDialog(this) {
            hideSplashAd(isLoopShow)
        }
    }

    /**
     * Runs when the splash dialog closes; clearing the flag means the next foreground shows no
     * cut-back ad until another background switch arms it.
     */
    private fun hideSplashAd(isLoopShow: Boolean) {
        isShowCutBackAd = false

        ConfigManager.isSplashAdShowing = false

        if (isLoopShow) {
            showLoopAd()
        }
    }

    /**
     * Creates the service once and keeps it, so every schedule and cancel call works on the same
     * instance.
     */
    private fun getInsertAdService(): InsertAdService? {
        return insertAdService ?: InsertAdService().apply {
            insertAdService = this
        }
    }

    private fun brandAgentEvent() {
        if (RomUtils.isHuawei()) {
            AgentEvent.logEvent10402()
        } else if (RomUtils.isXiaomi()) {
            AgentEvent.logEvent10403()
        } else if (RomUtils.isOppo()) {
            AgentEvent.logEvent10404()
        } else if (RomUtils.isVivo()) {
            AgentEvent.logEvent10405()
        } else {
            AgentEvent.logEvent10406()
        }
    }

    /**
     * 显示小插屏广告
     */
    private fun showSmallInsertAd() {
        if (!AdSwitch.isEnabled()) return

        // Success and failure lead to the same next step, so the ad chain goes on even when this
        // ad fails.
        AdHelper.showInsertAd(this) {
            onFail {
                // 显示首次插屏广告
                showFirstInsertAd()
            }

            onSuccess {
                // 显示首次插屏广告
                showFirstInsertAd()
            }
        }
    }

    private fun showFirstInsertAd() {
        // 已经禁用了所有广告，不进行广告展示
        if (!AdSwitch.isEnabled()) return

        val interval = ConfigManager.config.firstInsertAdTime
        if (interval <= 0) {
            showLoopAd()
            return
        }

        // The task repeats every interval seconds but acts only while ads are allowed and the app
        // is visible. Once it acts, it cancels itself so that only one interstitial is loaded.
        getInsertAdService()?.schedule({
            if (!shouldShowAd() || !AppUtils.isAppForeground()) return@schedule

            getInsertAdService()?.cancel()

            loadInsertAd()
        }, interval, interval, TimeUnit.SECONDS)
    }

    /**
     * Either outcome restarts the loop timer through showLoopAd, which keeps the ads cycling.
     */
    private fun loadInsertAd() {
        AdHelper.loadInsertAd(this) {
            onFail {
                showLoopAd()
            }

            onSuccess {
                showLoopAd()
            }
        }
    }

    private fun showLoopAd() {
        // 已经禁用了所有广告，不进行广告展示
        if (!AdSwitch.isEnabled()) return

        val interval = ConfigManager.config.screenDuringTime
        // A zero or negative interval ends the chain, and no further ads are scheduled.
        if (interval <= 0) return

        getInsertAdService()?.schedule({
            // Type 1 passes isLoopShow, so closing the splash dialog restarts this loop. Other
            // values leave the timer ticking without showing anything.
            when (ConfigManager.config.insertAdType) {
                0 -> {
                    if (!shouldShowAd() || !AppUtils.isAppForeground()) return@schedule

                    getInsertAdService()?.cancel()

                    loadInsertAd()
                }
                1 -> {
                    if (!shouldShowAd() || !AppUtils.isAppForeground()) return@schedule

                    getInsertAdService()?.cancel()

                    showSplashAd(isLoopShow = true)
                }
            }
        }, interval, interval, TimeUnit.SECONDS)
    }


    /**
     * Registered through ActivityUtils in initEvent; it logs an event whenever a JPushActivity or
     * a subclass of it is created.
     */
    class JPushActivityWatcher : Utils.ActivityLifecycleCallbacks() {

        override fun onActivityCreated(activity: Activity) {
            if (activity is JPushActivity) {
                AgentEvent.logEvent10391()
            }
        }
    }
}
