package com.tornebex.weather.live.utils

class AgentEvent10413(val title: String) : () -> String {
    override fun invoke(): String {
        return "日历_测算_点击，入口：$title"
    }
}
