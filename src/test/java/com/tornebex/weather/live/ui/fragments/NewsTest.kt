/*
 * Robolectric tests drive the weather page's news pager against the StubServerRule server, and
 * compare what each list shows with what the same server returns when its endpoints are read
 * directly over HTTP. openFirstNewsTab builds an activity holding a WeatherFragment, waits for the
 * news pager to have one page per server tag, and finds the first tag's TTNewsChildFragment
 * through the pager's fragment tag. Each test then pages, pulls, fails a request or recreates the
 * activity through that fragment, using titles and serverTitles as the two sides of every
 * comparison. Each load is waited for with awaitMain before anything is asserted.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.weather.store.AppPrefs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tornebex.weather.live.R
import com.tornebex.weather.live.StubServerRule
import com.tornebex.weather.live.awaitMain
import com.tornebex.weather.live.hangzhou
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.resetRepeatGuards
import com.tornebex.weather.live.ui.activities.WebActivity
import com.tornebex.weather.live.ui.adapter.TTNewsAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URL
import java.time.Duration

/** The news strip under a city's weather: tags from the server, a list per tag paging through its news. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    /**
     * The rule's baseUrl is where serverTitles and the tag list are read from, and it is the value
     * that aFailedRequestLeavesTheNextPullWorking puts back into api.base.
     */
    @get:Rule
    val server = StubServerRule()

    @Test
    fun newsTabListsTheServersItemsOfItsTypeAndTheSecondPageFollowsTheFirst() {
        val tab = openFirstNewsTab()
        // Page numbers start at 0, so the first load must equal exactly page 0 of the tab's type.
        assertEquals(serverTitles(tab.type, 0), titles(tab.page))

        tab.layout().autoLoadMore()
        // Waiting until the list grows past page 0 makes sure the second page has been appended
        // before the full comparison runs.
        awaitMain { titles(tab.page).size > serverTitles(tab.type, 0).size }
        assertEquals(serverTitles(tab.type, 0) + serverTitles(tab.type, 1), titles(tab.page))
    }

    @Test
    fun pullStartsAgainFromTheFirstPageLastPageStopsPagingAndTappedItemOpensItsUrl() {
        resetRepeatGuards()
        val tab = openFirstNewsTab()
        val first = serverTitles(tab.type, 0)
        val second = serverTitles(tab.type, 1)

        // The pull runs before any paging, so the list already holds only page 0 before load-more
        // is tried.
        pull(tab)
        assertEquals(first, titles(tab.page))
        tab.layout().autoLoadMore()
        awaitMain { titles(tab.page) == first + second }
        // After page 1 has arrived, autoLoadMore returning false shows that the layout has stopped
        // paging.
        assertFalse("a short page is the last", tab.layout().autoLoadMore())
        pull(tab)
        // Even after paging stopped, a pull still brings the list back to page 0 alone.
        assertEquals(first, titles(tab.page))

        resetRepeatGuards()
        val rv = tab.page.requireView().findViewById<RecyclerView>(R.id.ttNewsChild_rv)
        // The item is read from the adapter's data at position 1, and its url is what the launched
        // intent must carry.
        val item = adapter(tab.page).data[1] as TTNewsResponse
        // findViewHolderForAdapterPosition returns null until the row is laid out and bound, so
        // the click waits for it.
        awaitMain { rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric's shadow application records started intents, and nextStartedActivity
        // returns the one the click launched.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals(item.url, started.getStringExtra(WebActivity.WEB_URL))
        assertEquals(WebActivity.TITLE_TTNEWS, started.getStringExtra(WebActivity.WEB_TITLE))
    }

    @Test
    fun aFailedRequestLeavesTheNextPullWorking() {
        val tab = openFirstNewsTab()
        // Binding to port 0 picks a free port, and `use` closes the socket at once, so requests to
        // that port are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("api.base", "http://127.0.0.1:$closedPort/")
        tab.page.onScrollTopWithRefresh()
        // 20 rounds of a 20 ms real sleep plus 100 ms of looper time give the failing request time
        // to fail and report back on the main thread.
        repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // With api.base restored, the pull must load page 0 again, which shows that the failure
        // left the list able to refresh.
        System.setProperty("api.base", server.baseUrl())
        pull(tab)
        assertEquals(serverTitles(tab.type, 0), titles(tab.page))
    }

    @Test
    fun aListTheSystemRecreatesKeepsItsType() {
        // Only the first tag's type is needed; the fragment is created on its own, outside the
        // weather page.
        val type = server("toutiao/tags").getJSONObject(0).getString("type")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val first = TTNewsChildFragment.newInstance(type)
        // The "news" tag is how the rebuilt fragment is found after recreate.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, first, "news").commitNow()
        awaitMain { titles(first).isNotEmpty() }

        // Recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragment without calling newInstance, so its type can only come from the state the
        // fragment kept.
        controller.recreate()
        val page = controller.get().supportFragmentManager.findFragmentByTag("news") as TTNewsChildFragment
        awaitMain { titles(page).isNotEmpty() }
        assertEquals(serverTitles(type, 0), titles(page))
    }

    /**
     * layout() looks the view up on every call, so it always reads the fragment's current view.
     */
    private class Tab(val type: String, val page: TTNewsChildFragment) {
        fun layout(): SmartRefreshLayout = page.requireView().findViewById(R.id.ttNewsChild_refreshLayout)
    }

    /** A weather page for Hangzhou, its news strip showing the server's tags, and the first tag's list loaded. */
    private fun openFirstNewsTab(): Tab {
        // Clearing curLocation and putting Hangzhou in the city history decides which city the
        // weather page shows.
        AppPrefs.curLocation = null
        AppPrefs.updateCityHistory(hangzhou)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val weatherFragment = WeatherFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, weatherFragment).commitNow()

        // The tags are read straight from the server, so their count and names are the expected
        // pager size and strip labels.
        val tags = server("toutiao/tags").let { data -> (0 until data.length()).map { data.getJSONObject(it) } }
        lateinit var child: WeatherChildFragment
        // The wait ends only when the weather fragment has a current child page and that page's
        // news pager has exactly one item per tag.
        awaitMain {
            weatherFragment.getCurChildFragment()?.also { child = it } != null &&
                child.view?.findViewById<ViewPager2>(R.id.weatherChild_newsVp)?.adapter?.itemCount == tags.size
        }
        val strip = child.requireView().findViewById<android.view.ViewGroup>(R.id.weatherChild_indicatorNews)
        // textsUnder collects every TextView depth-first, so the strip must show the tag names in
        // server order with no other text.
        assertEquals(tags.map { it.getString("name") }, textsUnder(strip))

        val pager = child.requireView().findViewById<ViewPager2>(R.id.weatherChild_newsVp)
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id in the owning
        // fragment manager, which here is the child page's.
        val tag = "f" + pager.adapter!!.getItemId(0)
        awaitMain {
            (child.childFragmentManager.findFragmentByTag(tag) as? TTNewsChildFragment)?.let { titles(it).isNotEmpty() } == true
        }
        return Tab(tags[0].getString("type"), child.childFragmentManager.findFragmentByTag(tag) as TTNewsChildFragment)
    }

    /** Pulls the list as the weather page's refresh does, and waits for a fresh list. */
    private fun pull(tab: Tab) {
        // The first item is kept by reference, not by value.
        val before = adapter(tab.page).data.first()
        tab.page.onScrollTopWithRefresh()
        // The `!==` check is on identity, so a reload that returns equal content still ends the
        // wait, because the fresh list holds new objects.
        awaitMain { adapter(tab.page).data.first() !== before }
    }

    private fun adapter(page: TTNewsChildFragment) =
        page.requireView().findViewById<RecyclerView>(R.id.ttNewsChild_rv).adapter as TTNewsAdapter

    private fun textsUnder(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsUnder(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Titles of the news rows (not ad slots) in the tab's list. */
    private fun titles(page: TTNewsChildFragment): List<String> {
        // Returning an empty list before the view exists lets awaitMain conditions be checked
        // while the fragment is still being created.
        if (page.view == null) return emptyList()
        // Only items of type 1 or 2 are counted as news rows; items of any other type are left
        // out.
        return adapter(page).data.map { it as TTNewsResponse }.filter { it.itemType == 1 || it.itemType == 2 }.map { it.title }
    }

    private fun serverTitles(type: String, page: Int): List<String> {
        // This reads the same page the app requests, with the same type and a page index starting
        // at 0.
        val data = server("toutiao/news?type=$type&page=$page")
        return (0 until data.length()).map { data.getJSONObject(it).getString("title") }
    }

    /**
     * The whole response body is parsed, and only its "data" array is returned.
     */
    private fun server(path: String) =
        JSONObject(URL(server.baseUrl() + path).readText()).getJSONArray("data")

}
