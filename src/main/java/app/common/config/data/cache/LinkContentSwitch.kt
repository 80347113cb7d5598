package app.common.config.data.cache

import com.tornebex.weather.common.config.Config

/** Whether link content (the weather page's type 2 life channels) may be shown: not while the build is under market review. */
object LinkContentSwitch {
    fun isEnabled(): Boolean = !Config.isReviewing()
}
