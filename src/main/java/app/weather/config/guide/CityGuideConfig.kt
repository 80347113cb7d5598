package app.weather.config.guide

import com.tornebex.common.utils.MmkvHelper

/**
 * Whether the user has no city yet and must choose one first. WeatherFragment turns it on (through
 * [app.weather.config.ConfigCenter.setNeedAddCity]) when it finds no city; choosing a city on the
 * search page turns it off.
 */
object CityGuideConfig {

    private const val KEY_FIRST_SELECT = "CITY_GUIDE_FIRST_SELECT"

    fun isFirstSelect(): Boolean = MmkvHelper.getBoolean(KEY_FIRST_SELECT, false)

    fun setFirstSelect(firstSelect: Boolean) {
        MmkvHelper.putBoolean(KEY_FIRST_SELECT, firstSelect)
    }
}
