/*
 * Covers the lucky draw page in two ways. setUp builds a bare activity with a nav host whose graph
 * starts at the lucky draw page, after initialising GroMore with a test config. The second test
 * instead launches the whole app through launchApp and AppRunner. The draw test starts the first
 * prize's draw, waits out the reward ad, closes the ad and then the result, and checks that the
 * history entry agrees with whether the result announced a win. Text lookups see only shown views
 * in the activity window and every dialog window.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.weather.store.AppPrefs
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.GmConfig
import com.tornebex.weather.live.AppRunner
import com.tornebex.weather.live.R
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.awaitMain
import com.tornebex.weather.live.launchApp
import com.tornebex.weather.live.resetRepeatGuards
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The lucky draw on the app's nav graph and the stub server, with the GroMore stand-in's reward ad; and its entry on
 * the weather page, the server's task image.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {

    @get:Rule
    val server = StubServerRule()
    private lateinit var activity: FlySupportActivity
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController

    @Before
    fun setUp() {
        resetRepeatGuards()
        // Set before the page opens so the test does not depend on a stored value.
        AppPrefs.firstEnterLuckyDraw = false
        activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()
        GroMore.init(GmConfig(appId = "test", appName = "test"))
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        // The start destination is changed on the inflated graph before it is assigned, because
        // assigning the graph navigates to its start.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_main).apply { setStartDestination(R.id.luckyDrawFragment) }
        idle()
    }

    @Test
    fun aDrawAfterTheRewardAdShowsTheServersPickAndIsInTheHistory() {
        val shelf = page().requireView().findViewById<ViewGroup>(R.id.luckyDraw_llShelve)
        // The shelf fills only after the server answers.
        awaitTrue { shelf.childCount > 0 }
        // The prize is the first shown text in the first shelf item; clicking that item's first
        // child starts the draw.
        val prize = texts(shelf.getChildAt(0)).first()
        (shelf.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        awaitTrue { visibleTexts().contains("AD") }

        // Runs the looper 6 s ahead before looking for the close control, which find only returns
        // once it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        resetRepeatGuards()
        find("关闭").performClick()
        awaitTrue { visibleTexts().contains("参与次数越多中奖几率越大哦！") }

        // The draw may win or lose, and both pass; a win shows a result line ending in the prize
        // name.
        val won = visibleTexts().any { it.endsWith("抽中了 $prize") }
        find("关闭").performClick()
        idle()
        resetRepeatGuards()
        page().requireView().findViewById<View>(R.id.luckyDraw_tvHistory).performClick()
        // Waits for the history page itself, not only the text, since the previous page might
        // still be primary.
        awaitTrue { page() is LuckyDrawHistoryFragment && visibleTexts().any { it.startsWith(prize) } }

        // Exactly one history line for the prize: plain for a win, with the not-won suffix
        // otherwise.
        assertEquals(listOf(if (won) prize else "$prize（未中奖）"), visibleTexts().filter { it.startsWith(prize) })
    }

    @Test
    @Config(qualifiers = AppRunner.SCREEN)
    fun theWeatherPagesFloatingEntryShowsTheServersImageAndOpensTheDraw() {
        val runner = launchApp()
        val entry = runner.activity!!.findViewById<ImageView>(R.id.weatherChild_ivFloating2)
        // The entry's image comes from the server, so the test waits for a drawable; its close
        // button must be shown with it.
        awaitMain { entry.drawable != null }
        assertTrue(runner.activity!!.findViewById<View>(R.id.weatherChild_ivFloating2Close).isShown)

        // Taps the entry through the runner, which should open the draw page showing its title and
        // its history link.
        runner.step("tap weatherChild_ivFloating2")
        assertTrue(runner.texts().containsAll(listOf("幸运抽奖", "中奖记录")))
    }

    private fun page(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Dialog windows come before the activity's, so find prefers a match inside a dialog.
     */
    private fun windows(): List<View> = activity.supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView } +
        activity.window.decorView

    private fun visibleTexts(): List<String> = windows().flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        // A hidden view stops the walk, so text inside hidden containers is never reported.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fails with every visible text when nothing matches, to show what was on screen.
     */
    private fun find(text: String): View = windows().firstNotNullOfOrNull { find(text, it) }
        ?: throw AssertionError("no \"$text\" on screen: ${visibleTexts()}")

    private fun find(text: String, view: View): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        // The return inside the inline forEach returns from find with the first exact match,
        // depth-first.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(text, view.getChildAt(i))?.let { return it } }
        return null
    }

    /**
     * Fails after 10 s, listing the visible texts; each round sleeps 20 ms and idles 100 ms.
     */
    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out; on screen: ${visibleTexts()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
