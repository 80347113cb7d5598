/*
 * Robolectric tests host the main nav graph in a bare FlySupportActivity through a NavHostFragment
 * whose start is the unit page. They fetch Haikou's weather from the stub server through
 * WeatherViewModel and open the alert pager with startWarning. One test checks each pager page's
 * fragment class, title, icon and data row against its alert's code. The other checks that the
 * typhoon image loads and that tapping it opens WebActivity with the link taifu/get gives. This
 * file's awaitMain always advances the looper at least once before checking its condition.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.weather.live.R
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.haikou
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.tornebex.weather.live.ext.startWarning
import com.tornebex.weather.live.resetRepeatGuards
import com.tornebex.weather.live.ui.activities.WebActivity
import com.welsalix.navigation.page.FlySupportActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** A city's alerts open the alert pager: a page per alert, chosen by the alert code's type digits. */
@RunWith(RobolectricTestRunner::class)
class WarningTest {

    @get:Rule
    val server = StubServerRule()
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()
        host = NavHostFragment()
        // Making the host the primary navigation fragment lets it take back presses and become the
        // current page of navigation.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        // The graph's start destination is replaced by unitFragment before the graph is set, so
        // setting it opens that page.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_main).apply { setStartDestination(R.id.unitFragment) }
        // A condition that is already true still runs one looper round, which completes the first
        // navigation.
        awaitMain { true }
    }

    @Test
    fun typhoonAndRainAlertsOpenAWindPageAndARainPageWithTheirIcons() {
        val (weather, warning) = openWarnings()
        val alerts = weather.alerts
        // This checks the server data first: the test needs at least one alert starting with "01"
        // and one starting with "02".
        assertTrue(alerts.any { it.code.startsWith("01") } && alerts.any { it.code.startsWith("02") })
        val pager = warning.requireView().findViewById<ViewPager2>(R.id.warning_viewPager)
        // The pager must hold exactly one page per alert.
        assertEquals(alerts.size, pager.adapter!!.itemCount)

        alerts.forEachIndexed { i, alert ->
            pager.currentItem = i
            val pageAt = { warning.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(i)) }
            awaitMain { pageAt()?.view != null }
            val shown = pageAt()!!
            val root = shown.requireView()
            // the alert type's icon, loaded through Glide
            val icon = if (shown is WarningWindFragment) R.id.warningWind_ivIcon else R.id.warningRain_ivIcon
            // The icon is waited for on either page type before the code-specific checks run.
            awaitMain { root.findViewById<ImageView>(icon).drawable != null }
            when {
                alert.code.startsWith("01") -> {
                    assertTrue(shown is WarningWindFragment)
                    assertEquals(alert.title, root.findViewById<TextView>(R.id.warningWind_tvTitle).text.toString())
                }
                else -> {
                    assertTrue(shown is WarningRainFragment)
                    assertEquals(alert.title, root.findViewById<TextView>(R.id.warningRain_tvTitle).text.toString())
                    // Codes starting with "02", "03" or "16" show the data row. A code starting
                    // with "05", for example, must leave it GONE.
                    val withData = alert.code.startsWith("02") || alert.code.startsWith("03") || alert.code.startsWith("16")
                    assertEquals(if (withData) View.VISIBLE else View.GONE, root.findViewById<View>(R.id.warningRain_llData).visibility)
                }
            }
        }
    }

    @Test
    fun typhoonPageShowsTheServersImageAndOpensItsLink() {
        val warning = openWarnings().second

        // The typhoon data is read straight from the server, and its url is the link the click
        // must pass on.
        val typhoon = JSONObject(URL(server.baseUrl() + "taifu/get").readText()).getJSONObject("data")
        val image = { warning.childFragmentManager.fragments.filterIsInstance<WarningWindFragment>().firstOrNull()
            ?.view?.findViewById<ImageView>(R.id.warningWind_ivContentImg) }
        // the picture taifu/get names, fetched from the server (api.base)
        awaitMain { image()?.drawable != null }

        // The guards are reset so the image click is not ignored as a repeat.
        resetRepeatGuards()
        image()!!.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals(typhoon.getString("url"), started.getStringExtra(WebActivity.WEB_URL))
        assertEquals("台风详情", started.getStringExtra(WebActivity.WEB_TITLE))
    }

    /** Haikou's weather from the server, and the alert pager opened on it. */
    private fun openWarnings(): Pair<WeatherResponse, WarningFragment> {
        resetRepeatGuards()
        var weather: WeatherResponse? = null
        // The callback stores the weather, and the wait ends once it is set; loading is shown
        // without a progress indicator.
        WeatherViewModel().weatherData(haikou, isShowLoading = false) { weather = it }
        awaitMain { weather != null }
        // startWarning is called from the unit page that is current at this point, passing the
        // fetched weather.
        page().startWarning(weather)
        awaitMain { nav.currentDestination?.id == R.id.warningFragment }
        // After navigation, page() returns the WarningFragment that the assertions inspect.
        return weather!! to page() as WarningFragment
    }

    private fun page(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        val looper = shadowOf(Looper.getMainLooper())
        // A do-while loop advances the looper at least once, even when done() is already true,
        // which setUp relies on.
        do {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < end)
        assertTrue("no answer in time", done())
    }
}
