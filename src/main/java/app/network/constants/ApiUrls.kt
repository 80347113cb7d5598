/*
 * Builds every endpoint address as a compile-time const val by joining a base host from ApiHosts
 * with a relative path. Changing a host in ApiHosts therefore moves every endpoint on it at once.
 * Each host ends with a slash, so the paths here are written without a leading one, and adding one
 * would produce a double slash. The coin host carries sixteen endpoints, the weather host ten, the
 * ad host three and the device host two.
 */
package app.network.constants

/**
 * 针对不同服务提供具体的 API 路径常量。
 */
object ApiUrls {
    const val luckdrawLogUrl = ApiHosts.coinHost + "luckdraw/drawlog"

    const val  luckdrawRuleUrl  = ApiHosts.coinHost + "luckdraw/rule"

    const val taskCoinUrl = ApiHosts.coinHost + "task/coin"
    //温度计列表
    const val  thermometerListUrl = ApiHosts.weatherHost+"thermometer/list"
    //report/maxver  版本上报
    const val  maxVerUrl= ApiHosts.adHost+"report/maxver"


    //APP更新接口
    const val  appUpdateUrl = ApiHosts.weatherHost+"app/update"

    //app配置
    const val  appConfigUrl = ApiHosts.coinHost+"app/config"
    //版本检查
    const val versionCheckUrl = ApiHosts.coinHost + "version/check"

    //private 隐私
    const val  privacyUrl = ApiHosts.coinHost+"html/newprivate"
    //server 服务
    const val serverHtmlUrl = ApiHosts.coinHost+"html/server"
    //version   版本上报
    const val adVersionUrl = ApiHosts.adHost+"version"
    //report  上报
    const val adReportUrl = ApiHosts.adHost+"report"
    const val  versionMaxUrl= ApiHosts.coinHost+"version/max" //获取最大版本


    const val  weatherDataUrl = ApiHosts.weatherHost+"weather/data"

    const val  weatherComponentUrl = ApiHosts.weatherHost+"weather/component"

    //city/get //城市列表
    const val  cityGetUrl = ApiHosts.weatherHost+"city/get"

    const val cityHotUrl = ApiHosts.weatherHost + "city/get-hot"

    const val  citySearchUrl = ApiHosts.weatherHost+"city/search"

    const val pushSetUrl = ApiHosts.weatherHost + "push/set"

    // Token 上报相关路径。
    const val  tokenReportWrUrl = ApiHosts.weatherHost+"token/report"
    /**
     * This is the same path as tokenReportWrUrl but on the coin host, so the two are separate
     * endpoints. Picking the wrong constant sends the token to the other service.
     */
    const val  tokenReportCoinUrl = ApiHosts.coinHost+"token/report"

    const val taifuGetUrl = ApiHosts.weatherHost + "taifu/get"
    const val  userDataUrl = ApiHosts.coinHost+"data/user"
    /**
     * These two are the only endpoints built on webHost.
     */
    const val equipUploadUrl = ApiHosts.webHost + "upload/equip"
    const val keyActionUrl = ApiHosts.webHost + "key/action"
    const val toutiaoTagsUrl = ApiHosts.coinHost + "toutiao/tags"
    const val toutiaoNewsUrl = ApiHosts.coinHost + "toutiao/news"
    const val adTaskListUrl = ApiHosts.coinHost + "data/rl_adtasklist/get"
    const val luckdrawInfoUrl = ApiHosts.coinHost + "luckdraw/getinfo"
    const val luckdrawDrawUrl = ApiHosts.coinHost + "luckdraw/draw"
    const val calendarCatsUrl = ApiHosts.coinHost + "calendar/cats"
}
