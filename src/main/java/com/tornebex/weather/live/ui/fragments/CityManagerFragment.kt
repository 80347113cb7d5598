/*
 * A screen that lists the saved cities, lets the user add, delete, locate or pick one, and hands
 * the choice back through sharedViewModel. On start, doBusiness asks the view model for the stored
 * history plus the current location. Its LiveData result goes through updateCityList, which
 * rebuilds the adapter rows and the add-city footer. Edit mode is not a separate field; it is read
 * from whether the complete button is visible. Back navigation for VIP users goes through canBack,
 * which needs a second press within two seconds and then exits the app.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.navigate
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.CitySearchResponse
import com.tornebex.weather.live.data.bean.CitySelectResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.databinding.FragmentCityManagerBinding
import com.tornebex.weather.live.domain.request.CitySearchViewModel
import com.tornebex.weather.live.ext.locationTitle
import com.tornebex.weather.live.ui.adapter.CityManagerAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.DialogHelper
import com.tornebex.weather.live.utils.LocationHelper
import com.tornebex.weather.live.utils.showBannerAd
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory
import app.common.config.view.BaseView
import app.core.base.ad.config.AdSwitch
import app.core.common.adapter.bindChildClick
import app.common.config.adapter.setOnItemSingleClick
import app.common.config.state.UiState
import com.tornebex.common.utils.LocationUtils
import app.core.weather.data.config.user.UserManager
import app.weather.store.AppPrefs
import com.blankj.utilcode.util.AppUtils
import app.mvvm.core.ext.getViewModel
import app.mvvm.core.ext.observe
import app.mvvm.core.ext.clickNoRepeat
import app.frame.navigation.ext.popBack

class CityManagerFragment : BaseFragment() {

    /**
     * Kept in the companion, so the last back-press time is shared by every instance of this
     * fragment; WAIT_TIME is the double-press window in milliseconds.
     */
    companion object {
        private var TOUCH_TIME: Long = 0
        private const val WAIT_TIME: Long = 2000
    }

    private val dataBinding by dataBindingDelegate<FragmentCityManagerBinding>()
    /**
     * Created on first access. When the model is a CommonViewModel and this fragment is a
     * BaseView, that same access also subscribes the fragment's toast, loading and view-state
     * methods to resultState.
     */
    private val viewModel: CitySearchViewModel by lazy {
        val model: ViewModel = getViewModel(this, CitySearchViewModel::class.java, ViewModelProviderFactory())
        val owner: Any = this
        // 将 ViewModel 的结果状态分发到页面
        if (model is CommonViewModel && owner is BaseView) {
            model.resultState.observe(this, Observer { state ->
                when (state) {
                    is UiState.ShowToast -> owner.showToast(state.message)
                    is UiState.ShowLoading -> owner.showLoading(state.message)
                    is UiState.HideLoading -> owner.hideLoading()
                    is UiState.ViewLoading -> owner.showViewLoading()
                    is UiState.ViewSuccess -> owner.showViewSuccess()
                    is UiState.ViewEmpty -> owner.showViewEmpty()
                    is UiState.ViewError -> owner.showViewError()
                }
            })
        }
        model as CitySearchViewModel
    }
    private val adapter: CityManagerAdapter by lazy { CityManagerAdapter(mutableListOf()) }
    /**
     * Inflated once on the first updateFooterView call, then reused so the same view can be
     * attached and detached as the city count changes.
     */
    private var footerView: View? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_city_manager)
    }

    override fun createObserver() {
        // Each result replaces the whole row list, header included, through updateCityList.
        observe(viewModel.cityGetLiveData) {
            updateCityList(it)
        }
    }

    override fun initView(rootView: View?) {
        AgentEvent.logEvent10031(AppPrefs.cityHistory.size.toString())

        dataBinding.cityManagerRv.apply {
            initRecyclerView(adapter = this@CityManagerFragment.adapter)
        }

        // Called with no list, so until cityGet answers the adapter holds at most the locate
        // header.
        updateCityList()
    }

    override fun doBusiness() {
        cityGet()
        loadBannerAd()
    }

    override fun initEvent() {
        dataBinding.apply {
            // isNavigateUp is false so the custom block decides, and canBack may keep the user on
            // the page.
            cityManagerTitleBar.setPageBack(isNavigateUp = false) {
                if (canBack()) {
                    popBack()
                }
            }

            cityManagerViewSearch.clickNoRepeat { addCity() }

            // The visibility of the two buttons is the edit state; the item click handler below
            // checks cityManagerTvComplete to tell whether editing is on.
            cityManagerTvEdit.clickNoRepeat {
                AgentEvent.logEvent10027()

                cityManagerTvEdit.isVisible = false
                cityManagerTvComplete.isVisible = true
                adapter.updateEditStatus(true)
            }

            cityManagerTvComplete.clickNoRepeat {
                AgentEvent.logEvent10029()

                cityManagerTvComplete.isVisible = false
                cityManagerTvEdit.isVisible = true
                adapter.updateEditStatus(false)
            }
        }

        adapter.bindChildClick { _, view, position ->
            when (view.id) {
                // The delete icon and the delete text share one handler, keyed by the adapter
                // position.
                R.id.cityManager_ivDelete, R.id.cityManager_tvDelete -> deleteCity(position)
            }
        }

        adapter.setOnItemSingleClick { _, _, position ->
            val item = adapter.data[position]
            // Type 1 starts a location lookup. Type 2 selects the row's stored location, but only
            // when not editing.
            when (item.itemViewType) {
                1 -> startLocation()
                2 -> {
                    // 编辑状态禁止选择城市
                    if (dataBinding.cityManagerTvComplete.isVisible) {
                        return@setOnItemSingleClick
                    }
                    item.locationResponse?.let { selectCity(it) }
                }
            }
        }
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops this fragment's location callback so a late result can't reach a destroyed view.
        LocationHelper.unregisterCallback(this)
    }

    /**
     * Always returns true, so the back press is consumed even when canBack refuses.
     */
    override fun onBackPressedSupport(): Boolean {
        if (canBack()) {
            popBack()
        }
        return true
    }

    /**
     * 添加城市
     */
    private fun addCity() {
        AgentEvent.logEvent10030()
        val currentCount = AppPrefs.cityHistory.size
        // maxCount only changes the number in the toast. The check itself compares the stored
        // history size with 5, so five saved cities show the toast and stop navigation.
        val maxCount = if (AppPrefs.curLocation != null) 6 else 5
        if (currentCount >= 5) {
            showToast("最多只能添加${maxCount}个城市")
            return
        }

        AgentEvent.logEvent10024()
        navigate(
            R.id.citySearchFragment,
            R.id.cityManagerFragment,
            true
        )
    }

    /**
     * 删除城市
     */
    private fun deleteCity(position: Int) {
        AgentEvent.logEvent10028()
        val list = adapter.data

        // Without a current location, the list also holds the header row. A size of 2 (header plus
        // one city) means the last city would go, so deletion is refused.
        if (AppPrefs.curLocation == null && list.size <= 2) {
            showToast("请至少保留一个城市")
            return
        }

        // The confirm callback removes the city from AppPrefs, publishes a CitySelectResponse
        // tagged 1, drops the adapter row and re-checks whether the footer should show.
        DialogHelper.showConfirmDialog(
            this,
            title = "确定删除？",
            content = list[position].locationResponse?.locationTitle() ?: "",
            ensureCallback = {
                list[position].locationResponse?.apply {
                    AppPrefs.updateCityHistory(this, false)
                    sharedViewModel.updateSelectCity.value = CitySelectResponse(this, 1)
                }
                adapter.removeAt(position)
                updateFooterView()
                true
            }
        )
    }

    /**
     * 自动定位城市
     */
    private fun startLocation() {
        LocationHelper.instance.startLocation(
            this,
            true,
            object : LocationHelper.LocationCallback {
                override fun onPermissionGranted() {
                    // Loading starts only once permission is granted; every later outcome,
                    // including denial, hides it.
                    showLoading()
                }

                override fun onPermissionDenied() {
                    hideLoading()
                }

                override fun onLocationError(errorCode: Int?) {
                    hideLoading()
                    // The toast is shown only while the fragment is visible. Its text depends on
                    // whether the device's location service is switched on.
                    if (isFlySupportVisible()) {
                        val msg = if (!LocationUtils.isLocationEnabled())
                            "定位失败，请打开手机位置服务"
                        else "定位失败，请重试"
                        showToast(msg)
                    }
                }

                override fun onLocationSuccess(locationResponse: LocationResponse?) {
                    hideLoading()
                    locationResponse?.let { selectCity(it) }
                }
            })
    }

    /**
     * 选择城市
     */
    private fun selectCity(locationResponse: LocationResponse) {
        AgentEvent.logEvent10023()

        // The VIP flag is cleared before the selection is stored and published.
        UserManager.setVip(false)

        // 更新城市记录
        AppPrefs.updateCityHistory(locationResponse)

        // 更新选择的城市
        sharedViewModel.updateSelectCity.value = CitySelectResponse(locationResponse)
        // The screen closes right after publishing, without going through canBack.
        popBack()
    }

    /**
     * 查询城市历史记录
     */
    private fun cityGet() {
        val cityHistory = AppPrefs.cityHistory
        val curLocation = AppPrefs.curLocation
        // The current location is put in front of whatever list AppPrefs.cityHistory returns, and
        // it is also passed on separately to the view model.
        curLocation?.apply { cityHistory.add(0, this) }
        viewModel.cityGet(AppPrefs.curLocation, cityHistory)
    }

    /**
     * 创建城市管理数据
     */
    private fun updateCityList(cityList: MutableList<CitySearchResponse>? = null) {
        // A fresh list on every call, so setList replaces the rows instead of adding to old ones.
        val list = mutableListOf<CitySearchResponse>()
        // Without a stored current location, a header item goes first so the user can tap to
        // locate.
        if (AppPrefs.curLocation == null) {
            list.add(CitySearchResponse(CityManagerAdapter.TYPE_HEADER))
        }
        cityList?.apply { list.addAll(this) }
        adapter.setList(list)
        updateFooterView()
    }

    private fun updateFooterView() {
        if (footerView == null) {
            footerView = layoutInflater.inflate(
                R.layout.item_city_manager_footer,
                dataBinding.cityManagerRv.parent as? ViewGroup,
                false
            )?.apply {
                clickNoRepeat { addCity() }
            }
        }

        // 城市列表大于4个时不显示添加按钮
        if (AppPrefs.cityHistory.size <= 4) {
            if (!adapter.hasFooterLayout()) {
                footerView?.apply {
                    adapter.addFooterView(this)
                }
            }
        } else {
            footerView?.apply {
                adapter.removeFooterView(this)
            }
        }
    }

    /**
     * 加载banner广告
     */
    private fun loadBannerAd() {
        // No banner is requested when the ad switch is off, and the container is left untouched.
        if (!AdSwitch.shouldShowAd()) {
            return
        }

        val flContainer = dataBinding.cityManagerFlAd
        flContainer.showBannerAd(this)
    }

    private fun canBack(): Boolean {
        // Non-VIP users can always leave. For VIP users this method always returns false. For
        // example, a press at t=0 records the time and shows a toast; a press at t=1500 exits the
        // app, while one at t=2500 only resets the time and shows the toast again.
        if (!UserManager.isVip()) {
            return true
        }

        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            AppUtils.exitApp()
        } else {
            TOUCH_TIME = System.currentTimeMillis()
            showToast("再按一次退出")
        }
        return false
    }
}
