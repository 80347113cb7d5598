package com.tornebex.weather.live.utils

object AgentEvent10418 : () -> String {
    override fun invoke(): String {
        return "打开新闻推送"
    }
}
