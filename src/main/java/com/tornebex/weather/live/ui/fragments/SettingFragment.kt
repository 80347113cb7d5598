/*
 * Drives a settings page whose rows log an analytics event, then navigate, request location
 * permission, open an app store listing or run an update check. On start it asks the view model
 * for update info, and the updateLiveData observer shows a dot on the update row when an update is
 * needed. Tapping the update row goes through UpdateHelper, whose callback asks for the highest
 * version. The maxVerLiveData observer then either shows a toast or opens the app store, using a
 * browser when no store app is installed. The location row's label is refreshed whenever the page
 * becomes visible.
 */
package com.tornebex.weather.live.ui.fragments

import android.Manifest
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.navigateSafe
import com.tornebex.common.ext.setPageBack
import com.tornebex.common.utils.PermissionHelper
import com.tornebex.common.utils.getAppStorePackage
import com.tornebex.common.utils.isAppStoreInstalled
import com.tornebex.common.utils.launchAppDetail
import com.tornebex.common.utils.launchAppStore
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.FragmentSettingBinding
import com.tornebex.weather.live.domain.request.SettingViewModel
import com.tornebex.weather.live.ext.openBrowser
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.LocationHelper
import com.tornebex.weather.live.utils.UpdateHelper
import com.tornebex.weather.live.utils.showBannerAd
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory

import app.core.base.ad.config.AdSwitch
import app.common.config.state.UiState
import app.common.config.view.BaseView

import app.mvvm.core.ext.getViewModel
import app.mvvm.core.ext.observe
import app.mvvm.core.ext.clickNoRepeat

class SettingFragment : BaseFragment() {
    internal val dataBinding: FragmentSettingBinding by viewBinding()

    // Creates the view model and forwards its UI state to this page.
    private val viewModel: SettingViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        val model: ViewModel = getViewModel(owner, SettingViewModel::class.java, ViewModelProviderFactory())
        // UI state is forwarded only when the model extends CommonViewModel and this fragment
        // implements BaseView; otherwise the model is returned with no observer attached.
        if (model is CommonViewModel && owner is BaseView) {
            model.resultState.observe(owner as LifecycleOwner) { state ->
                when (state) {
                    is UiState.ShowToast -> owner.showToast(state.msg)
                    is UiState.ShowLoading -> owner.showLoading(state.msg)
                    is UiState.HideLoading -> owner.hideLoading()
                    is UiState.ViewLoading -> owner.showViewLoading()
                    is UiState.ViewSuccess -> owner.showViewSuccess()
                    is UiState.ViewEmpty -> owner.showViewEmpty()
                    is UiState.ViewError -> owner.showViewError()
                }
            }
        }
        // The cast throws if the factory returned a different type.
        model as SettingViewModel
    }
    /**
     * Created on first use, with the fragment's context at that moment.
     */
    internal val updateHelper by lazy { UpdateHelper(context) }

    private fun checkAppUpdate() {
        viewModel.appUpdate()
    }

    internal fun getMaxVersion() {
        viewModel.getVersionMax()
    }

    private fun loadBannerAd() {
        // When the switch says no ads, the banner view is left untouched.
        if (!AdSwitch.shouldShowAd()) return
        dataBinding.settingBannerAd.showBannerAd(this)
    }

    private fun updateLocationPermission() {
        // The label follows the current location state and is one of two fixed strings.
        val desc = if (LocationHelper.isLocationEnabled()) "已启用" else "未启动"
        dataBinding.settingScvLocation.setTvDesc {
            text = desc
        }
    }

    override fun createObserver() {
        observe(viewModel.updateLiveData) {
            // Null emissions are skipped, so the dot keeps its last visibility.
            it ?: return@observe

            // The response is handed to the helper before the check, so the helper holds the
            // latest update data.
            updateHelper.setUpdateResponse(it)
            val isNeedUpdate = updateHelper.isNeedUpdate(it)
            dataBinding.settingScvUpdate.setIvDot {
                visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
            }
        }

        observe(viewModel.maxVerLiveData) {
            it ?: return@observe

            // If the server's highest version is 42 and the installed version code is 42, the
            // toast shows and no store opens. With 43, the store opens, or a web page when no
            // store app is installed.
            if (it <= CommonConfig.getVersionCode()) {
                showToast("当前已经是最新版本")
                return@observe
            }

            if (isAppStoreInstalled()) {
                launchAppStore()
            } else {
                openBrowser("http://www.weather.example/weather/")
            }
        }
    }

    /**
     * Runs on start, and the results come back through the observers set up in createObserver.
     */
    override fun doBusiness() {
        checkAppUpdate()
        loadBannerAd()
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_setting)
    }

    override fun initEvent() {
        dataBinding.settingTitleBar.setPageBack()

        dataBinding.settingScvUnit.clickNoRepeat {
            AgentEvent.logEvent10039()

            navigateSafe(R.id.unitFragment)
        }

        dataBinding.settingScvPush.clickNoRepeat {
            AgentEvent.logEvent10057()

            navigateSafe(R.id.pushFragment)
        }

        dataBinding.settingScvLocation.clickNoRepeat {
            AgentEvent.logEvent10069()

            // When location is already enabled, the tap only logs the event.
            if (!LocationHelper.isLocationEnabled()) {
                PermissionHelper.with(this).permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).request { _, _, isAll, _ ->
                    if (isAll) {
                        // The label changes only if every requested permission was granted; a
                        // partial grant leaves it as it was.
                        dataBinding.settingScvLocation.setTvDesc {
                            text = "已启用"
                        }
                    }
                }
            }
        }

        dataBinding.settingScvAppraise.clickNoRepeat {
            AgentEvent.logEvent10055()

            // The store package is picked from the build channel.
            launchAppDetail(marketPackage = getAppStorePackage(Config.getChannel()))
        }

        dataBinding.settingScvUpdate.clickNoRepeat {
            AgentEvent.logEvent10056()

            // The helper decides whether to call back. Only then is the highest version fetched,
            // and its answer lands in the maxVerLiveData observer.
            updateHelper.checkUpdate {
                getMaxVersion()
            }
        }

        dataBinding.settingScvAbout.clickNoRepeat {
            navigateSafe(R.id.aboutFragment)
        }
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()

        AgentEvent.logEvent10038()
        // Runs each time the page becomes visible again, so a change made in system settings while
        // the page was hidden shows up here.
        updateLocationPermission()
    }
}
