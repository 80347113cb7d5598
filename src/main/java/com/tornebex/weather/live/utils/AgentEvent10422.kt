package com.tornebex.weather.live.utils

object AgentEvent10422 : () -> String {
    override fun invoke(): String {
        return "常驻通知栏进入客户端"
    }
}
