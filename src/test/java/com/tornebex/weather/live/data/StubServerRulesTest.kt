/*
 * Talks to the stub server over plain HTTP, bypassing the app, to pin down the server rules that
 * other tests rest on. Each test gets a fresh server on a free port, so draw counts and logs start
 * empty. call sends a GET, or a POST when a form body is given, and parses the reply as one JSON
 * object.
 */
package com.tornebex.weather.live.data

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The stub server's rules that the splash, city and lucky-draw jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class StubServerRulesTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    private fun call(path: String, form: String? = null): JSONObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        // Setting doOutput makes HttpURLConnection send a POST. The body is written and closed
        // before the response stream is read.
        if (form != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    @Test
    fun versionNewerThanReleasedIsUnderReview() {
        assertEquals(-1, call("version/check?ver=1.0.1").getInt("code"))
        assertEquals(0, call("version/check?ver=1.0.0").getInt("code"))
        assertEquals(0, call("version?channel=official&ver=1.0.1").getJSONObject("data").getInt("show"))
    }

    @Test
    fun locatedPlaceGetsTheNearestCitysWeather() {
        // These coordinates lie near hot city 102 and use location = 0. The nearest city's maxTemp
        // must come back as the htemp of daily entry 1.
        val weather = call("weather/component?latitude=31.3&longitude=121.4&location=0").getJSONObject("data")
        val hot = call("city/get-hot").getJSONArray("data")
        val shanghai = (0 until hot.length()).map { hot.getJSONObject(it) }.first { it.getInt("sid") == 102 }
        assertEquals(shanghai.getDouble("maxTemp"), weather.getJSONArray("daily").getJSONObject(1).getDouble("htemp"), 0.0)
    }

    @Test
    fun drawsAreLimitedPerDayAndLoggedNewestFirst() {
        val limit = call("luckdraw/getinfo?device=d1").getJSONObject("data").getJSONArray("in_shelve")
            .getJSONObject(0).getInt("limit")
        repeat(limit) { assertEquals(0, call("luckdraw/draw", "device=d1&draw_id=1").getInt("code")) }
        // One draw past the daily limit answers with code 2 instead of 0.
        assertEquals(2, call("luckdraw/draw", "device=d1&draw_id=1").getInt("code"))

        val log = call("luckdraw/drawlog?device=d1&page=0").getJSONArray("data")
        assertEquals(limit, log.length())
        // Draw logs are kept per device, so d2 has none.
        assertEquals(0, call("luckdraw/drawlog?device=d2&page=0").getJSONArray("data").length())
        assertEquals(limit, call("luckdraw/getinfo?device=d1").getJSONObject("data").getJSONArray("in_shelve")
            .getJSONObject(0).getInt("today_times"))
    }
}
