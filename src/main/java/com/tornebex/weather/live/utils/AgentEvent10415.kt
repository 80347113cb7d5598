package com.tornebex.weather.live.utils

object AgentEvent10415 : () -> String {
    override fun invoke(): String {
        return "回切开屏展示成功"
    }
}
