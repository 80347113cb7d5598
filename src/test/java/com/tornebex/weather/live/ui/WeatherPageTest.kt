/*
 * Hosts WeatherFragment in a bare AppCompatActivity with cities saved in AppPrefs and the current
 * location cleared. Its pager then holds only those saved cities. Each page is checked against the
 * weather the stub server returns for the same city through a separate WeatherViewModel call.
 * Other tests cover a pull refresh replacing a page's response, the speak button's low-volume
 * toast versus speech through TextToSpeech, the share button handing an image URI to the share
 * sheet, and the rain chart drawing a curve. resetRepeatGuards runs before the click-driven tests
 * and between the two speak taps.
 */
package com.tornebex.weather.live.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.weather.store.AppPrefs
import app.weather.store.WeatherFormatter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tornebex.common.utils.UMConfig
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.awaitMain
import com.tornebex.weather.live.resetRepeatGuards
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.haikou
import com.tornebex.weather.live.hangzhou
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.tornebex.weather.live.ui.fragments.WeatherChildFragment
import com.tornebex.weather.live.ui.fragments.WeatherFragment
import com.tornebex.weather.live.ui.view.DailyRainChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The weather tab pages through the saved cities, each page drawing the weather the server computed for it. */
@RunWith(RobolectricTestRunner::class)
class WeatherPageTest {

    @get:Rule
    val server = StubServerRule()

    @Test
    fun eachSavedCityPageShowsItsServerWeather() {
        AppPrefs.curLocation = null
        // haikou is saved before hangzhou, yet page 0 must show hangzhou, so the most recently
        // saved city comes first.
        AppPrefs.updateCityHistory(haikou)
        AppPrefs.updateCityHistory(hangzhou)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val weatherFragment = WeatherFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, weatherFragment).commitNow()

        assertPageShowsServerWeather(weatherFragment, 0, hangzhou)

        // Moving the pager to page 1 makes the parent's current child fragment the haikou page.
        weatherFragment.requireView().findViewById<ViewPager2>(R.id.weather_vp).currentItem = 1
        assertPageShowsServerWeather(weatherFragment, 1, haikou)
    }

    @Test
    fun aPullReloadsTheWeatherAndTheSpeakButtonSpeaksIt() {
        resetRepeatGuards()
        val parent = openOneCity()
        val page = parent.getCurChildFragment()!!
        // The later wait compares identity (!==), so it catches the refresh replacing the response
        // object even when the values are equal.
        val first = page.weatherResponse
        parent.requireView().findViewById<SmartRefreshLayout>(R.id.weather_refreshLayout).autoRefresh()
        awaitMain { page.weatherResponse !== first }

        val speak = page.requireView().findViewById<View>(R.id.weatherChild_ivBroadcast)
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        // At zero music volume, the click must only toast, and no TextToSpeech instance may be
        // created.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        speak.performClick()
        awaitMain { ShadowToast.getLatestToast() != null }
        // The toast may carry a custom view, so its text is read either from that view itself or
        // from its android.R.id.message child.
        assertEquals("请注意提高音量", (ShadowToast.getLatestToast().view as? TextView
            ?: ShadowToast.getLatestToast().view!!.findViewById(android.R.id.message))?.text.toString())
        assertEquals(null, ShadowTextToSpeech.getLastTextToSpeechInstance())

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        resetRepeatGuards()
        speak.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow does not report init by itself here, so onInit is called by hand with SUCCESS
        // before any spoken text is expected.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        awaitMain { tts.lastSpokenText != null }
        assertTrue(tts.lastSpokenText.contains(WeatherFormatter.temperatureText(page.weatherResponse!!.cur.temperature)))
    }

    @Test
    fun shareHandsTheWeatherImageToTheShareSheet() {
        resetRepeatGuards()
        val app = RuntimeEnvironment.getApplication()
        // A fake activity accepting ACTION_SEND for text and images gives the share intent a
        // target to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("chat.app", "chat.app.Share"))
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("chat.app", "chat.app.Share"),
            IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain"); addDataType("image/*") }
        )
        UMConfig.init(appKey = Config.umAppKey, channel = Config.getChannel())
        UMConfig.setPlatformKeys(appId = Config.platformKey, appSecret = Config.platformSecret)
        val parent = openOneCity()
        parent.requireView().findViewById<View>(R.id.weather_ivShare).performClick()
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        // The started intent may be a chooser that wraps the send intent in EXTRA_INTENT, or the
        // send intent itself.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: chooser
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.tornebex.weather.live.utilcode.provider", uri.authority)
        // The shared file must exist somewhere under the app's data directory with non-zero
        // length, found by the URI's last path segment.
        assertTrue(app.dataDir.walk().any { it.name == uri.lastPathSegment && it.length() > 0 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRainChartDrawsEachSampleAtItsOwnHeightAndRedrawsAShorterList() {
        val chart = DailyRainChart(RuntimeEnvironment.getApplication())
        // Laid out at 200×100 with no parent, so draw has a fixed size to scale to.
        chart.layout(0, 0, 200, 100)
        // rain only in the last of ten slots: the curve rises to half the height at the right edge
        chart.setData(List(9) { 0.0 } + 0.25)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        // the curve's blue (the grid lines are paler and lie at a third and two thirds of the height)
        val curve = { p: Int -> Color.alpha(p) > 0 && Color.red(p) < 0xa0 }
        // Scans the rightmost 20 columns for a curve-coloured pixel between rows 45 and 60, a band
        // around half of the 100-pixel height.
        assertTrue((180 until 200).any { x -> (45..60).any { y -> curve(bitmap.getPixel(x, y)) } })

        // A shorter list after a longer one must redraw without throwing. There is no assertion,
        // so an exception is the only failure.
        chart.setData(List(3) { 0.25 })
        chart.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
    }

    private fun openOneCity(): WeatherFragment {
        AppPrefs.curLocation = null
        AppPrefs.updateCityHistory(hangzhou)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val weatherFragment = WeatherFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, weatherFragment).commitNow()
        // Waits until the first page holds a response, so callers start from a loaded page.
        awaitMain { weatherFragment.getCurChildFragment()?.weatherResponse != null }
        return weatherFragment
    }

    private fun assertPageShowsServerWeather(parent: WeatherFragment, position: Int, city: LocationResponse) {
        var expected: WeatherResponse? = null
        // A fresh view model fetches the same city, so the expected values follow whatever the
        // server computes rather than fixed numbers.
        WeatherViewModel().weatherData(city, isShowLoading = false) { expected = it }
        awaitMain { expected != null && parent.getCurChildFragment()?.weatherResponse != null }

        val page: WeatherChildFragment = parent.getCurChildFragment()!!
        assertEquals(city.sid, page.locationResponse!!.sid)
        // The tip text fills in only after the response is bound, so this wait avoids reading an
        // empty view.
        awaitMain { page.requireView().findViewById<TextView>(R.id.weatherChild_tvTip).text.isNotEmpty() }
        val cur = expected!!.cur
        assertEquals(WeatherFormatter.temperatureText(cur.temperature), text(page, R.id.weatherChild_tvTem))
        assertEquals(WeatherFormatter.skyconText(cur.skycon), text(page, R.id.weatherChild_tvTip))
        assertEquals(position, parent.requireView().findViewById<ViewPager2>(R.id.weather_vp).currentItem)
        // rain coming (海口's every day): the two-hour chart spans its row, the hours' rain chances are percentages
        if (expected!!.minutely.any { it > 0 }) {
            awaitMain { page.requireView().findViewById<View>(R.id.dailyWeather_chartRain).width > 0 }
            val shown = text(page, R.id.hourlyWeather_tvForecast)
            // Some hour with a forecast above 1 must match the shown text exactly, for example
            // 80.0 shown as "80%".
            assertTrue(shown, expected!!.hourly.list.any { it.forecast > 1 && shown == "${it.forecast.toInt()}%" })
        }
    }

    private fun text(page: WeatherChildFragment, id: Int) =
        page.requireView().findViewById<TextView>(id).text.toString()
}
