package com.tornebex.weather.live.utils

object AgentEvent10419 : () -> String {
    override fun invoke(): String {
        return "新闻推送_新闻_点击"
    }
}
