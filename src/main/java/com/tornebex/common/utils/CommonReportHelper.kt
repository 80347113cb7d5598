package com.tornebex.common.utils

import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.createRequestCallback
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.model.HttpParams

/**
 * Reports of the device and of user actions to the report server. The URLs carry the common
 * request parameters; with [isPost] the report is a POST, else a GET.
 */
object CommonReportHelper {

    /** Uploads the device's details (the URL's parameters). */
    @JvmStatic
    fun uploadEquip(url: String, isPost: Boolean, onResult: (ResultResponse) -> Unit) {
        send(url, HttpParams(), isPost, onResult)
    }

    /** Reports the user [action]. */
    @JvmStatic
    fun reportAction(url: String, action: String, isPost: Boolean, onResult: (ResultResponse) -> Unit) {
        send(url, HttpParams().apply { put("action", action) }, isPost, onResult)
    }

    private fun send(url: String, params: HttpParams, isPost: Boolean, onResult: (ResultResponse) -> Unit) {
        val callback = createRequestCallback<ResultResponse>(false) {
            onResult { onResult(it) }
        }
        if (isPost) {
            FlyHttp.post(url, params, callback)
        } else {
            FlyHttp.get(url, params, callback)
        }
    }
}
