package com.tornebex.weather.live.utils

/**
 * @参数：无
 * @时机：点击首页右上角天气按钮
 */
object AgentEvent10409 : () -> String {
    override fun invoke(): String {
        return "首页_资讯_右上角天气点击"
    }
}
