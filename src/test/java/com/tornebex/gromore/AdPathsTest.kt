/*
 * These Robolectric tests drive ad flows end to end inside a FlySupportActivity. Each test asks
 * AdHelper or a GroMore layout extension for an ad and idles the main looper so the ad views
 * appear. It then finds controls by their visible text, taps them and checks the callbacks.
 * AdSwitch is global state that setUp resets, and some tests turn it off mid-test to show that a
 * request made while it is off adds no ad. The stub server rule records the ad reports the app
 * sends, and one test reads them back.
 */
package com.tornebex.gromore

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.base.ad.config.AdSwitch
import com.tornebex.gromore.data.GmConfig
import com.tornebex.gromore.views.BannerAdLayout
import com.tornebex.gromore.views.NativeAdLayout
import com.tornebex.gromore.views.SplashAdLayout
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.awaitMain
import com.tornebex.weather.live.utils.AdHelper
import com.tornebex.weather.live.utils.DialogHelper
import com.tornebex.weather.live.utils.showBannerAdWithDefaults
import com.tornebex.weather.live.utils.showOtherNativeAd
import com.tornebex.weather.live.utils.showSplashAd
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ads requested through AdHelper and the GroMore wrapper, shown, closed or rewarded. */
@RunWith(RobolectricTestRunner::class)
class AdPathsTest {

    @get:Rule
    val server = StubServerRule()

    private lateinit var activity: FlySupportActivity

    @Before
    fun setUp() {
        // setup() takes the activity up to resumed and visible, so ad views, fragments and dialogs
        // can be attached to it.
        activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()
        GroMore.init(GmConfig(appId = "test", appName = "test"))
        // AdSwitch fields are global, so they are set on every run and no test depends on what an
        // earlier test left. With versionUpdate false, AppEnv.isNewVersion reports true.
        AdSwitch.adEnabled = true
        AdSwitch.versionUpdate = false
        // Runs the work that setup posted to the main looper before any test body starts.
        idle()
    }

    @Test
    fun rewardIsEarnedOnceTheAdHasPlayed() {
        // The value stays null until the callback fires, so null, true and false tell apart not
        // called, earned and not earned.
        var rewarded: Boolean? = null
        AdHelper.showRewardAd(activity, "test") { rewarded = it }
        idle()
        assertNotNull(findText("AD"))

        // Advances the main looper's clock six seconds before closing. The early-close test skips
        // this step and expects false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        findText("关闭")!!.performClick()
        idle()

        assertEquals(true, rewarded)
        assertNull(findText("AD"))
        // the show is reported with the ad's platform and unit
        var shown: Map<String, String>? = null
        // The report may arrive after the click, so awaitMain retries until a show report with
        // this placement type exists and keeps it in `shown`.
        awaitMain { server.adReports().firstOrNull { it["action"] == "adv_show" && it["placement_type"] == "1008" }.also { shown = it } != null }
        assertEquals(AdHelper.platformCode(null), shown!!["platform_code"])
        assertEquals(false, shown!!["unit_id"].isNullOrBlank())
    }

    @Test
    fun closingTheRewardEarlyEarnsNothing() {
        var rewarded: Boolean? = null
        AdHelper.showRewardAd(activity, "test") { rewarded = it }
        idle()

        // Closed right away, with the looper clock not advanced, so the reward must not be earned.
        findText("关闭")!!.performClick()
        idle()

        assertEquals(false, rewarded)
    }

    @Test
    fun insertAdSucceedsWhenClosed() {
        // Records which builder callback ran; an empty string means neither ran.
        var outcome = ""
        AdHelper.showInsertAd(activity) {
            onFail { outcome = "fail" }
            onSuccess { outcome = "closed" }
        }
        idle()
        assertNotNull(findText("AD"))

        findText("关闭")!!.performClick()
        idle()

        assertEquals("closed", outcome)
    }

    @Test
    fun splashShowsAndClosesOnSkip() {
        val layout = SplashAdLayout(activity)
        // The splash layout is attached at full size so its views count as shown, because findText
        // returns only shown views.
        content().addView(layout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        var rendered = false
        var closed = false
        layout.showSplashAd(activity) {
            setOnAdRenderSuc { rendered = true }
            setOnAdClose { closed = true }
        }
        idle()
        assertEquals(true, rendered)

        findText("跳过")!!.performClick()
        idle()

        assertEquals(true, closed)
    }

    @Test
    fun bannerOnlyWhenTheSwitchIsOn() {
        val off = BannerAdLayout(activity)
        content().addView(off)
        // The switch is off while showBannerAdWithDefaults runs, so the layout must stay empty.
        AdSwitch.adEnabled = false
        off.showBannerAdWithDefaults(activity)
        idle()
        assertEquals(0, off.childCount)

        val on = BannerAdLayout(activity)
        content().addView(on)
        AdSwitch.adEnabled = true
        on.showBannerAdWithDefaults(activity)
        idle()
        assertNotNull(findText("AD", on))
    }

    @Test
    fun nativeAdRendersInItsLayoutAndClosesThroughDislike() {
        val layout = NativeAdLayout(activity)
        content().addView(layout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        var rendered = false
        var closed = false
        layout.showOtherNativeAd(activity) {
            setOnAdRenderSuc { rendered = true }
            setOnAdClose { closed = true }
        }
        // Rendering is checked only after the clock moves one second, so delayed posts have run
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, rendered)
        assertNotNull(findText("AD", layout))

        findText("关闭", layout)!!.performClick()
        idle()

        assertEquals(true, closed)
        // Closing through the close control must also remove the ad's views from the layout.
        assertEquals(0, layout.childCount)
    }

    @Test
    fun exitDialogAdOnlyWhenTheSwitchIsOn() {
        AdSwitch.adEnabled = false
        DialogHelper.showExitNativeDialog(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Earlier dialogs stay open, but exitAdSlot reads the newest DialogFragment, so each check
        // sees the dialog just shown.
        assertNull(findText("AD", exitAdSlot()))

        AdSwitch.adEnabled = true
        DialogHelper.showExitNativeDialog(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotNull(findText("AD", exitAdSlot()))
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the ad slot in the most recently added DialogFragment's dialog. It throws if there
     * is no DialogFragment or its dialog is null.
     */
    private fun exitAdSlot(): View = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().last().dialog!!.findViewById(com.tornebex.weather.live.R.id.exitNative_flAd)

    private fun content(): ViewGroup = activity.findViewById(android.R.id.content)

    /**
     * Searches depth first and returns the first shown TextView whose whole text equals `text`. A
     * closed or hidden ad therefore no longer matches.
     */
    private fun findText(text: String, root: View = content()): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) findText(text, root.getChildAt(i))?.let { return it }
        }
        return null
    }
}
