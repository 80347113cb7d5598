package app.weather.config

import app.weather.config.guide.CityGuideConfig

object ConfigCenter {

    /** Marks that the user must add a city first; the city pages read it as [CityGuideConfig.isFirstSelect]. */
    fun setNeedAddCity(needAddCity: Boolean) {
        CityGuideConfig.setFirstSelect(needAddCity)
    }
}
