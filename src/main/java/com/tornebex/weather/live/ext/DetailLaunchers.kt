package com.tornebex.weather.live.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tornebex.common.ext.navigate
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.ui.fragments.AqiFragment
import com.tornebex.weather.live.ui.fragments.DailyWeatherFragment
import com.tornebex.weather.live.ui.fragments.LifeFragment

/** The city's name on the detail pages' titles, as on the weather page; empty without a location. */
fun parseLocationName(loc: LocationResponse?): String = locationText(loc)

fun LocationResponse?.cityName(): String = parseLocationName(this)

fun LocationResponse?.toLocationTitle(): CharSequence = parseLocationName(this)

/** Opens the air-quality page on [weatherResponse] of [locationResponse]. */
fun Fragment.startAqi(weatherResponse: WeatherResponse?, locationResponse: LocationResponse?) =
    navigate(
        R.id.aqiFragment,
        args = bundleOf(
            AqiFragment.PARAM_WEATHER to weatherResponse,
            AqiFragment.PARAM_LOCATION to locationResponse
        )
    )

/** Opens the realtime detail page (current weather, the coming rain, today's indices). */
fun Fragment.startRealtimeWeather(weatherResponse: WeatherResponse?, locationResponse: LocationResponse?) =
    navigate(
        R.id.dailyWeatherFragment,
        args = bundleOf(
            DailyWeatherFragment.EXTRA_WEATHER to weatherResponse,
            DailyWeatherFragment.EXTRA_LOCATION to locationResponse
        )
    )

/** Opens the life-index page on channel [position] of [response]. */
fun openChannelDetail(fragment: Fragment, response: WeatherResponse, location: LocationResponse?, position: Int) =
    fragment.navigate(
        R.id.lifeFragment,
        args = bundleOf(
            LifeFragment.PARAM_WEATHER to response,
            LifeFragment.PARAM_LOCATION to location,
            LifeFragment.PARAM_PAGE_INDEX to position
        )
    )
