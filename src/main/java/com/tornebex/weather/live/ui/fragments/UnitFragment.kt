/*
 * Lets the user pick one temperature unit and one wind unit from two groups of rows, where a row
 * shows a right-side mark when selected. initView reads the stored units from AppPrefs, remembers
 * them and marks the matching rows. A click in a group hides every other mark in that group, logs
 * an event and saves the new unit at once. When the view is destroyed, each remembered unit is
 * compared with the stored one, and only a changed unit sets its flag on sharedViewModel.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import app.mvvm.core.ext.clickNoRepeat
import app.weather.store.AppPrefs
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.FragmentUnitBinding
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig

class UnitFragment : BaseFragment() {

    private val dataBinding: FragmentUnitBinding by dataBindingDelegate()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_unit)
    }


    /**
     * Each array is one single-choice group; lazy means the binding is first read here when
     * initEvent registers clicks.
     */
    private val temViews by lazy { arrayOf(dataBinding.unitScvTemC, dataBinding.unitScvTemF) }
    private val windViews by lazy {
        arrayOf(
            dataBinding.unitScvWindBeaufort,
            dataBinding.unitScvWindKm,
            dataBinding.unitScvWindMile,
            dataBinding.unitScvWindM,
            dataBinding.unitScvWindKt
        )
    }


    /**
     * Snapshot of the units at setup; onDestroyView compares against these to tell whether a
     * choice changed.
     */
    private var oldTemUnit = ""
    private var oldWindUnit = ""


    override fun initView(rootView: View?) {
        oldTemUnit = AppPrefs.companyTem
        // A stored value matching none of these keys leaves every row in the group unmarked, with
        // no default chosen here.
        when (oldTemUnit) {
            "TEM_C" -> dataBinding.unitScvTemC.setIvRight { visibility = View.VISIBLE }
            "TEM_F" -> dataBinding.unitScvTemF.setIvRight { visibility = View.VISIBLE }
        }

        oldWindUnit = AppPrefs.companyWind
        when (oldWindUnit) {
            "WIND_M" -> dataBinding.unitScvWindM.setIvRight { visibility = View.VISIBLE }
            "WIND_MILE" -> dataBinding.unitScvWindMile.setIvRight { visibility = View.VISIBLE }
            "WIND_KM" -> dataBinding.unitScvWindKm.setIvRight { visibility = View.VISIBLE }
            "WIND_BEAUFORT" -> dataBinding.unitScvWindBeaufort.setIvRight { visibility = View.VISIBLE }
            "WIND_KT" -> dataBinding.unitScvWindKt.setIvRight { visibility = View.VISIBLE }
        }
    }


    override fun initEvent() {
        dataBinding.unitTitleBar.setPageBack()

        // The clicked view is compared against each row, so tapping unitScvTemF sets the C row's
        // mark to GONE and the F row's mark to VISIBLE, then saves "TEM_F"; the unit is saved on
        // every click, so leaving the page keeps the last pick.
        clickNoRepeat(click = { v ->
            temViews.forEach { t ->
                t.setIvRight { visibility = if (t == v) View.VISIBLE else View.GONE }
            }

            if (v == dataBinding.unitScvTemC) {
                AgentEvent.logEvent10040()
                AppPrefs.companyTem = "TEM_C"
            } else if (v == dataBinding.unitScvTemF) {
                AgentEvent.logEvent10041()
                AppPrefs.companyTem = "TEM_F"
            }
        }, views = *temViews)

        clickNoRepeat(click = { v ->
            windViews.forEach { t ->
                t.setIvRight { visibility = if (t == v) View.VISIBLE else View.GONE }
            }

            if (v == dataBinding.unitScvWindBeaufort) {
                AgentEvent.logEvent10042()
                AppPrefs.companyWind = "WIND_BEAUFORT"
            } else if (v == dataBinding.unitScvWindKm) {
                AgentEvent.logEvent10043()
                AppPrefs.companyWind = "WIND_KM"
            } else if (v == dataBinding.unitScvWindMile) {
                AgentEvent.logEvent10044()
                AppPrefs.companyWind = "WIND_MILE"
            } else if (v == dataBinding.unitScvWindM) {
                AgentEvent.logEventWindM()
                AppPrefs.companyWind = "WIND_M"
            } else if (v == dataBinding.unitScvWindKt) {
                AgentEvent.logEvent10046()
                AppPrefs.companyWind = "WIND_KT"
            }
        }, views = *windViews)
    }


    override fun doBusiness() = Unit


    override fun onDestroyView() {
        super.onDestroyView()

        // Switching to another unit and back ends with equal strings, so no update is signalled.
        if (oldTemUnit != AppPrefs.companyTem) {
            sharedViewModel.updateTemUnit.value = true
        }

        if (oldWindUnit != AppPrefs.companyWind) {
            sharedViewModel.updateWindUnit.value = true
        }
    }


    /**
     * The block passed in is not used; only dark status bar font is applied.
     */
    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }
}
