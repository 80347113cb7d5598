/*
 * Runs MainActivity with its nav host against a stub server and walks the city manager and city
 * search pages. The tests cover searching and adding a city, skipping blank and repeated queries,
 * the five-city limit, deletion with its confirm dialog and last-city rule, and location results.
 * The shared state is AppPrefs' city history and current location. setUp empties the history and
 * each test seeds it before start(), because the main page reads it as it loads. The tap, open and
 * type helpers clear repeat guards and/or advance the main looper 600 ms. awaitTrue sleeps and
 * idles in turns until its condition holds or 15 s pass, since server replies arrive on other
 * threads.
 */
package com.tornebex.weather.live.ui.fragments

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.weather.store.AppPrefs
import com.tornebex.weather.live.R
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.domain.request.CitySearchViewModel
import com.tornebex.weather.live.resetRepeatGuards
import com.tornebex.weather.live.ui.activities.MainActivity
import com.tornebex.weather.live.ui.adapter.CityManagerAdapter
import com.tornebex.weather.live.ui.adapter.CitySearchAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.LocationHelper
import com.welsalix.fly.integration.ViewModelProviderFactory
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The city manager and city search pages, in the main activity's nav host, on the stub server. */
@RunWith(RobolectricTestRunner::class)
class CitiesTest {

    /**
     * The rule provides the stub server for each test.
     */
    @get:Rule
    val server = StubServerRule()
    /**
     * Nullable so tearDown does nothing for a test that never called start().
     */
    private var activity: ActivityController<MainActivity>? = null
    private lateinit var host: NavHostFragment
    /**
     * A getter, because host is only assigned in start().
     */
    private val nav: NavController get() = host.navController

    private val beijing = city(101, "北京市", "北京市")
    private val hangzhou = city(105, "杭州市", "浙江省")

    @Before
    fun setUp() {
        // Passes false for every stored city so each test starts from only the cities it seeds;
        // the exact history lists asserted later depend on this.
        AppPrefs.cityHistory.forEach { AppPrefs.updateCityHistory(it, false) }
        resetRepeatGuards()
    }

    @After
    fun tearDown() {
        // The safe calls skip teardown when no activity was started.
        activity?.pause()?.stop()?.destroy()
    }

    @Test
    fun searchingByTextListsTheServersMatchesAndPickingOneAddsIt() {
        // With no current location, the weather pager holds only the stored cities.
        AppPrefs.curLocation = null
        AppPrefs.updateCityHistory(beijing)
        start()
        // The main page loads its first city asynchronously; tapping before it has a location
        // would act on an empty page.
        awaitTrue { weatherPage()?.getCurChildFragment()?.locationResponse != null }

        tap(weatherPage()!!.requireView().findViewById(R.id.weather_viewAddWeather))
        assertEquals(R.id.cityManagerFragment, nav.currentDestination?.id)
        tap(R.id.cityManager_viewSearch)
        assertEquals(R.id.citySearchFragment, nav.currentDestination?.id)

        type("山东")
        val results = page().requireView().findViewById<RecyclerView>(R.id.citySearch_rvSearch)
        // Waiting for position 1 means both expected results have been bound.
        awaitTrue { results.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("济南市", "青岛市"), (results.adapter as CitySearchAdapter).data.map { it.locationResponse?.city })
        tap(results.findViewHolderForAdapterPosition(1)!!.itemView)

        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        // The history is kept newest first, so the picked city comes before the one seeded
        // earlier.
        assertEquals(listOf(117, 101), AppPrefs.cityHistory.map { it.sid })
        assertEquals(117, selected()?.locationResponse?.sid)
        assertEquals(0, selected()?.selectType)
        awaitTrue { weatherPage()?.getCurChildFragment()?.weatherResponse != null }
        // Two pages for the two stored cities, with the newly added one current.
        assertEquals(2, weatherPage()!!.requireView().findViewById<ViewPager2>(R.id.weather_vp).adapter!!.itemCount)
        assertEquals(117, weatherPage()!!.getCurChildFragment()!!.locationResponse!!.sid)

        open(R.id.cityManagerFragment)
        awaitTrue { managerRows().any { it.locationResponse?.sid == 117 } }
    }

    @Test
    fun blankTextAndARepeatOfTheLastTextSendNoSearch() {
        // A current location gives the app a city at startup even though the history is empty.
        AppPrefs.curLocation = city(101, "北京市", "北京市", location = 0)
        start()
        open(R.id.citySearchFragment)
        var answers = 0
        // observeForever counts every value posted regardless of lifecycle. LiveData also delivers
        // an already-set value on registration, so the baseline is read after observing.
        ViewModelProvider(page(), ViewModelProviderFactory())[CitySearchViewModel::class.java]
            .citySearchLiveData.observeForever { answers++ }
        val start = answers

        type("   ")
        settle()
        // Blank text must send nothing; settle gives a wrongly sent request time to answer.
        assertEquals(start, answers)

        type("杭州")
        awaitTrue { answers == start + 1 }
        // The padded text counts as a repeat of the last search and sends no new request.
        type(" 杭州 ")
        settle()
        assertEquals(start + 1, answers)
    }

    @Test
    fun addingIsRefusedAtFiveCities() {
        AppPrefs.curLocation = null
        (101..105).forEach { AppPrefs.updateCityHistory(city(it, "$it", "")) }
        start()
        open(R.id.cityManagerFragment)

        tap(R.id.cityManager_viewSearch)

        assertEquals(R.id.cityManagerFragment, nav.currentDestination?.id)
        assertEquals("最多只能添加5个城市", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingAsksThenRemovesButTheLastRealCityStays() {
        AppPrefs.curLocation = null
        AppPrefs.updateCityHistory(beijing)
        AppPrefs.updateCityHistory(hangzhou)
        start()
        open(R.id.cityManagerFragment)
        // Three rows: the first has no city (its sid maps to null), followed by the two stored
        // cities, newest first.
        awaitTrue { managerRows().size == 3 }

        deleteRow(1)
        val dialog = dialog()!!
        assertTrue(texts(dialog.window!!.decorView).contains("确定删除？"))
        // Before the confirm button is tapped, nothing has been removed.
        assertEquals(2, AppPrefs.cityHistory.size)
        resetRepeatGuards()
        dialog.findViewById<View>(R.id.confirm_tvEnsure).performClick()
        idle()

        assertEquals(listOf(101), AppPrefs.cityHistory.map { it.sid })
        // Row 1 was the newer city (105); the first row without a city stays.
        assertEquals(listOf(null, 101), managerRows().map { it.locationResponse?.sid })
        // After the deletion, the shared selection update carries the removed city 105 with
        // selectType 1.
        assertEquals(105, selected()?.locationResponse?.sid)
        assertEquals(1, selected()?.selectType)

        // Only one stored city remains, so the delete is refused with a toast and no confirm
        // dialog is shown.
        deleteRow(1)
        assertEquals("请至少保留一个城市", ShadowToast.getTextOfLatestToast())
        assertNull(dialog())
        assertEquals(listOf(101), AppPrefs.cityHistory.map { it.sid })
    }

    @Test
    fun aLocationFixBecomesTheFirstCity() {
        AppPrefs.curLocation = null
        AppPrefs.updateCityHistory(beijing)
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and the GPS provider's last known location is set,
        // so the helper can answer without a real provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.66
            longitude = 104.07
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        start()
        open(R.id.cityManagerFragment)
        val rows = page().requireView().findViewById<RecyclerView>(R.id.cityManager_rv)
        awaitTrue { rows.findViewHolderForAdapterPosition(0) != null }

        // Row 0 is the location row; tapping it requests the location and sets curLocation when
        // the answer arrives.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        awaitTrue { AppPrefs.curLocation != null }

        // location 0 marks the located city, while seeded cities default to 1; the latitude from
        // the GPS reading is kept as is.
        assertEquals(0, AppPrefs.curLocation!!.location)
        assertEquals(30.66, AppPrefs.curLocation!!.latitude, 1e-9)
        // named after the server's nearest city (cities.tsv, sid 108)
        assertEquals(listOf("四川省", "成都市", "锦江区", "510104"), AppPrefs.curLocation!!.run { listOf(province, city, district, adCode) })
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        assertEquals(0, selected()?.locationResponse?.location)
        assertEquals("锦江区", selected()?.locationResponse?.district)
        open(R.id.cityManagerFragment)
        awaitTrue { managerRows().size == 2 }
        // The located city is listed first, ahead of the stored city.
        assertEquals(listOf(0, 1), managerRows().map { it.locationResponse?.location })
        assertEquals("锦江区", managerRows()[0].locationResponse?.district)
    }

    @Test
    fun aSecondLocationRequestReplacesTheFirstSoOneFixArrives() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var fixes = 0
        val counter = object : LocationHelper.LocationCallback {
            override fun onPermissionGranted() {}
            override fun onPermissionDenied() {}
            override fun onLocationSuccess(locationResponse: LocationResponse?) { fixes++ }
            override fun onLocationError(errorCode: Int?) {}
        }

        // The second request on the same owner passes no callback; exactly one result must reach
        // the first request's counter.
        LocationHelper.instance.startLocation(owner, locationCallback = counter)
        LocationHelper.instance.startLocation(owner)
        awaitTrue { fixes > 0 }
        // About 500 ms of real time plus looper time, so a late second delivery would be counted
        // before the assert.
        repeat(10) { Thread.sleep(50); idle() }
        // Detaches the owner's callbacks before asserting.
        LocationHelper.unregisterCallback(owner)
        assertEquals(1, fixes)
    }

    /**
     * location defaults to 1, the value seeded cities use; country is fixed.
     */
    private fun city(sid: Int, name: String, province: String, location: Int = 1) =
        LocationResponse(city = name, province = province, sid = sid, location = location, country = "中国")

    /**
     * Reads the shared selection through the current page, which must be a BaseFragment or the
     * cast fails.
     */
    private fun selected() = (page() as BaseFragment).sharedViewModel.updateSelectCity.value

    /** Runs the app's main activity: its nav host starts on the main page, whose first tab is the weather. */
    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        host = activity!!.get().supportFragmentManager.findFragmentById(R.id.main_fragment_host) as NavHostFragment
        idle()
    }

    /**
     * Returns null until the main page is current and its weather fragment has a view.
     */
    private fun weatherPage(): WeatherFragment? = (page() as? MainFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<WeatherFragment>()?.firstOrNull()?.takeIf { it.view != null }

    /**
     * Navigates straight to a destination by id.
     */
    private fun open(destination: Int) {
        resetRepeatGuards()
        nav.navigate(destination)
        idle()
    }

    private fun page(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(id: Int) = tap(page().requireView().findViewById(id))

    private fun tap(view: View) {
        resetRepeatGuards()
        view.performClick()
        idle()
    }

    private fun type(text: String) {
        page().requireView().findViewById<EditText>(R.id.citySearch_etSearch).setText(text)
        idle()
    }

    private fun managerRows() = (page().requireView().findViewById<RecyclerView>(R.id.cityManager_rv).adapter as CityManagerAdapter).data

    /**
     * RecyclerView binds rows after layout, so the delete icon is only looked up once the row's
     * holder exists.
     */
    private fun deleteRow(position: Int) {
        val rows = page().requireView().findViewById<RecyclerView>(R.id.cityManager_rv)
        awaitTrue { rows.findViewHolderForAdapterPosition(position) != null }
        tap(rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.cityManager_ivDelete))
    }

    /**
     * The newest DialogFragment's dialog, or null when no dialog fragment is present.
     */
    private fun dialog(): android.app.Dialog? = host.requireActivity().supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()?.dialog

    /**
     * Collects text depth-first from every TextView, shown or hidden.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The "timed out" assert fails after 15 s. The real-time sleep lets server threads answer
     * between looper runs.
     */
    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /** Lets a search that should not run have the time to answer if it ran. */
    private fun settle() {
        // 25 rounds give 500 ms of real time and 25 × 600 ms of looper time.
        repeat(25) { Thread.sleep(20); idle() }
    }

    /** Runs the main looper past the search's 500 ms pause and the pages' repeat-click guard. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
