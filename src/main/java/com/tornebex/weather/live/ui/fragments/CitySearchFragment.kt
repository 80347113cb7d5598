/*
 * Lets the user pick a city from the hot list, from a typed search, or from the device location,
 * then publishes the choice and closes the page. The view model is created lazily, and its
 * resultState is forwarded to the page's toast and loading methods. createObserver sends search
 * results to searchAdapter and hot cities to hotAdapter through updateCityList.
 * CitySearchTextWatcher reposts inputAction on every edit, so searchCity runs only after typing
 * pauses. Every pick ends in selectCity, and both back and cancel go through canBack, which blocks
 * leaving while no city has been chosen yet.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.core.base.ad.config.AdSwitch
import app.common.config.adapter.setOnItemSingleClick
import app.common.config.state.UiState
import com.tornebex.common.utils.LocationUtils
import app.common.config.view.BaseView
import app.weather.config.guide.CityGuideConfig
import app.weather.store.AppPrefs
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.dp
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ui.views.CustomDivider
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.CitySearchResponse
import com.tornebex.weather.live.data.bean.CitySelectResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.databinding.FragmentCitySearchBinding
import com.tornebex.weather.live.domain.request.CitySearchViewModel
import com.tornebex.weather.live.ui.adapter.CitySearchAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.LocationHelper
import com.tornebex.weather.live.utils.showBannerAd
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory
import com.blankj.utilcode.util.ActivityUtils
import app.mvvm.core.ext.observe
import app.mvvm.core.ext.getViewModel
import app.mvvm.core.ext.clickNoRepeat
import app.frame.navigation.ext.popBack

class CitySearchFragment : BaseFragment() {

    /**
     * Holds the last trimmed text that was searched. inputAction compares against it, so "abc "
     * after "abc" trims to the same value and sends no new request.
     */
    private var startText: String? = null

    // Creates the view model and forwards its UI state to this page
    private val viewModel: CitySearchViewModel by lazy {
        val model = getViewModel(this, CitySearchViewModel::class.java, ViewModelProviderFactory())
        // The state bridge is wired only when both type checks pass; otherwise the model is
        // returned with no state forwarding.
        if (model is CommonViewModel && this is BaseView) {
            model.resultState.observe(this, Observer<UiState> { state ->
                when (state) {
                    is UiState.Toast -> showToast(state.message)
                    is UiState.ShowLoading -> showLoading(state.message)
                    is UiState.HideLoading -> hideLoading()
                    is UiState.ViewLoading -> showViewLoading()
                    is UiState.ViewSuccess -> showViewSuccess()
                    is UiState.ViewEmpty -> showViewEmpty()
                    is UiState.ViewError -> showViewError()
                }
            })
        }
        model
    }

    internal val dataBinding: FragmentCitySearchBinding by dataBindingDelegate()
    /**
     * There are two instances of the same adapter class: hotAdapter feeds the three-column grid
     * and searchAdapter feeds the divided result list.
     */
    private val hotAdapter by lazy { CitySearchAdapter(mutableListOf()) }
    private val searchAdapter by lazy { CitySearchAdapter(mutableListOf()) }

    private fun loadBannerAd() {
        val adProtectMode =
            AdSwitch.shouldShowAd()
        // When AdSwitch.shouldShowAd() is false, the ad container is left untouched.
        if (!adProtectMode) {
            return
        }
        val flAd = dataBinding.citySearchFlAd
        flAd.showBannerAd(this)
    }

    // While a city must be chosen first, back needs a second press within WAIT_TIME to exit the app
    private fun canBack(): Boolean {
        if (CityGuideConfig.isFirstSelect()) {
            // With WAIT_TIME 2000, a second press 1500 ms after the first calls ActivityUtils.finishAllActivities(); at 2500
            // ms it restarts the window and shows the toast again.
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                ActivityUtils.finishAllActivities()
            } else {
                // TOUCH_TIME lives in the companion object, so the double-press window is shared
                // by every instance of this fragment.
                TOUCH_TIME = System.currentTimeMillis()
                showToast("再按一次退出")
            }

            // Always false during first selection, so callers never run popBack() then.
            return false
        }

        return true
    }

    private fun requestHotCity() {
        // Hot cities are requested for the stored current location, which may be null
        // (updateCityList checks the same value for null).
        viewModel.cityHot(AppPrefs.curLocation)
    }

    /**
     * All three pick paths end here. Clearing the first-select flag means later canBack calls
     * allow a normal back, and the cancel button shows on the next initView.
     */
    private fun selectCity(locationResponse: LocationResponse) {
        AgentEvent.logEvent10025()

        CityGuideConfig.setFirstSelect(false)
        AppPrefs.updateCityHistory(locationResponse)

        sharedViewModel.updateSelectCity.value = CitySelectResponse(locationResponse)
        popBack()
    }

    private fun startCitySearch(cityName: String) {
        // Blank input is dropped, so clearing the box never sends a request; the watcher restores
        // the hot list instead.
        if (cityName.isNotBlank()) {
            viewModel.searchCity(cityName, AppPrefs.curLocation)
        }
    }

    // Runs the search for the current input once typing has paused
    internal val inputAction by lazy {
        // One Runnable instance is reused so that the watcher's removeCallbacks can cancel the
        // pending post. A new instance per keystroke would let every earlier post still run.
        Runnable {
            val text = dataBinding.citySearchEtSearch.text.toString().trim()

            if (startText != text) {
                startText = text
                startCitySearch(text)
            }
        }
    }

    private fun startLocation() {
        LocationHelper.instance.startLocation(this, true, object : LocationHelper.LocationCallback {
            override fun onPermissionDenied() {
                hideLoading()
            }

            override fun onPermissionGranted() {
                // Loading starts once permission is granted and is hidden on each outcome: denial,
                // error or success.
                showLoading()
            }

            override fun onLocationError(errorCode: Int?) {
                hideLoading()

                // No toast is shown when the page is not visible. Otherwise the message depends on
                // whether system location services are turned on.
                if (isFlySupportVisible) {
                    showToast(
                        if (LocationUtils.isLocationEnabled()) "定位失败，请重试" else "定位失败，请打开手机位置服务"
                    )
                }
            }

            override fun onLocationSuccess(locationResponse: LocationResponse?) {
                // A null result only hides loading and leaves the page open.
                hideLoading()
                locationResponse?.let {
                    selectCity(it)
                }
            }
        })
    }

    /**
     * Rebuilds the grid from scratch, with the stored city first and then hotList. For example, a
     * stored city plus 8 hot cities gives 9 items; with no stored city, the locate group is shown
     * instead.
     */
    private fun updateCityList(hotList: List<CitySearchResponse>? = null) {
        val list = mutableListOf<CitySearchResponse>()
        val current = AppPrefs.curLocation
        dataBinding.citySearchGroupLocation.isVisible = current == null
        if (current != null) {
            // Current city goes first as a hot-list entry, which the hot list click handler uses to
            // select it.
            list.add(CitySearchResponse(CitySearchAdapter.TYPE_HOT_CONTENT, current))
        }
        if (hotList != null)
            list.addAll(hotList)
        hotAdapter.setList(list)
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        // The passed block is ignored; only dark status bar font is applied on top of the base
        // configuration.
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_city_search)
    }

    override fun createObserver() {

        observe(viewModel.citySearchLiveData) {
            // A non-null result switches the page to result mode by hiding the locate group, the
            // hot grid and its title. A null result changes nothing.
            it?.let {
                dataBinding.citySearchRvSearch.isVisible = true
                dataBinding.citySearchGroupLocation.isGone = true
                dataBinding.citySearchRvHistory.isGone = true
                dataBinding.citySearchTvHotCity.isGone = true
                searchAdapter.setList(it)
            }
        }

        observe(viewModel.cityHotLiveData) {
            // The list may be null, in which case the grid shows only the stored city.
            updateCityList(it)
        }
    }

    override fun initView(rootView: View?) {
        // During first selection, cancel is hidden, so back press is the only way out, and canBack
        // turns it into a double-press app exit.
        dataBinding.citySearchTvCancel.isVisible = !CityGuideConfig.isFirstSelect()
        dataBinding.citySearchRvHistory.initRecyclerView(
            GridLayoutManager(context, 3),
            hotAdapter
        )
        dataBinding.citySearchRvSearch.initRecyclerView(
            adapter = searchAdapter,
            itemDivider = CustomDivider(1.dp.toFloat() / 2, R.color.color_eeeeee)
        )
        // Shows the stored city before the hot-city response arrives.
        updateCityList()
    }

    override fun initEvent() {
        dataBinding.citySearchTvCancel.clickNoRepeat {
            if (canBack())
                popBack()
        }
        dataBinding.citySearchEtSearch.addTextChangedListener(
            CitySearchTextWatcher(dataBinding.citySearchEtSearch, this)
        )

        dataBinding.citySearchIvClear.clickNoRepeat {
            // Clearing the text fires the watcher, which switches the layout back to the hot list.
            dataBinding.citySearchEtSearch.text = null
        }

        hotAdapter.setOnItemSingleClick { _, _, position ->
            val cityResponse = hotAdapter.data[position]
            // Only hot-list entries select a city on click.
            if (cityResponse.itemViewType == CitySearchAdapter.TYPE_HOT_CONTENT) {
                cityResponse.locationResponse?.let {
                    AgentEvent.logEvent10026()
                    selectCity(it)
                }
            }
        }
        searchAdapter.setOnItemSingleClick { _, _, position ->
            searchAdapter.data[position].locationResponse?.let {
                selectCity(
                    LocationResponse().apply {
                        latitude = it.latitude
                        longitude = it.longitude
                        country = it.country
                        province = it.province
                        district = it.district
                        city = it.city
                        sid = it.sid
                    }
                )
            }
        }
        dataBinding.citySearchViewLocation.clickNoRepeat {
            startLocation()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        if (canBack()) {
            popBack()
        }
        // Always returns true, so the system never handles back itself; the page closes only
        // through popBack when canBack allows it.
        return true
    }

    override fun doBusiness() {
        requestHotCity()
        loadBannerAd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters this fragment from LocationHelper when its view is torn down, since the
        // location callbacks touch loading UI and toasts.
        LocationHelper.unregisterCallback(this)
    }

    companion object {
        private const val WAIT_TIME = 2000L
        /**
         * Starts at 0, so the first back press is always outside the window and only shows the
         * toast.
         */
        private var TOUCH_TIME: Long = 0L
    }
}
