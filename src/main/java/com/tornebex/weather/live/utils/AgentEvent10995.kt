package com.tornebex.weather.live.utils

object AgentEvent10995 : () -> String {
    override fun invoke(): String {
        return "欢迎页初始化"
    }
}
