package com.tornebex.weather.live.ui.fragments

import app.common.task.AutoRefreshService

/**
 * 自动刷新
 */
val autoRefreshServiceFactory: () -> AutoRefreshService = {
    AutoRefreshService()
}
