package app.network.constants

/**
 * 集中维护各业务方的基地址（baseUrl）。
 */
object ApiHosts {
    /**
     * 广告与版本上报域名。
     */
    const val adHost = "http://api-a.example/"

    /**
     * 设备与行为上报域名。
     */
    const val webHost = "http://api-b.example:8088/"

    /**
     * 天气域名，用于天气、城市等接口。
     */
    const val weatherHost = "http://api-c.example:8080/"

    /** 金币与 App 配置域名，用于任务/抽奖等接口。 */
    const val coinHost = "http://api-d.example:8088/"
}
