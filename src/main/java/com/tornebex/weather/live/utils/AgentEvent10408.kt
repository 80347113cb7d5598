package com.tornebex.weather.live.utils

object AgentEvent10408 : () -> String {
    override fun invoke(): String {
        return "首页_资讯_返回"
    }
}
