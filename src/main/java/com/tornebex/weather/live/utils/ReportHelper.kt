/*
 * Sends a user action report only after an equipment upload has succeeded. reportAction runs the
 * action request inside uploadEquip's success callback, so when the upload fails the action is
 * dropped and nobody is told.
 */
package com.tornebex.weather.live.utils

import app.network.params.WeatherRequestParams
import com.tornebex.common.utils.CommonReportHelper

object ReportHelper {

    private fun uploadEquip(onResult: () -> Unit = {}) {
        CommonReportHelper.uploadEquip(
            WeatherRequestParams.buildUrl("http://report.example:8088/upload/equip"),
            true
        ) { response ->
            if (response.isSuccess()) {
                onResult.invoke()
            }
        }
    }

    /**
     * 用户行为上报
     * @param action String
     */
    fun reportAction(action: String) {
        uploadEquip {
            CommonReportHelper.reportAction(
                WeatherRequestParams.buildUrl("http://report.example:8088/key/action"),
                action,
                true
            ) { }
        }
    }
}
