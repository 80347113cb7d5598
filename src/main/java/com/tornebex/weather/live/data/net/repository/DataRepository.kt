/*
 * Turns each WeatherApi call into one FlyHttp request. The get and post helpers pass the endpoint
 * and any extra HttpParams through WeatherRequestParams.buildUrl, and post also sends a form built
 * by params. Results reach callers through their Callback, and the repository holds no state
 * beyond its lazy singleton. Only downloadApk and fetchTags return the OkHttp Call. downloadApk
 * hands its URL to FlyHttp as given, without buildUrl.
 */
package com.tornebex.weather.live.data.net.repository

import app.network.api.WeatherApi
import app.network.constants.ApiUrls
import app.network.params.WeatherRequestParams
import com.tornebex.weather.live.data.bean.AdReportResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.callback.Callback
import com.welsalix.fly.http.callback.FileCallback
import com.welsalix.fly.http.model.HttpParams
import com.welsalix.fly.http.model.Response
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's [WeatherApi] over [FlyHttp]: every request carries [WeatherRequestParams.commonParams]
 * in its query; GETs add their own parameters there, POSTs send theirs as a form.
 */
class DataRepository private constructor() : WeatherApi {

    companion object {
        /**
         * Created on first access. Kotlin's default lazy is synchronized, so concurrent first
         * callers share one instance, and the private constructor leaves this as the only way to
         * get one.
         */
        val instance: DataRepository by lazy { DataRepository() }
    }

    /**
     * Every HttpParams given is handed to buildUrl together with the endpoint. Passing none is
     * allowed, as checkVersion does.
     */
    private fun <T : Any> get(url: String, callback: Callback<T>, vararg params: HttpParams): Call? =
        FlyHttp.get(WeatherRequestParams.buildUrl(url, *params), callback)

    /**
     * The form travels as the request body, while the vararg HttpParams go to buildUrl as for a
     * GET. This lets syncCityList send its cities in the form and the location through buildUrl.
     */
    private fun <T : Any> post(url: String, form: HttpParams, callback: Callback<T>, vararg params: HttpParams): Call? =
        FlyHttp.post(WeatherRequestParams.buildUrl(url, *params), form, callback)

    /**
     * Each value becomes text by toString: an Int 1 gives "1", and a JSONArray gives its JSON
     * text, e.g. [{"sid":3,"latitude":30.5,"longitude":120.1}]. A null value reaches put as null,
     * not as the word "null", which is how reportAd passes unset fields.
     */
    private fun params(vararg pairs: Pair<String, Any?>): HttpParams = HttpParams().apply {
        pairs.forEach { (key, value) -> put(key, value?.toString()) }
    }

    override fun <T : Any> checkVersion(callback: Callback<T>) {
        get(ApiUrls.versionCheckUrl, callback)
    }

    override fun <T : Any> adSwitch(channel: String, callback: Callback<T>) {
        get(ApiUrls.adVersionUrl, callback, params("channel" to channel))
    }

    override fun <T : Any> fetchConfig(callback: Callback<T>) {
        get(ApiUrls.appConfigUrl, callback)
    }

    override fun <T : Any> reportMaxVer(store: String, maxVer: String, callback: Callback<T>) {
        post(ApiUrls.maxVerUrl, params("store" to store, "max_ver" to maxVer), callback)
    }

    override fun <T : Any> appUpdate(callback: Callback<T>) {
        get(ApiUrls.appUpdateUrl, callback)
    }

    override fun <T : Any> versionMax(callback: Callback<T>) {
        get(ApiUrls.versionMaxUrl, callback)
    }

    /**
     * A FileCallback goes through FlyHttp.download, and any other callback gets a plain
     * FlyHttp.get of the same URL. Either way the URL is used as given and the Call is returned.
     */
    override fun <T : Any> downloadApk(downloadUrl: String, callback: Callback<T>): Call? =
        if (callback is FileCallback) FlyHttp.download(downloadUrl, callback) else FlyHttp.get(downloadUrl, callback)

    override fun <T : Any> fetchWeatherComponent(response: LocationResponse, sequence: Int, callback: Callback<T>) {
        get(ApiUrls.weatherComponentUrl, callback, WeatherRequestParams.locationParams(response, sequence))
    }

    override fun <T : Any> fetchWeatherData(response: LocationResponse?, callback: Callback<T>) {
        get(ApiUrls.weatherDataUrl, callback, WeatherRequestParams.locationParams(response))
    }

    override fun <T : Any> taskCoin(callback: Callback<T>) {
        get(ApiUrls.taskCoinUrl, callback)
    }

    override fun <T : Any> fetchTaifu(callback: Callback<T>) {
        get(ApiUrls.taifuGetUrl, callback)
    }

    override fun <T : Any> fetchThermometerList(callback: Callback<T>) {
        get(ApiUrls.thermometerListUrl, callback)
    }

    /** Sends each city as {sid, latitude, longitude}; the answer lists them under the same sids. */
    override fun <T : Any> syncCityList(response: LocationResponse?, cityList: List<LocationResponse>, callback: Callback<T>) {
        // Only each city's sid and coordinates are sent. An empty cityList sends the array [].
        val cities = JSONArray()
        cityList.forEach {
            cities.put(JSONObject().apply {
                put("sid", it.sid)
                put("latitude", it.latitude)
                put("longitude", it.longitude)
            })
        }
        // The cities travel in the form, while the current location, which may be null, goes
        // through buildUrl.
        post(ApiUrls.cityGetUrl, params("cities" to cities), callback, WeatherRequestParams.locationParams(response))
    }

    /**
     * A GET on the same URL that syncCityList POSTs to, sending no cities.
     */
    override fun <T : Any> fetchCityList(callback: Callback<T>) {
        get(ApiUrls.cityGetUrl, callback)
    }

    override fun <T : Any> fetchHotCities(callback: Callback<T>) {
        get(ApiUrls.cityHotUrl, callback)
    }

    override fun <T : Any> searchCity(city: String, response: LocationResponse?, callback: Callback<T>) {
        get(ApiUrls.citySearchUrl, callback, WeatherRequestParams.locationParams(response), params("city" to city))
    }

    override fun <T : Any> setCityPushSchedule(cityReq: JSONArray, amTime: String, amOpen: Int, pmTime: String, pmOpen: Int, callback: Callback<T>) {
        // The open flags are Ints and the times are Strings; params turns all of them into text,
        // so amOpen 1 is sent as "1".
        val form = params("cities" to cityReq, "am_time" to amTime, "am_open" to amOpen, "pm_time" to pmTime, "pm_open" to pmOpen)
        post(ApiUrls.pushSetUrl, form, callback)
    }

    /** Puts the location among the device's push cities, keeping its push times. */
    override fun <T : Any> registerPush(response: LocationResponse, callback: Callback<T>) {
        // Unlike syncCityList, longitude and latitude are put as strings here, so the JSON holds
        // e.g. "120.1" in quotes.
        val city = JSONObject().apply {
            put("sid", response.sid)
            put("longitude", response.longitude.toString())
            put("latitude", response.latitude.toString())
        }
        // Posts to the same URL as setCityPushSchedule, but with a one-element cities array and no
        // time or open fields.
        post(ApiUrls.pushSetUrl, params("cities" to JSONArray().put(city)), callback)
    }

    override fun reportToken(token: String, tokenType: Int) {
        // A tokenType of 1 picks the Wr report URL; any other value, 0 included, picks the coin
        // one. The type is also sent in the form.
        val url = if (tokenType == 1) ApiUrls.tokenReportWrUrl else ApiUrls.tokenReportCoinUrl
        // There is no Callback parameter, and IgnoredCallback drops the answer, so the caller
        // never learns the outcome.
        post(url, params("token" to token, "type" to tokenType), IgnoredCallback)
    }

    override fun <T : Any> fetchUserData(callback: Callback<T>) {
        get(ApiUrls.userDataUrl, callback)
    }

    override fun <T : Any> reportLocations(center: String, location1: String, location2: String, location3: String, location4: String, callback: Callback<T>) {
        val form = params("center" to center, "location1" to location1, "location2" to location2, "location3" to location3, "location4" to location4)
        post(ApiUrls.equipUploadUrl, form, callback)
    }

    override fun <T : Any> reportAd(response: AdReportResponse, callback: Callback<T>) {
        // All ten fields are sent under the report's names. Fields left null in the
        // AdReportResponse reach params as null.
        val form = with(response) {
            params(
                "action" to action, "ad_source" to ad_source, "placement_type" to placement_type, "unit_id" to unit_id,
                "price" to price, "request_id" to request_id, "req_id" to req_id, "platform_code" to platform_code,
                "status" to status, "type" to type,
            )
        }
        post(ApiUrls.adReportUrl, form, callback)
    }

    override fun <T : Any> fetchPrivacyPolicy(callback: Callback<T>) {
        get(ApiUrls.privacyUrl, callback)
    }

    override fun <T : Any> fetchToutiaoNews(type: String, page: Int, callback: Callback<T>) {
        get(ApiUrls.toutiaoNewsUrl, callback, params("type" to type, "page" to page))
    }

    override fun <T : Any> fetchChannelNews(channel: String, callback: Callback<T>) {
        // Always asks fetchToutiaoNews for page 0 of the channel.
        fetchToutiaoNews(channel, 0, callback)
    }

    /**
     * One of the two methods that return the Call, so a caller can cancel a pending tag request.
     */
    override fun <T : Any> fetchTags(callback: Callback<T>): Call? = get(ApiUrls.toutiaoTagsUrl, callback)

    override fun <T : Any> calendarCats(callback: Callback<T>) {
        get(ApiUrls.calendarCatsUrl, callback)
    }

    override fun <T : Any> fetchLuckbag(callback: Callback<T>) {
        get(ApiUrls.luckdrawInfoUrl, callback)
    }

    override fun <T : Any> drawLuckbag(drawId: Int, callback: Callback<T>) {
        post(ApiUrls.luckdrawDrawUrl, params("draw_id" to drawId), callback)
    }

    /** One page of the draw log: [popoverId] the prize (-1 = all), [page] from 0. */
    override fun <T : Any> fetchPopoverList(popoverId: Int, page: Int, callback: Callback<T>) {
        get(ApiUrls.luckdrawLogUrl, callback, params("id" to popoverId, "page" to page))
    }

    /**
     * Same log URL as fetchPopoverList, but sent with neither id nor page.
     */
    override fun <T : Any> fetchDrawLog(callback: Callback<T>) {
        get(ApiUrls.luckdrawLogUrl, callback)
    }

    override fun <T : Any> getRuleInfo(callback: Callback<T>) {
        get(ApiUrls.luckdrawRuleUrl, callback)
    }

    override fun <T : Any> fetchAdTaskList(callback: Callback<T>) {
        get(ApiUrls.adTaskListUrl, callback)
    }

    /** For reports whose answer nobody reads. */
    private object IgnoredCallback : Callback<Unit> {
        /**
         * Returns Unit without reading the body, so the answer is never parsed.
         */
        override fun convertResponse(response: okhttp3.Response) = Unit

        override fun onSuccess(response: Response<Unit>) {
        }
    }
}
