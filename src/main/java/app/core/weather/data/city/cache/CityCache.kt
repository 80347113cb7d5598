package app.core.weather.data.city.cache

import app.weather.store.AppPrefs
import com.tornebex.weather.live.data.bean.LocationResponse

object CityCache {

    /** The user's cities: the located one first, then the saved ones (one entry per sid). */
    fun getLocations(): List<LocationResponse> =
        (listOfNotNull(AppPrefs.curLocation) + AppPrefs.cityHistory).distinctBy { it.sid }
}
