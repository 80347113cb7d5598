package com.tornebex.weather.live.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tornebex.common.ext.navigate
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AlertEntity
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.ui.fragments.WarningFragment

/** Opens the alert pages on the alerts of [weatherResponse]. */
fun Fragment.startWarning(weatherResponse: WeatherResponse?) =
    navigate(R.id.warningFragment, args = bundleOf(WarningFragment.EXTRA_WEATHER_DATA to weatherResponse))

/** Opens the alert page on one [alert], e.g. a tapped alert push. */
fun Fragment.jumpToWeatherAlertDetail(alert: AlertEntity, isFromNotify: Boolean) =
    navigate(
        R.id.warningFragment,
        args = bundleOf(
            WarningFragment.EXTRA_ALERT_DATA to alert,
            WarningFragment.EXTRA_IS_FORM_NOTIFY to isFromNotify
        )
    )
