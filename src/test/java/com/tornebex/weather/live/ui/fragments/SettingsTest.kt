/*
 * Robolectric tests start MainActivity and move through its nav graph directly. They tap views of
 * the current destination and then check AppPrefs, the user info the stub server has stored, and
 * the dialogs and toasts shown. setUp fixes Beijing as the current location, Hangzhou in the city
 * history and package version code 100 before the activity starts. tap and tapView reset the
 * repeat guards, click, and then advance the main looper, by 600 ms by default. page() is the nav
 * host's primary navigation fragment, so every helper acts on whichever destination is current.
 * awaitTrue keeps the looper moving with real sleeps, for up to 15 seconds, until a network result
 * arrives.
 */
package com.tornebex.weather.live.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.weather.store.AppPrefs
import app.weather.store.WeatherFormatter
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.weather.live.R
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.domain.request.UserViewModel
import com.tornebex.weather.live.resetRepeatGuards
import com.tornebex.weather.live.ui.activities.MainActivity
import com.tornebex.weather.live.ui.view.timepicker.TimePickerDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The settings pages on the main activity's nav graph: units, the push schedule and the update check. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val server = StubServerRule()
    private lateinit var activity: MainActivity
    /**
     * The getter looks the nav host up on each access, so it always reads the current activity's
     * controller.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_host) as NavHostFragment).navController

    /**
     * Beijing's sid 101 is the value the push test later expects the server to hold as the push
     * city.
     */
    private val beijing = LocationResponse(sid = 101, city = "北京市", province = "北京市", location = 0, latitude = 39.9, longitude = 116.4)
    private val hangzhou = LocationResponse(sid = 105, city = "杭州市", province = "浙江省", latitude = 30.27, longitude = 120.15)

    @Before
    fun setUp() {
        AppPrefs.curLocation = beijing
        AppPrefs.updateCityHistory(hangzhou)
        // With version code 100 the app starts out equal to the server's release, and a test must
        // lower it to see the update dialog.
        setVersionCode(100)
        resetRepeatGuards()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A 5 second idle lets the activity's startup work settle before any navigation.
        idle(Duration.ofSeconds(5))
    }

    @Test
    fun fahrenheitOnTheUnitPageTurnsTemperaturesToFahrenheit() {
        // In Celsius, 20.0 formats as "20°". After the switch it becomes 20 × 9/5 + 32 = 68, shown
        // as "68°F".
        assertEquals("20°", WeatherFormatter.formatTemperature(20.0))
        val page = open(R.id.unitFragment) as UnitFragment

        tap(R.id.unit_scvTemF)
        back()

        assertEquals("TEM_F", AppPrefs.companyTem)
        // Leaving the page must also set the shared view model's updateTemUnit flag.
        assertEquals(true, page.sharedViewModel.updateTemUnit.value)
        assertEquals("68°F", WeatherFormatter.formatTemperature(20.0))
    }

    /** Switches, both time pickers (their hour folding) and the city dialog; the server has it all after leaving. */
    @Test
    fun pushScheduleIsKeptAndReachesTheServerOnLeaving() {
        AppPrefs.pushSwitch = true
        AppPrefs.pushAmSwitch = true
        AppPrefs.pushPmSwitch = true
        AppPrefs.pushAmTime = "07:30"
        AppPrefs.pushPmTime = "19:30"
        AppPrefs.pushCity = hangzhou
        open(R.id.settingFragment)
        tap(R.id.setting_scvPush)
        assertEquals(R.id.pushFragment, nav.currentDestination?.id)

        // Turning the master push switch off clears both the AM and PM checkboxes and all three
        // push prefs.
        tap(R.id.push_ck)
        assertFalse(checked(R.id.push_ckAm) || checked(R.id.push_ckPm))
        assertFalse(AppPrefs.pushSwitch || AppPrefs.pushAmSwitch || AppPrefs.pushPmSwitch)
        tap(R.id.push_ckAm)
        assertTrue(AppPrefs.pushAmSwitch)

        // The AM row folds afternoon hours: 15:05 is saved as "03:05", that is 15 − 12. The PM row
        // lifts morning hours: 8:00 is saved as "20:00", that is 8 + 12.
        pickTime(R.id.push_tvAmTime, 15, 5)
        pickTime(R.id.push_tvPmTime, 8, 0)
        assertEquals("03:05", AppPrefs.pushAmTime)
        assertEquals("20:00", AppPrefs.pushPmTime)
        // The row's text must show the folded time, not the time picked in the dialog.
        assertEquals("03:05", text(page().requireView(), R.id.push_tvAmTime))

        // the saved city's row is checked: tapping it unchecks it, and OK then saves no city
        tap(R.id.push_scvChooseCity)
        assertTrue(cityRow("杭州市").findViewById<CheckBox>(R.id.city_check).isChecked)
        tapView(cityRow("杭州市"))
        assertFalse(cityRow("杭州市").findViewById<CheckBox>(R.id.city_check).isChecked)
        tapView(dialogView(R.id.btn_ok))
        assertNull(AppPrefs.pushCity)

        // Because the previous OK cleared the saved city, the dialog now opens with no row
        // checked, and Beijing is chosen alone.
        tap(R.id.push_scvChooseCity)
        tapView(cityRow("北京市"))
        tapView(dialogView(R.id.btn_ok))
        assertEquals(101, AppPrefs.pushCity?.sid)

        back()
        var push: JSONObject? = null
        var asking = false
        // The `asking` flag keeps only one userInfo request in flight. A new request is sent only
        // after the previous answer arrives without am_time, so the loop retries until the upload
        // has reached the server.
        awaitTrue {
            if (!asking && push?.has("am_time") != true) {
                asking = true
                UserViewModel().userInfo { result: ResultResponse ->
                    push = result.data?.let { JSONObject(it).optJSONObject("push") }
                    asking = false
                }
            }
            push?.has("am_time") == true
        }
        val saved = push!!
        assertEquals("03:05", saved.getString("am_time"))
        assertEquals("20:00", saved.getString("pm_time"))
        // am_open is 1 because the AM switch was turned back on. pm_open is 0 because the PM
        // switch stayed off after the master switch cleared it.
        assertEquals(1, saved.getInt("am_open"))
        assertEquals(0, saved.getInt("pm_open"))
        val cities = saved.getJSONArray("cities")
        // Only Beijing is sent, because Hangzhou was unchecked before Beijing was chosen.
        assertEquals(1, cities.length())
        assertEquals(101, cities.getJSONObject(0).getInt("sid"))
    }

    /** The server releases version code 100: an equal app is told it is current, an older one gets the dialog. */
    @Test
    fun updateRowSaysLatestForTheReleasedVersionAndOffersANewerOne() {
        open(R.id.settingFragment)
        // The toast count taken before the tap makes only a newly shown toast end the wait.
        val toasts = ShadowToast.shownToastCount()

        tap(R.id.setting_scvUpdate)
        awaitTrue { ShadowToast.shownToastCount() > toasts }
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(updateDialog())

        // Version code 99 is below the released 100, so the same tap must now bring up the update
        // dialog.
        setVersionCode(99)
        tap(R.id.setting_scvUpdate)
        awaitTrue { updateDialog() != null }
        assertEquals("V1.0.0", text(updateDialog()!!.window!!.decorView, R.id.tv_version))
    }

    private fun setVersionCode(code: Int) {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's shadow package manager exposes the package info the app reads, so changing
        // its longVersionCode changes the version the update check sees.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = code.toLong()
    }

    private fun open(destination: Int): Fragment {
        nav.navigate(destination)
        idle()
        return page()
    }

    private fun back() {
        nav.popBackStack()
        idle()
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the destination currently
     * shown.
     */
    private fun page(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment_host)!!.childFragmentManager.primaryNavigationFragment!!

    private fun tap(id: Int) = tapView(page().requireView().findViewById(id))

    private fun tapView(view: View) {
        // The guards are reset before every click so that quick successive taps in a test are not
        // ignored.
        resetRepeatGuards()
        view.performClick()
        idle()
    }

    private fun checked(id: Int) = page().requireView().findViewById<CheckBox>(id).isChecked

    /** Taps the time row, sets the picker that opened to [hour]:[minute] and presses OK. */
    private fun pickTime(row: Int, hour: Int, minute: Int) {
        tap(row)
        // The picker is looked up by its "timePicker" tag in the activity's fragment manager, and
        // the test fails at once if no picker opened.
        val picker = activity.supportFragmentManager.findFragmentByTag("timePicker") as TimePickerDialog?
        assertNotNull("no time picker opened", picker)
        val dialog = picker!!.dialog as AlertDialog
        // `single()` requires exactly one TimePicker in the dialog's view tree.
        views(dialog.window!!.decorView).filterIsInstance<TimePicker>().single().apply {
            this.hour = hour
            this.minute = minute
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * ShadowDialog returns the most recently created dialog, and the check makes sure it is still
     * showing.
     */
    private fun cityDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun dialogView(id: Int): View = cityDialog().findViewById(id)

    private fun cityRow(name: String): View {
        val rows = cityDialog().findViewById<ViewGroup>(R.id.city_content)
        // `single` fails when no row, or more than one row, has that city name.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { text(it, R.id.city_name) == name }
    }

    /**
     * The update dialog is the first showing DialogFragment dialog whose window contains
     * tv_version; the result is null when there is none.
     */
    private fun updateDialog(): Dialog? = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog }
        .firstOrNull { it.isShowing && it.window?.decorView?.findViewById<View>(R.id.tv_version) != null }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * The list is the root followed by all its descendants, depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Each round advances the looper by 100 ms and sleeps 20 ms of real time, so both
        // main-thread work and background network threads can make progress.
        while (!done() && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // done() is checked once more, so a timeout fails with the message given here.
        assertTrue("not done in time", done())
    }

    /** Runs the main looper, its clock past the pages' repeat-click guard. */
    private fun idle(time: Duration = Duration.ofMillis(600)) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }
}
