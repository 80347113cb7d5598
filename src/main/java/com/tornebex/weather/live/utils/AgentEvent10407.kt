package com.tornebex.weather.live.utils

object AgentEvent10407 : () -> String {
    override fun invoke(): String {
        return "首页_资讯展示"
    }
}
