/*
 * Calls the app's view models directly, with no activity, and waits on the main looper until their
 * callbacks or LiveData fill in from the stub server's answers. The first test checks a news
 * page's item count and next page number. The second starts three requests at once and waits for
 * all of them before checking the weather, city search and calendar results.
 */
package com.tornebex.weather.live.data

import android.os.Looper
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.domain.request.CalendarViewModel
import com.tornebex.weather.live.domain.request.CitySearchViewModel
import com.tornebex.weather.live.domain.request.TTNewsViewModel
import com.tornebex.weather.live.domain.request.WeatherViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A view-model request goes through DataRepository to the stub server and back into its beans. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    @get:Rule
    val server = StubServerRule()

    @Test
    fun newsPageComesBackAsBeans() {
        var news: List<TTNewsResponse>? = null
        var nextPage = -1
        TTNewsViewModel().ttNews("weather") { list, page ->
            news = list
            nextPage = page
        }
        // This uses the private awaitMain below, not the shared one, so the wait is at most 10 s
        // of plain idling.
        awaitMain { news != null }

        assertEquals(10, news!!.size)
        assertEquals(1, nextPage)
        assertTrue(news!!.all { it.itemType == 0 && it.url.startsWith("http://news.example/weather/") && it.date.isNotEmpty() })
    }

    @Test
    fun weatherCitiesAndCalendarComeBackAsBeans() {
        var weather: WeatherResponse? = null
        // location = 0 marks a located point rather than a saved city, so the server answers by
        // coordinates. The same object also feeds the city search.
        val located = LocationResponse(latitude = 30.3, longitude = 120.2, location = 0)
        WeatherViewModel().weatherData(located, isShowLoading = false) { weather = it }
        val cities = CitySearchViewModel().apply { searchCity("杭州", located) }
        val calendar = CalendarViewModel().apply { calendarCats() }
        awaitMain { weather != null && cities.citySearchLiveData.value != null && calendar.catsList.value != null }

        assertTrue(weather!!.daily.size >= 15 && weather!!.cur.skycon.isNotEmpty() && weather!!.hourly.list.size == 24)
        assertEquals(105, cities.citySearchLiveData.value!!.single().locationResponse!!.sid)
        assertTrue(calendar.catsList.value!!.all { it.url.isNotEmpty() && it.title.isNotEmpty() })
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs only tasks already due, unlike the shared helper's idleFor, so delayed
            // posts are not advanced. The sleep gives the network side time to answer between
            // passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer in time", done())
    }
}
