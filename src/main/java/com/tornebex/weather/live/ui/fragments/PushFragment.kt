/*
 * A settings screen that lets the user turn weather pushes on or off as a whole and separately for
 * a morning and an evening slot, set each slot's time, and choose at most one city from the cached
 * locations. initParameters loads the cached cities and marks the saved push city, initView copies
 * the saved switches and times into the views, and initEvent wires the clicks, each of which
 * writes straight to AppPrefs. The city choice lives both in selectLocation and in each location's
 * isPushSelect flag, and the two are kept in step by the row clicks. Each time the page becomes
 * invisible, the slot switches, times and city list are sent to PushViewModel.
 */
package com.tornebex.weather.live.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.common.config.state.UiState
import app.common.config.view.BaseView
import app.core.weather.data.city.cache.CityCache
import app.weather.store.AppPrefs
import app.mvvm.core.ext.clickNoRepeat
import app.mvvm.core.ext.getViewModel
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.dp2px
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.databinding.FragmentPushBinding
import com.tornebex.weather.live.domain.request.PushViewModel
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.ui.view.timepicker.TimePickerDialog
import com.tornebex.weather.live.utils.AgentEvent
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.fragmentDataBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory

/**
 * 推送设置页面
 *
 */
class PushFragment : BaseFragment() {

    private val dataBinding by fragmentDataBinding<FragmentPushBinding>()

    /**
     * 创建 ViewModel，并将其结果状态分发到当前页面
     */
    private val viewModel: PushViewModel by lazy {
        // Built on first use. The result-state observer is attached only when the model is a
        // CommonViewModel and the fragment is a BaseView, and states the when does not list are
        // ignored.
        val owner: ViewModelStoreOwner = this@PushFragment
        val model = getViewModel(owner, PushViewModel::class.java, ViewModelProviderFactory())
        if (model is CommonViewModel && owner is BaseView) {
            model.resultState.observe(owner as LifecycleOwner, Observer<UiState> { state ->
                when (state) {
                    is UiState.Toast -> owner.showToast(state.message)
                    is UiState.Loading -> owner.showLoading(state.message)
                    is UiState.HideLoading -> owner.hideLoading()
                    is UiState.ViewLoading -> owner.showViewLoading()
                    is UiState.ViewSuccess -> owner.showViewSuccess()
                    is UiState.ViewEmpty -> owner.showViewEmpty()
                    is UiState.ViewError -> owner.showViewError()
                    else -> {
                    }
                }
            })
        }
        model
    }

    /**
     * Each time label click rebuilds its picker so it opens on the currently saved time, and the
     * field holds the last picker built.
     */
    private var amPickerDialog: TimePickerDialog? = null
    private var pmPickerDialog: TimePickerDialog? = null
    /**
     * Created on the first city click and reused, so its rows are laid out once and later
     * refreshed only by row clicks.
     */
    private var citySelectDialog: Dialog? = null

    /**
     * 当前选择推送的城市
     */
    private var selectLocation: LocationResponse? = null

    /**
     * 可推送的城市列表
     */
    private val cityLocations: MutableList<LocationResponse> = mutableListOf()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_push)

    /**
     * 初始化控制响应事件的初始化，比如监听、绑定
     */
    @SuppressLint("InflateParams")
    override fun initEvent() {
        dataBinding.pushTitleBar.setPageBack()
        // The master switch forces both slot switches and all three prefs to its new state, so
        // unchecking it stores false for every switch; analytics are sent only when it is turned
        // on.
        dataBinding.pushCk.setOnClickListener {
            val isSelect = dataBinding.pushCk.isChecked
            if (isSelect) {
                AgentEvent.onPushOpen()
            }
            dataBinding.pushCkAm.isChecked = isSelect
            dataBinding.pushCkPm.isChecked = isSelect
            AppPrefs.pushSwitch = isSelect
            AppPrefs.pushAmSwitch = isSelect
            AppPrefs.pushPmSwitch = isSelect
        }
        // A slot switch stores only its own pref and leaves the master switch as it is.
        dataBinding.pushCkAm.setOnClickListener {
            if (dataBinding.pushCkAm.isChecked) {
                AgentEvent.onPushAmOpen()
            } else {
                AgentEvent.onPushAmClose()
            }
            AppPrefs.pushAmSwitch = dataBinding.pushCkAm.isChecked
        }
        dataBinding.pushCkPm.setOnClickListener {
            if (dataBinding.pushCkPm.isChecked) {
                AgentEvent.onPushPmOpen()
            } else {
                AgentEvent.onPushPmClose()
            }
            AppPrefs.pushPmSwitch = dataBinding.pushCkPm.isChecked
        }
        dataBinding.pushTvAmTime.clickNoRepeat {
            AgentEvent.onPushAmTimeClick()
            showAmDialog()
            // These calls run after showAmDialog has replaced the field, so they configure the new
            // picker before it is shown.
            amPickerDialog?.setVibrate(false)
            amPickerDialog?.setCloseOnSingleTapMinute(false)
            amPickerDialog?.show(context.supportFragmentManager, TIME_PICKER_TAG)
        }
        dataBinding.pushTvPmTime.clickNoRepeat {
            AgentEvent.onPushPmTimeClick()
            showPmDialog()
            pmPickerDialog?.setVibrate(false)
            pmPickerDialog?.setCloseOnSingleTapMinute(false)
            pmPickerDialog?.show(context.supportFragmentManager, TIME_PICKER_TAG)
        }
        dataBinding.pushScvChooseCity.clickNoRepeat {
            AgentEvent.onPushCityClick()
            if (citySelectDialog == null) {
                citySelectDialog = Dialog(context)
                val view = layoutInflater.inflate(R.layout.dialog_city_select, null)
                // The event reports how many cities are available, not whether one is checked.
                view.findViewById<View>(R.id.btn_ok).clickNoRepeat {
                    if (cityLocations.isNotEmpty()) {
                        AgentEvent.onPushCitySelected(cityLocations.size.toString())
                    } else {
                        AgentEvent.onPushCityNone()
                    }

                    // The checked city, or none when its row was unchecked.
                    AppPrefs.pushCity = selectLocation
                    citySelectDialog?.cancel()
                }
                val cityLayout = view.findViewById<LinearLayoutCompat>(R.id.city_content)
                citySelectDialog?.setContentView(view)
                // A touch outside does not close the dialog, so the OK button is the way to save
                // the selection.
                citySelectDialog?.setCanceledOnTouchOutside(false)
                notifyCityView(cityLayout)
            }
            citySelectDialog?.show()
        }
    }

    override fun doBusiness() {
    }

    /**
     * 加载可推送的城市，并标记已保存的推送城市
     */
    override fun initParameters(savedInstanceState: Bundle?) {
        // Entries are appended to the list, not replaced.
        cityLocations.addAll(CityCache.getLocations())

        val pushCity = AppPrefs.pushCity
        if (pushCity != null) {
            // Cities are matched by sid; if the saved city is no longer cached, no row is marked
            // and selectLocation stays null, so pressing OK would then store null.
            val current = cityLocations.firstOrNull { it.sid == pushCity.sid }
            current?.isPushSelect = true
            selectLocation = current
        }
    }

    /**
     * 根据已保存的推送设置初始化开关和推送时间
     */
    override fun initView(rootView: View?) {
        dataBinding.pushCk.isChecked = AppPrefs.pushSwitch
        dataBinding.pushCkAm.isChecked = AppPrefs.pushAmSwitch
        dataBinding.pushCkPm.isChecked = AppPrefs.pushPmSwitch
        dataBinding.pushTvAmTime.text = AppPrefs.pushAmTime
        dataBinding.pushTvPmTime.text = AppPrefs.pushPmTime
    }

    /**
     * This also creates the view model on its first call.
     */
    override fun onFlySupportInvisible() {
        super.onFlySupportInvisible()
        setPushSwitch()
    }

    /**
     * The block passed in is not used; only dark status bar text is applied.
     */
    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }

    private fun setPushSwitch() {
        // The slot checkboxes are sent as 1 or 0; the master switch itself is not passed.
        val isAllSwitch = if (dataBinding.pushCkAm.isChecked) 1 else 0
        val isEvenSwitch = if (dataBinding.pushCkPm.isChecked) 1 else 0
        val amPushTime = AppPrefs.pushAmTime
        val pmPushTime = AppPrefs.pushPmTime
        viewModel.setPushSwitch(cityLocations, amPushTime, pmPushTime, isAllSwitch, isEvenSwitch)
    }

    private fun showAmDialog() {
        // The saved time is expected as "HH:mm", and its two parts become the picker's starting
        // hour and minute; a value without a colon or with non-digit parts would throw here.
        val hour = AppPrefs.pushAmTime.split(":")
        amPickerDialog = TimePickerDialog.newInstance({ _, hourOfDay, minute ->
            AgentEvent.onPushAmTimeSet()
            // 上午推送时间，下午的小时换算到上午
            var timeHour = hourOfDay
            // Hours past noon fold into the morning: 15:05 becomes "03:05", while 12 stays "12"
            // and 0 becomes "00".
            if (timeHour > 12) {
                timeHour -= 12
            }
            // Hour and minute are zero-padded to two digits, so 7:5 is stored as "07:05".
            val timeHourStr = if (timeHour < 10) {
                "0$timeHour"
            } else {
                "$timeHour"
            }
            val timeMinuteStr = if (minute < 10) {
                "0$minute"
            } else {
                "$minute"
            }

            val time = timeHourStr + ":" + timeMinuteStr
            dataBinding.pushTvAmTime.text = time
            AppPrefs.pushAmTime = time
        }, hour[0].toInt(), hour[1].toInt(), false, false)
    }

    private fun showPmDialog() {
        val hour = AppPrefs.pushPmTime.split(":")
        pmPickerDialog = TimePickerDialog.newInstance({ _, hourOfDay, minuteh ->
            AgentEvent.onPushPmTimeSet()
            // 下午推送时间，上午的小时换算到下午
            var timeHour = hourOfDay
            // Morning hours move to the afternoon: 9:30 becomes "21:30" and 0 becomes "12"; hours
            // 12 to 23 are kept.
            if (timeHour < 12) {
                timeHour += 12
            }

            val timeHourStr: String = if (timeHour < 10) {
                "0$timeHour"
            } else {
                "$timeHour"
            }

            val timeMinuteStr: String = if (minuteh < 10) {
                "0$minuteh"
            } else {
                "$minuteh"
            }

            val time = timeHourStr + ":" + timeMinuteStr
            dataBinding.pushTvPmTime.text = time
            AppPrefs.pushPmTime = time
        }, hour[0].toInt(), hour[1].toInt(), false, false)
    }

    private fun notifyCityView(cityLayout: LinearLayoutCompat) {
        // Every call rebuilds all rows from cityLocations, so each checkbox shows its location's
        // current isPushSelect flag.
        if (cityLayout.childCount != 0) {
            cityLayout.removeAllViews()
        }
        for (location in cityLocations) {
            val checkView = View.inflate(context, R.layout.item_city_select, null)
            val tvName = checkView.findViewById<AppCompatTextView>(R.id.city_name)
            val isSelect = checkView.findViewById<AppCompatCheckBox>(R.id.city_check)
            // The label uses the district if it is not blank, otherwise the city, otherwise the
            // province.
            if (location.district.isNullOrBlank().not()) {
                tvName.text = location.district
            } else if (location.city.isBlank().not()) {
                tvName.text = location.city
            } else {
                tvName.text = location.province
            }
            isSelect.isChecked = location.isPushSelect
            // A click first clears the old selection, then toggles this row. With A selected,
            // clicking B sets A false and B true, and selectLocation becomes B; clicking B again
            // sets it false and selectLocation becomes null, so at most one city is ever marked.
            checkView.clickNoRepeat {
                selectLocation?.isPushSelect = false
                val isChecked = !isSelect.isChecked
                isSelect.isChecked = isChecked
                location.isPushSelect = isChecked
                selectLocation = if (isChecked) location else null
                // The rebuild redraws the previously selected row as unchecked.
                notifyCityView(cityLayout)
            }
            // Each row is full width and 40dp high.
            cityLayout.addView(checkView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40)))
        }
    }

    companion object {
        /**
         * Both time pickers are shown under this same fragment tag.
         */
        private const val TIME_PICKER_TAG = "timePicker"
    }
}
