/*
 * Navigates from a fragment to the 15-day destination, putting the weather, the optional location
 * and the chosen day's time into the arguments bundle under Day15Fragment's keys. Both functions
 * make the same call.
 */
package com.tornebex.weather.live.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tornebex.common.ext.navigate
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.ui.fragments.Day15Fragment

/** Opens the 15-day page on the day whose time (seconds) is [time]. */
fun Fragment.startDailyWeather(weatherResponse: WeatherResponse, locationResponse: LocationResponse?, time: Long) =
    navigate(
        R.id.day15Fragment,
        args = bundleOf(
            Day15Fragment.PARAM_WEATHER to weatherResponse,
            Day15Fragment.PARAM_LOCATION to locationResponse,
            Day15Fragment.PARAM_TIME to time
        )
    )

/**
 * Takes the fragment as a parameter; a null location still goes into the bundle.
 */
fun openDailyDetail(fragment: Fragment, response: WeatherResponse, location: LocationResponse?, time: Long) =
    fragment.startDailyWeather(response, location, time)
