package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.weather.store.AppPrefs
import app.weather.store.WeatherFormatter
import com.tornebex.weather.live.R
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The settings pages: the unit page's °F reaches the temperatures. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var server: StubServer
    private lateinit var activity: FlySupportActivity

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("api.base", server.baseUrl())
        activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
    }

    @After
    fun tearDown() {
        System.clearProperty("api.base")
        server.stop()
    }

    @Test
    fun fahrenheitOnTheUnitPageTurnsTemperaturesToFahrenheit() {
        assertEquals("20°", WeatherFormatter.formatTemperature(20.0))
        val page = open(UnitFragment())

        tap(page.requireView().findViewById(R.id.unit_scvTemF))
        close(page)

        assertEquals("TEM_F", AppPrefs.companyTem)
        assertEquals(true, page.sharedViewModel.updateTemUnit.value)
        assertEquals("68°F", WeatherFormatter.formatTemperature(20.0))
    }

    private fun <T : Fragment> open(page: T): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page
    }

    private fun close(page: Fragment) {
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        idle()
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** Runs the main looper, its clock past the pages' repeat-click guard. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
