package app.weather.data.city

import com.tornebex.weather.live.data.bean.LocationResponse

/**
 * The hot cities the server last sent for the city search page.
 */
class HotCityStore private constructor() {

    @Volatile
    private var cities: List<LocationResponse> = emptyList()

    fun hotCities(): List<LocationResponse> = cities

    fun saveHotCities(hotCities: List<LocationResponse>) {
        cities = hotCities.toList()
    }

    companion object {
        val instance: HotCityStore by lazy { HotCityStore() }
    }
}
