package com.tornebex.weather.live.utils

object AgentEvent10416 : () -> String {
    override fun invoke(): String {
        return "回切开屏展示失败"
    }
}
