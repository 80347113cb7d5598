package com.tornebex.weather.live.utils

object AgentEvent10411 : () -> String {
    override fun invoke(): String {
        return "首页_新闻_点击"
    }
}
