package com.tornebex.weather.live.utils

object AgentEvent10993 : () -> String {
    override fun invoke(): String {
        return "应用启动"
    }
}
