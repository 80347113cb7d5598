package com.tornebex.weather.live

import android.os.Looper
import com.tornebex.weather.live.data.bean.LocationResponse
import app.weather.store.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The stub server on a free loopback port for one test, with the app's `api.base` pointed at it. */
class StubServerRule : ExternalResource() {
    private lateinit var server: StubServer

    fun baseUrl(): String = server.baseUrl()

    fun adReports(): List<Map<String, String>> = server.adReports()

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("api.base", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("api.base")
        server.stop()
    }
}

/** Runs the main looper until [done], failing after 15 s of wall-clock time. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    val looper = shadowOf(Looper.getMainLooper())
    while (!done() && System.currentTimeMillis() < end) {
        looper.idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    assertTrue("no answer in time", done())
}

/** The stub server's city 105, as the app saves a picked city. */
val hangzhou = LocationResponse(
    sid = 105, city = "杭州市", district = "上城区", province = "浙江省",
    latitude = 30.2741, longitude = 120.1551, location = 1
)

/** The stub server's city 122, under its typhoon (app.properties taifu.sids): alerts and rain every day. */
val haikou = LocationResponse(
    sid = 122, city = "海口市", district = "龙华区", province = "海南省",
    latitude = 20.0440, longitude = 110.1999, location = 1
)

/** The app from its launcher, consent given before, with one saved city, on the main page. */
fun launchApp(): AppRunner {
    AppPrefs.showPrivacy = false
    AppPrefs.updateCityHistory(hangzhou)
    val runner = AppRunner()
    runner.launch()
    runner.settle(6000)
    assertEquals("MainActivity", runner.activity?.javaClass?.simpleName)
    return runner
}
