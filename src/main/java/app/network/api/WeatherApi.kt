/*
 * Declares the asynchronous requests for weather, cities, push, news, lucky draws and reporting.
 * Each result comes back through the generic Callback<T>, and the caller picks T to match the
 * response it expects. Only downloadApk and fetchTags return a nullable okhttp3 Call that can be
 * cancelled, so callers must null-check it before cancelling. reportToken takes no callback.
 * setCityPushSchedule declares JSONException because its city list arrives as a JSONArray.
 */
package app.network.api

import com.tornebex.weather.live.data.bean.AdReportResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.welsalix.fly.http.callback.Callback
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONException

/**
 * 天气数据相关接口，封装天气、城市、配置等请求。
 */
interface WeatherApi {

    fun <T : Any> fetchConfig(callback: Callback<T>)

    fun <T : Any> fetchPopoverList(popoverId: Int, page: Int, callback: Callback<T>)

    /**
     * 按地址下载文件，返回的句柄可用于取消下载。
     */
    fun <T : Any> downloadApk(downloadUrl: String, callback: Callback<T>): Call?

    fun <T : Any> fetchThermometerList(callback: Callback<T>)


    /**
     * 上传中心点及多组位置数据。
     */
    fun <T : Any> reportLocations(center: String, location1: String, location2: String, location3: String, location4: String, callback: Callback<T>)


    /**
     * 按城市批量同步天气数据。
     */
    fun <T : Any> syncCityList(response: LocationResponse?, cityList: List<LocationResponse>, callback: Callback<T>)

    /**
     * WeatherRequestParams.locationParams has a matching sequence argument that defaults to 0.
     */
    fun <T : Any> fetchWeatherComponent(response: LocationResponse, sequence: Int, callback: Callback<T>)

    /**
     * The response may be null here, unlike in fetchWeatherComponent and registerPush;
     * locationParams in this document turns a null response into zero latitude, longitude,
     * location and sequence.
     */
    fun <T : Any> fetchWeatherData(response: LocationResponse?, callback: Callback<T>)

    /**
     * Returns a nullable Call, as downloadApk does; callers must handle null.
     */
    fun <T : Any> fetchTags(callback: Callback<T>): Call?

    fun <T : Any> fetchChannelNews(channel: String, callback: Callback<T>)


    fun <T : Any> fetchCityList(callback: Callback<T>)

    fun <T : Any> registerPush(response: LocationResponse, callback: Callback<T>)

    /**
     * 设置城市推送时间。
     */
    @Throws(JSONException::class)
    fun <T : Any> setCityPushSchedule(cityReq: JSONArray, amTime: String, amOpen: Int, pmTime: String, pmOpen: Int, callback: Callback<T>)


    fun <T : Any> fetchTaifu(callback: Callback<T>)

    fun <T : Any> reportAd(response: AdReportResponse, callback: Callback<T>)

    fun <T : Any> fetchPrivacyPolicy(callback: Callback<T>)


    /** 搜索城市天气 */
    fun <T : Any> searchCity(city: String, response: LocationResponse?, callback: Callback<T>)

    fun <T : Any> fetchUserData(callback: Callback<T>)

    /**
     * Every other member takes a callback, but this one takes none and returns nothing, so a
     * caller cannot tell whether the report succeeded.
     */
    fun reportToken(token: String,  tokenType: Int)


    /** 获取热门城市列表 */

    fun <T : Any> fetchHotCities(callback: Callback<T>)


    /**
     * 上报最大版本。
     */
    fun <T : Any> reportMaxVer(store: String, maxVer: String, callback: Callback<T>)

    fun <T : Any> fetchDrawLog(callback: Callback<T>)

    /**
     * 按分类分页拉取资讯列表。
     */
    fun <T : Any> fetchToutiaoNews(type: String, page: Int, callback: Callback<T>)

    fun <T : Any> fetchAdTaskList(callback: Callback<T>)

    fun <T : Any> fetchLuckbag(callback: Callback<T>)

    fun <T : Any> drawLuckbag(drawId: Int, callback: Callback<T>)

    /** 版本检查：code < 0 表示审核中。 */
    fun <T : Any> checkVersion(callback: Callback<T>)

    /** 广告开关。 */
    fun <T : Any> adSwitch(channel: String, callback: Callback<T>)

    fun <T : Any> appUpdate(callback: Callback<T>)

    fun <T : Any> versionMax(callback: Callback<T>)

    fun <T : Any> taskCoin(callback: Callback<T>)

    /** 抽奖活动规则。 */
    fun <T : Any> getRuleInfo(callback: Callback<T>)

    /** 日历页的分类入口。 */
    fun <T : Any> calendarCats(callback: Callback<T>)

}
