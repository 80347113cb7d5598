package com.tornebex.weather.live.utils

object AgentEvent10421 : () -> String {
    override fun invoke(): String {
        return "常驻通知栏展示"
    }
}
