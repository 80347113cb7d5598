package com.tornebex.weather.live.utils

class AgentEvent10420(val time: String) : () -> String {
    override fun invoke(): String {
        return "新闻停留时长：$time"
    }
}
