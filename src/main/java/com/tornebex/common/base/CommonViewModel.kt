/*
 * Turns each page-state request into a UiState value and publishes it through one LiveData, which
 * the page observes.
 */
package com.tornebex.common.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.config.state.UiState

/**
 * A view model whose page states (toasts, loading, state pages) reach its page through
 * [resultState].
 */
open class CommonViewModel : ViewModel() {

    private val _resultState = MutableLiveData<UiState>()

    val resultState: LiveData<UiState>
        get() = _resultState

    fun showToast(msg: String?) = post(UiState.Toast(msg))

    fun showLoading(msg: String? = null) = post(UiState.Loading(msg))

    fun hideLoading() = post(UiState.HideLoading)

    fun showViewLoading() = post(UiState.ViewLoading)

    fun showViewSuccess() = post(UiState.ViewSuccess)

    fun showViewEmpty() = post(UiState.ViewEmpty)

    fun showViewError() = post(UiState.ViewError)

    /**
     * On the main thread the value is set at once, so every state reaches the observer in order.
     * Other threads use postValue, where several posts made before delivery collapse to the latest
     * one.
     */
    private fun post(state: UiState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _resultState.value = state
        } else {
            _resultState.postValue(state)
        }
    }
}
