package com.tornebex.common.utils

import com.blankj.utilcode.util.Utils
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.callback.Callback
import com.welsalix.fly.http.model.HttpParams
import com.welsalix.fly.http.model.Response
import org.json.JSONObject

/**
 * Looks up this app in the app market.
 */
class NetUtils private constructor() {

    /** This app's listing in the market. */
    data class MarketAppInfo(val packageName: String?, val appVersionName: String?)

    /** Asks the market for this app's listing; [block] gets null when it could not be had. */
    fun request(block: (MarketAppInfo?) -> Unit) {
        val params = HttpParams().apply { put("package", Utils.getApp().packageName) }
        FlyHttp.get(MARKET_APP_URL, params, object : Callback<MarketAppInfo> {
            override fun convertResponse(response: okhttp3.Response): MarketAppInfo? {
                val json = JSONObject(response.body?.string() ?: return null)
                val data = json.optJSONObject("data") ?: json
                return MarketAppInfo(
                    data.optString("packageName").ifEmpty { null },
                    data.optString("appVersionName").ifEmpty { null }
                )
            }

            override fun onSuccess(response: Response<MarketAppInfo>) {
                block(response.body)
            }

            override fun onError(response: Response<MarketAppInfo>) {
                block(null)
            }
        })
    }

    companion object {
        private const val MARKET_APP_URL = "http://market.example/app/info"

        @JvmStatic
        val instance: NetUtils by lazy { NetUtils() }
    }
}
