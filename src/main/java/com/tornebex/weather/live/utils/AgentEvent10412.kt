package com.tornebex.weather.live.utils

object AgentEvent10412 : () -> String {
    override fun invoke(): String {
        return "首页_新闻_详情页_返回"
    }
}
