package com.tornebex.weather.live.utils

object AgentEvent10414 : () -> String {
    override fun invoke(): String {
        return "回切开屏请求"
    }
}
