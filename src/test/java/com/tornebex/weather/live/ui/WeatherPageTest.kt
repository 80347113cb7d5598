package com.tornebex.weather.live.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.weather.store.AppPrefs
import app.weather.store.WeatherFormatter
import com.blankj.utilcode.util.Utils
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.tornebex.weather.live.ui.fragments.WeatherChildFragment
import com.tornebex.weather.live.ui.fragments.WeatherFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The weather tab pages through the saved cities, each page drawing the weather the server computed for it. */
@RunWith(RobolectricTestRunner::class)
class WeatherPageTest {

    private lateinit var server: StubServer

    private val hangzhou = LocationResponse(
        sid = 105, city = "杭州市", district = "上城区", province = "浙江省",
        latitude = 30.2741, longitude = 120.1551, location = 1
    )
    private val beijing = LocationResponse(
        sid = 101, city = "北京市", district = "东城区", province = "北京市",
        latitude = 39.9042, longitude = 116.4074, location = 2
    )

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = StubServer.start(0)
        System.setProperty("api.base", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("api.base")
        server.stop()
    }

    @Test
    fun eachSavedCityPageShowsItsServerWeather() {
        AppPrefs.curLocation = null
        AppPrefs.updateCityHistory(beijing)
        AppPrefs.updateCityHistory(hangzhou)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val weatherFragment = WeatherFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, weatherFragment).commitNow()

        assertPageShowsServerWeather(weatherFragment, 0, hangzhou)

        weatherFragment.requireView().findViewById<ViewPager2>(R.id.weather_vp).currentItem = 1
        assertPageShowsServerWeather(weatherFragment, 1, beijing)
    }

    private fun assertPageShowsServerWeather(parent: WeatherFragment, position: Int, city: LocationResponse) {
        var expected: WeatherResponse? = null
        WeatherViewModel().weatherData(city, isShowLoading = false) { expected = it }
        awaitMain { expected != null && parent.getCurChildFragment()?.weatherResponse != null }

        val page: WeatherChildFragment = parent.getCurChildFragment()!!
        assertEquals(city.sid, page.locationResponse!!.sid)
        awaitMain { page.requireView().findViewById<TextView>(R.id.weatherChild_tvTip).text.isNotEmpty() }
        val cur = expected!!.cur
        assertEquals(WeatherFormatter.temperatureText(cur.temperature), text(page, R.id.weatherChild_tvTem))
        assertEquals(WeatherFormatter.skyconText(cur.skycon), text(page, R.id.weatherChild_tvTip))
        assertEquals(position, parent.requireView().findViewById<ViewPager2>(R.id.weather_vp).currentItem)
    }

    private fun text(page: WeatherChildFragment, id: Int) =
        page.requireView().findViewById<TextView>(id).text.toString()

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("no answer in time", done())
    }
}
