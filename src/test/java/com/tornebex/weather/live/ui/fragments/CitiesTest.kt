package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.weather.store.AppPrefs
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.domain.request.CitySearchViewModel
import com.tornebex.weather.live.ui.adapter.CityManagerAdapter
import com.welsalix.fly.integration.ViewModelProviderFactory
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import androidx.lifecycle.ViewModelProvider
import java.time.Duration

/** The city manager and city search pages, on the app's nav graph and the stub server. */
@RunWith(RobolectricTestRunner::class)
class CitiesTest {

    private lateinit var server: StubServer
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("api.base", server.baseUrl())
        val activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        nav.graph = nav.navInflater.inflate(R.navigation.nav_main).apply { setStartDestination(R.id.unitFragment) }
        idle()
    }

    @After
    fun tearDown() {
        System.clearProperty("api.base")
        server.stop()
    }

    @Test
    fun blankTextAndARepeatOfTheLastTextSendNoSearch() {
        AppPrefs.curLocation = city(101, "北京市", "北京市", location = 0)
        open(R.id.citySearchFragment)
        var answers = 0
        ViewModelProvider(page(), ViewModelProviderFactory())[CitySearchViewModel::class.java]
            .citySearchLiveData.observeForever { answers++ }
        val start = answers

        type("   ")
        settle()
        assertEquals(start, answers)

        type("杭州")
        awaitTrue { answers == start + 1 }
        type(" 杭州 ")
        settle()
        assertEquals(start + 1, answers)
    }

    private fun city(sid: Int, name: String, province: String, location: Int = 1) =
        LocationResponse(city = name, province = province, sid = sid, location = location, country = "中国")

    private fun selectedSid(): Int? = page().let { (it as com.tornebex.weather.live.ui.base.BaseFragment) }
        .sharedViewModel.updateSelectCity.value?.locationResponse?.sid

    private fun open(destination: Int) {
        nav.navigate(destination)
        idle()
    }

    private fun page(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(id: Int) {
        page().requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun type(text: String) {
        page().requireView().findViewById<EditText>(R.id.citySearch_etSearch).setText(text)
        idle()
    }

    private fun deleteRow(position: Int) {
        val rows = page().requireView().findViewById<RecyclerView>(R.id.cityManager_rv)
        awaitTrue {
            (rows.adapter as CityManagerAdapter).data.size > position && rows.findViewHolderForAdapterPosition(position) != null
        }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cityManager_ivDelete).performClick()
        idle()
    }

    private fun dialog(): android.app.Dialog? = host.requireActivity().supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()?.dialog

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /** Lets a search that should not run have the time to answer if it ran. */
    private fun settle() {
        repeat(25) { Thread.sleep(20); idle() }
    }

    /** Runs the main looper past the search's 500 ms pause and the pages' repeat-click guard. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
