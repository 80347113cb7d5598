package com.tornebex.weather.live.utils

object AgentEvent10410 : () -> String {
    override fun invoke(): String {
        return "首页_资讯_刷新"
    }
}
