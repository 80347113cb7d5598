/*
 * Sends ad event reports through DataRepository.instance, read again on each use as the
 * WeatherApi, and gives callers the codes to fill them with. A report goes out once: its callback
 * turns the body into a string, and its onSuccess does nothing. saveReport also sends at once. The
 * status and type getters return the constants below, and the id getters return the type numbers
 * as text. getRequestId returns the same random UUID for the whole process.
 */
package app.core.weather.data.store

import app.network.api.WeatherApi
import com.tornebex.weather.live.data.bean.AdReportResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.welsalix.fly.http.callback.Callback
import com.welsalix.fly.http.model.Response
import java.util.UUID

/**
 * 广告事件上报：展示、点击、关闭、失败，经 [WeatherApi.reportAd] 发往广告上报接口
 */
object AdReportStore {

    private const val STATUS_SUCCESS = 1
    private const val STATUS_FAIL = 0

    private const val TYPE_SHOW = 1
    private const val TYPE_CLICK = 2
    private const val TYPE_CLOSE = 3
    private const val TYPE_ERROR = 4

    /** Sent with every report of this run of the app, so its reports can be told apart. */
    private val sessionRequestId: String by lazy { UUID.randomUUID().toString() }

    private val api: WeatherApi get() = DataRepository.instance

    /** Failed reports are dropped. */
    fun report(response: AdReportResponse) {
        api.reportAd(response, object : Callback<String> {
            override fun convertResponse(response: okhttp3.Response): String? = response.body?.string()

            override fun onSuccess(response: Response<String>) {
            }
        })
    }

    fun saveReport(response: AdReportResponse) = report(response)

    fun successStatus(): Int = STATUS_SUCCESS

    fun failStatus(): Int = STATUS_FAIL

    fun showType(): Int = TYPE_SHOW

    fun clickType(): Int = TYPE_CLICK

    fun closeType(): Int = TYPE_CLOSE

    fun errorType(): Int = TYPE_ERROR

    fun getRequestId(): String = sessionRequestId

    fun getShowId(): String = TYPE_SHOW.toString()

    fun getClickId(): String = TYPE_CLICK.toString()

    fun getFinishId(): String = TYPE_CLOSE.toString()
}
