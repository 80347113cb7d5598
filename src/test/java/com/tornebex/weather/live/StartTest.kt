/*
 * Drives the app through AppRunner against a per-test stub server. On a first launch the consent
 * screen stays up until agree is tapped, and a second runner then launches straight past it to
 * MainActivity. The second test starts from launchApp, which already stores consent and one saved
 * city, and checks the two-step back handling: a toast first, then a confirm dialog that can be
 * dismissed.
 */
package com.tornebex.weather.live

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The start: the privacy guide on the first launch only, "disagree" keeps it, "agree" reaches the main page; back asks before leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppRunner.SCREEN)
class StartTest {
    /**
     * The rule starts the stub server before each test and points the api.base property at it, so
     * every runner in this class talks to that server.
     */
    @get:Rule
    val server = StubServerRule()

    @Test
    fun consentOnTheFirstLaunchThenTheMainPage() {
        val first = AppRunner()
        first.launch()
        assertTrue(first.texts().contains("同意并继续"))

        first.step("tap 不同意")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("需要您的同意后才可继续使用"))
        assertEquals("SplashActivity", first.activity?.javaClass?.simpleName)
        assertTrue(first.texts().contains("同意并继续"))

        first.step("tap 同意并继续")
        first.settle(6000)
        assertEquals("MainActivity", first.activity?.javaClass?.simpleName)
        // no city is saved yet: the weather tab hands over to the city manager
        assertTrue(first.texts().contains("我的城市"))

        // A fresh AppRunner sees the consent stored by the first one, so the consent button's text
        // must be absent this time.
        val second = AppRunner()
        second.launch()
        assertFalse(second.texts().contains("同意并继续"))
        second.settle(6000)
        assertEquals("MainActivity", second.activity?.javaClass?.simpleName)
    }

    @Test
    fun backOnTheMainPageToastsFirstThenAsksBeforeLeaving() {
        val runner = launchApp()

        runner.step("back")
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(runner.activity!!.isFinishing)

        runner.step("back")
        assertTrue(runner.texts().containsAll(listOf("退出", "再看看")))
        runner.step("tap 再看看")
        assertFalse(runner.texts().contains("再看看"))
        assertEquals("MainActivity", runner.activity?.javaClass?.simpleName)
    }
}
