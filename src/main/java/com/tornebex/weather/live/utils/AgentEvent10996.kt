package com.tornebex.weather.live.utils

object AgentEvent10996 : () -> String {
    override fun invoke(): String {
        return "启屏进入首页之前"
    }
}
