package com.tornebex.weather.live.utils

class AgentEvent10417(val brand: String) : () -> String {
    override fun invoke(): String {
        return "设备收到推送，品牌：$brand"
    }
}
