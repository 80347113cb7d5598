package com.tornebex.weather.live.utils

object AgentEvent10423 : () -> String {
    override fun invoke(): String {
        return "降雨提示推送点击"
    }
}
