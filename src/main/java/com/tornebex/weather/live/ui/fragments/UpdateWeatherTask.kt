package com.tornebex.weather.live.ui.fragments

/** One weather update of a city page, run by [UpdateRunnable]. */
fun interface UpdateWeatherTask {
    fun execute()
}
