/*
 * Creates the WeatherViewModel for owner through a ViewModelProviderFactory built from the given
 * arguments. When the model and owner allow it, the model's common UI states are forwarded to the
 * owner page.
 */
package com.tornebex.weather.live.ui.fragments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.common.config.state.UiState
import app.common.config.view.BaseView
import app.mvvm.core.ext.getViewModel
import com.tornebex.common.base.CommonViewModel
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.welsalix.fly.integration.ViewModelProviderFactory

/**
 * 天气viewModel
 */
class WeatherViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val arguments: Array<out Any?>,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The arguments are spread into the factory in the order given.
        val model = getViewModel(owner, WeatherViewModel::class.java, ViewModelProviderFactory(*arguments))
        // 将通用状态分发到页面
        if (model is CommonViewModel && owner is BaseView) {
            // Owner must also be a LifecycleOwner, or this cast throws. Each invoke registers
            // another observer, and unlisted states do nothing.
            model.resultState.observe(owner as LifecycleOwner, Observer<UiState> { state ->
                when (state) {
                    is UiState.ShowToast -> owner.showToast(state.message)
                    is UiState.ShowLoading -> owner.showLoading(state.message)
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
        // The model is returned even when owner is not a BaseView and no forwarding happens.
        return model
    }
}
