/*
 * Supplies view models lazily, building each one on first access through a factory that receives
 * the given arguments. When the model is a CommonViewModel and the owner is a BaseView, the
 * model's result state is observed with the owner's lifecycle. Each UI state is then passed on to
 * the matching toast, loading or page-state method of the owner.
 */
package com.tornebex.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.common.config.view.BaseView
import app.common.config.state.UiState
import app.mvvm.core.ext.getViewModel
import com.tornebex.common.base.CommonViewModel
import com.welsalix.fly.integration.ViewModelProviderFactory

/**
 * @description: ViewModel 相关拓展类
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.lazyViewModel(vararg arguments: Any): Lazy<VM> {
    // Because the work sits inside lazy, the model is built and the observer registered only once
    // per delegate.
    return lazy {
        val viewModel =
            getViewModel(this, VM::class.java, ViewModelProviderFactory(
                *arguments))
        if (viewModel is CommonViewModel && this is BaseView) {
            // The cast assumes the BaseView owner is also a LifecycleOwner; if it is not, the cast
            // fails on first access.
            viewModel.resultState.observe(this as LifecycleOwner, Observer { state ->
                when (state) {
                    is UiState.ShowToast -> {
                        showToast(state.message)
                    }
                    is UiState.ShowLoading -> {
                        showLoading(state.message)
                    }
                    is UiState.HideLoading -> {
                        hideLoading()
                    }
                    is UiState.ShowViewLoading -> {
                        showViewLoading()
                    }
                    is UiState.ShowViewSuccess -> {
                        showViewSuccess()
                    }
                    is UiState.ShowViewEmpty -> {
                        showViewEmpty()
                    }
                    is UiState.ShowViewError -> {
                        showViewError()
                    }
                }
            })
        }
        viewModel
    }
}
