/*
 * Shows a lucky draw's activity rules and prize grant rules, each as a titled list of numbered
 * rows. The view model is created lazily, and on first access its shared UI state is routed to the
 * page's toast, loading and view-state methods when both sides support it. doBusiness and the
 * retry binding both call getRuleInfo, and the results arrive through two LiveData streams
 * observed in createObserver. Each emission clears its container and rebuilds the rows from the
 * first map entry, so repeated loads replace content instead of appending to it.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.common.config.state.UiState
import app.common.config.view.BaseView
import app.mvvm.core.ext.observe
import app.mvvm.core.ext.getViewModel
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.bindRetry
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.FragmentLuckyDrawRuleBinding
import com.tornebex.weather.live.domain.request.LuckyDrawRuleViewModel
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.ui.view.LuckyDrawRuleView
import com.tornebex.weather.live.ui.view.PrizeGrantRuleView
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory

class LuckyDrawRuleFragment : BaseFragment() {

    private val dataBinding: FragmentLuckyDrawRuleBinding by dataBindingDelegate()

    /**
     * Built on first use, so the resultState observer is registered once, against the fragment's
     * own lifecycle rather than a view lifecycle.
     */
    private val viewModel: LuckyDrawRuleViewModel by lazy {
        val owner: ViewModelStoreOwner = this@LuckyDrawRuleFragment
        val model = getViewModel(owner, LuckyDrawRuleViewModel::class.java, ViewModelProviderFactory())
        // Forwards the view model's UI state to the page
        if (model is CommonViewModel && owner is BaseView) {
            model.resultState.observe(owner as LifecycleOwner, Observer<UiState> { state ->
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
        model
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_lucky_draw_rule)
    }

    override fun initView(rootView: View?) {
        // Retrying on the scroll view re-runs the same request that doBusiness issues on first
        // load.
        bindRetry(dataBinding.luckyDrawRuleNsv) {
            getRuleInfo()
        }
    }

    override fun initEvent() {
        dataBinding.luckyDrawRuleTitleBar.setPageBack()
    }

    override fun createObserver() {
        observe(viewModel.activityRuleLiveData) {
            // A null emission leaves the rows already shown in place.
            if (it == null) return@observe

            // Without this clear, a second emission, for example after a retry, would add a second
            // set of rows below the first.
            if (dataBinding.luckyDrawRuleLlActivityInfo.childCount != 0) {
                dataBinding.luckyDrawRuleLlActivityInfo.removeAllViews()
            }

            // Only the first entry supplies the title and its rules
            it.entries.firstOrNull()?.let { map ->
                val title = map.key
                val content = map.value
                dataBinding.luckyDrawRuleIvActivityTitle.text = title

                // Rows are numbered from 1, so a value list of three strings produces rows 1, 2
                // and 3 in list order.
                content.forEachIndexed { index, s ->
                    val view = LuckyDrawRuleView(context)
                    view.setRuleInfo(index + 1, s)
                    dataBinding.luckyDrawRuleLlActivityInfo.addView(view)
                }
            }
        }

        // Here the entry value is a list of maps, and each inner map gives one row built from its
        // first key and value.
        observe(viewModel.prizeGrantRuleLiveData) {
            if (it == null) return@observe

            if (dataBinding.luckyDrawRuleLlPrizeGrantInfo.childCount != 0) {
                dataBinding.luckyDrawRuleLlPrizeGrantInfo.removeAllViews()
            }

            it.entries.firstOrNull()?.let { map ->
                val title = map.key
                val content = map.value
                dataBinding.luckyDrawRuleIvPrizeGrantTitle.text = title

                content.forEachIndexed { index, map ->
                    val view = PrizeGrantRuleView(context)
                    // An empty inner map still adds a row, but setRuleInfo is not called for it,
                    // while its index still counts toward the following rows' numbers.
                    map.entries.firstOrNull()?.let { data ->
                        view.setRuleInfo(index + 1, data.key, data.value)
                    }
                    dataBinding.luckyDrawRuleLlPrizeGrantInfo.addView(view)
                }
            }
        }
    }

    /**
     * Starts the first load of both rule sections.
     */
    override fun doBusiness() {
        getRuleInfo()
    }

    private fun getRuleInfo() {
        viewModel.getRuleInfo()
    }
}
