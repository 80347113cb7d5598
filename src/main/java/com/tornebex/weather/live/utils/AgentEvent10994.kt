package com.tornebex.weather.live.utils

object AgentEvent10994 : () -> String {
    override fun invoke(): String {
        return "权限页之前"
    }
}
