/*
 * Adapts an UpdateWeatherTask to Runnable, calling execute on every run.
 */
package com.tornebex.weather.live.ui.fragments

/**
 * 刷新天气
 */
class UpdateRunnable(private val task: UpdateWeatherTask) : Runnable {

    override fun run() {
        task.execute()
    }
}
