/*
 * Opens each detail page from its entry on a city's weather page and checks it against the city's
 * weather. setUp keeps only the seeded hangzhou city and fetches its weather once through
 * WeatherViewModel from the stub server, as the expected data. It then starts the main page.
 * startMain rebuilds the activity and nav host, so a test that visits several pages opens each
 * from a fresh weather page. tap clears repeat guards and idles 600 ms, while await polls in 100
 * ms looper steps for up to 15 s.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.weather.store.AppPrefs
import app.weather.store.WeatherFormatter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.tornebex.weather.live.R
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.hangzhou
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.tornebex.weather.live.resetRepeatGuards
import com.tornebex.weather.live.ui.view.AirQualityProgressView
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** The detail pages, opened from their places on a city's weather page in the main page of the app's nav graph. */
@RunWith(RobolectricTestRunner::class)
class DetailPagesTest {

    @get:Rule
    val server = StubServerRule()
    /**
     * Nullable so startMain and tearDown can skip destroying when no activity exists yet.
     */
    private var activity: ActivityController<FlySupportActivity>? = null
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController
    /**
     * The expected data, set from the fetched response before any page loads.
     */
    private lateinit var weather: WeatherResponse

    @Before
    fun setUp() {
        AppPrefs.curLocation = null
        AppPrefs.cityHistory.forEach { AppPrefs.updateCityHistory(it, false) }
        AppPrefs.updateCityHistory(hangzhou)

        var answer: WeatherResponse? = null
        // The callback fires after the server answers, hence the await.
        WeatherViewModel().weatherData(hangzhou, isShowLoading = false) { answer = it }
        await { answer != null }
        weather = answer!!
        // Started after the fetch so the page is built with the seeded city.
        startMain()
    }

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun aqiChipOpensTheCitysAirQuality() {
        tap(weatherPage()!!.requireView().findViewById(R.id.weatherChild_llAqi))

        assertEquals(R.id.aqiFragment, nav.currentDestination?.id)
        val view = (page() as AqiFragment).requireView()
        assertTrue(texts(view).contains("上城区空气质量"))
        // The ring's progress equals the current AQI, as a float.
        assertEquals(weather.cur.aqi.toFloat(), view.findViewById<AirQualityProgressView>(R.id.aqi_viewCircle).progress)
        assertTrue(texts(view.findViewById(R.id.aqi_llDialog)).containsAll(listOf("PM2.5", "PM10", "CO")))
        // The forecast list is capped at 5 rows: 15 daily entries give 5, and 3 give 3.
        assertEquals(minOf(5, weather.daily.size), view.findViewById<RecyclerView>(R.id.aqi_recycler).adapter!!.itemCount)

        // a pollutant opens the dialog on its page, under tab titles of 12sp
        val groups = view.findViewById<ViewGroup>(R.id.aqi_llDialog)
        // Taps the pollutant group whose texts include PM10; the dialog's pager must then open at
        // index 1.
        tap((0 until groups.childCount).map { groups.getChildAt(it) }.first { texts(it).contains("PM10") })
        // The newest fragment must be the dialog, or the cast fails.
        val dialog = (activity!!.get().supportFragmentManager.fragments.last() as DialogFragment).requireDialog()
        assertEquals(1, dialog.findViewById<ViewPager>(R.id.aqi_vp).currentItem)
        assertTrue(texts(dialog.window!!.decorView).contains("可吸入颗粒物"))
        // Collects views whose text contains "PM10"; single() requires exactly one tab to match.
        val tab = ArrayList<View>().also { dialog.findViewById<View>(R.id.aqi_indicator).findViewsWithText(it, "PM10", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(12 * view.resources.displayMetrics.scaledDensity, (tab.single() as TextView).textSize)
    }

    @Test
    fun realtimeFifteenDayAndLifePagesOpenFromTheWeatherPageOnTheCitysWeather() {
        tap(weatherPage()!!.requireView().findViewById(R.id.weatherChild_tvTem))
        assertEquals(R.id.dailyWeatherFragment, nav.currentDestination?.id)
        var view = (page() as DailyWeatherFragment).requireView()
        assertTrue(texts(view).contains("上城区"))
        assertEquals(
            WeatherFormatter.formatTemperature(weather.cur.temperature),
            view.findViewById<TextView>(R.id.dailyWeather_tvWeatherTem).text.toString()
        )

        startMain()

        tap(weatherPage()!!.requireView().findViewById(R.id.weatherChild_viewToday))
        assertEquals(R.id.day15Fragment, nav.currentDestination?.id)
        view = (page() as Day15Fragment).requireView()
        // Daily times are in seconds, so they are multiplied by 1000 for the millisecond check;
        // the pager must open on today.
        val today = weather.daily.indexOfFirst { TimeUtils.isToday(it.time * 1000L) }
        assertTrue(today >= 0)
        assertEquals(today, view.findViewById<ViewPager2>(R.id.day15_viewpager).currentItem)
        assertEquals(weather.daily.size, view.findViewById<ViewPager2>(R.id.day15_viewpager).adapter!!.itemCount)

        startMain()

        // The last channel of type 1, whose row is scrolled into binding before it is tapped.
        val channel = weather.channel.indexOfLast { it.type == 1 }
        val rows = weatherPage()!!.requireView().findViewById<RecyclerView>(R.id.lifeWeather_rv)
        await { rows.findViewHolderForAdapterPosition(channel) != null }
        resetRepeatGuards()
        tap(rows.findViewHolderForAdapterPosition(channel)!!.itemView)
        assertEquals(R.id.lifeFragment, nav.currentDestination?.id)
        view = (page() as LifeFragment).requireView()
        assertTrue(texts(view).contains(weather.channel[channel].name))
        // The life page fills in the district later, so this waits rather than asserting at once.
        await { texts(view).contains("上城区") }
    }

    /** Starts the main page afresh, so each detail page opens from a weather page that was never left. */
    private fun startMain() {
        // The previous activity is destroyed before a new one is built, so only one main page is
        // live.
        activity?.pause()?.stop()?.destroy()
        activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup()
        host = NavHostFragment()
        activity!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        // Setting the graph navigates to its start destination, the main page; then it waits until
        // the weather child has data.
        nav.setGraph(R.navigation.nav_main)
        await { weatherPage()?.weatherResponse != null }
    }

    /**
     * The current city's child page inside the weather tab, or null until the main page and the
     * weather view exist.
     */
    private fun weatherPage(): WeatherChildFragment? = (host.childFragmentManager.primaryNavigationFragment as? MainFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<WeatherFragment>()?.firstOrNull()?.takeIf { it.view != null }?.getCurChildFragment()

    private fun page(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(view: View) {
        resetRepeatGuards()
        view.performClick()
        idle()
    }

    /**
     * Includes hidden TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Unlike the city tests' awaitTrue, this loop stops at the deadline and asserts once more,
        // so a condition that turns true at the last moment still passes.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("no answer in time", done())
    }
}
