/*
 * Base fragment that refreshes native ads when the SharedViewModel broadcasts refreshNativeAd,
 * limited to at most once per configured interval. A signal that arrives while the fragment is
 * hidden only sets a pending flag, and onFlySupportVisible runs the refresh later. refreshNativeAd
 * clears the flag and records the time, so the next signal is measured from there.
 */
package com.tornebex.weather.live.ui.base

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.common.config.util.network.NetworkHelper
import app.common.weather.data.config.manager.ConfigManager
import app.mvvm.core.ext.observe
import com.tornebex.common.ui.fragments.CommonFragment
import com.tornebex.weather.live.domain.message.SharedViewModel
import com.welsalix.navigation.FlyApplication
import com.blankj.utilcode.util.TimeUtils

abstract class BaseFragment : CommonFragment() {

    /**
     * Set when a refresh is due but not yet run, for example while the fragment is not visible.
     */
    private var isNativeAdRefresh = false
    /**
     * Starts at zero, so the first signal always passes the interval check.
     */
    private var lastNativeAdRefreshTime = 0L

    val sharedViewModel: SharedViewModel by lazy {
        val owner: LifecycleOwner = this
        when (owner) {
            is Fragment -> owner.requireActivity().applicationContext as FlyApplication
            is AppCompatActivity -> owner.applicationContext as FlyApplication
            else -> {
                throw IllegalStateException("${owner.javaClass.simpleName} must impl Fragment or AppCompatActivity!")
            }
        }.appViewModelProvider[SharedViewModel::class.java]
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        // Subscribed in lazy init, so signals are only handled after the fragment has first been
        // set up; when the network is unavailable the signal is dropped without setting the flag.
        observe(sharedViewModel.refreshNativeAd) {
            if (NetworkHelper.instance.isNetworkAvailable()) {
                // 距上次刷新达到配置的间隔后才刷新原生广告
                if (TimeUtils.getTimeSpan(
                        System.currentTimeMillis(),
                        lastNativeAdRefreshTime, 1000
                    )
                            >= ConfigManager.config
                            .nativeAdDuringTime
                ) {
                    isNativeAdRefresh = true
                    if (isFlySupportVisible) {
                        refreshNativeAd()
                    }
                }
            }
        }
    }

    /**
     * Runs the refresh that was deferred while the fragment was hidden.
     */
    override fun onFlySupportVisible() {
        super.onFlySupportVisible()
        if (isNativeAdRefresh) {
            refreshNativeAd()
        }
    }

    /**
     * Overrides must call super, or the flag and time stay unchanged and the refresh repeats every
     * time the page becomes visible.
     */
    @CallSuper
    open fun refreshNativeAd() {
        isNativeAdRefresh = false
        lastNativeAdRefreshTime = System.currentTimeMillis()
    }
}
