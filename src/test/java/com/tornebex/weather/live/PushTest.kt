/*
 * These Robolectric tests launch the app through AppRunner against the stub server rule and
 * deliver push messages through the push agent. They send the resulting notifications' content
 * intents and check which activity, page or list row comes up. Another test waits for the app to
 * ask for WidgetService and runs it by hand. It then compares the permanent notification and a big
 * home-screen widget with the temperature on the weather page. Before each test, setUp clears the
 * push agent's singleton field and the repeat guards, because both are statics that outlast a
 * test.
 */
package com.tornebex.weather.live

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.notify.WEATHER_NOTIFY_ID
import com.tornebex.weather.live.ui.activities.MainActivity
import com.tornebex.weather.live.ui.activities.WebActivity
import com.tornebex.weather.live.ui.fragments.MainFragment
import com.tornebex.weather.live.ui.fragments.WeatherFragment
import com.tornebex.weather.live.ui.widgets.WidgetBigProvider
import com.tornebex.weather.live.ui.widgets.WidgetService
import com.umeng.message.PushAgent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Push messages, the permanent weather notification and the home-screen widget. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppRunner.SCREEN)
class PushTest {

    @get:Rule
    val server = StubServerRule()
    /**
     * Both are getters, so every use reads the current test's application and its notification
     * manager shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        // the stand-in's singleton would keep the application of an earlier test in this sandbox
        PushAgent::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Without this, the navigation and click guards could drop this test's taps and
        // navigations as repeats of an earlier test's.
        resetRepeatGuards()
    }

    @Test
    fun tappedWebPushOpensItsPageAndAlertPushTheAlertPage() {
        val runner = launchApp()

        // a web push (category 10025, code 0): the main page comes up, then the web page over it
        PushAgent.getInstance(app).deliver(JSONObject(
            """{"body":{"title":"冬季出行指南","text":"点击查看"},
               "extra":{"category":"10025","code":"0","href":"http://news.example/guide"}}"""
        ))
        // settle runs the looper in small ticks and starts the activities the app asked for, so
        // the notification and the pages it opens exist before the checks.
        runner.settle(200)
        // single() fails unless exactly one notification is on the push channel.
        notifications.allNotifications.single { it.channelId == "notify_push_id" }.contentIntent.send()
        runner.settle(1000)
        assertEquals(WebActivity::class.java, runner.activity!!.javaClass)
        assertEquals("http://news.example/guide", runner.activity!!.intent.getStringExtra(WebActivity.WEB_URL))
        // Going back from the web page must land on the main page that was started under it.
        runner.back()
        runner.settle(500)
        assertEquals(MainActivity::class.java, runner.activity!!.javaClass)
        // Cleared so that the single() lookup after the second push finds only the alert's
        // notification.
        app.getSystemService(NotificationManager::class.java).cancelAll()

        PushAgent.getInstance(app).deliver(JSONObject(
            """{"display_type":"notification",
               "body":{"title":"杭州市发布暴雨蓝色预警","text":"预计未来12小时降雨量将达50毫米以上","after_open":"go_app"},
               "extra":{"category":"10020","code":"0202","timestamp":"1765850400"}}"""
        ))
        runner.settle(200)
        val notification = notifications.allNotifications.single { it.channelId == "notify_push_id" }
        // The alert notification uses a custom layout, and its title view must carry the push's
        // title.
        assertEquals("杭州市发布暴雨蓝色预警", text(notification.contentView, R.id.notifyPush_tvTitle))

        notification.contentIntent.send()
        // A longer settle, because the main page has to come up and then navigate to the warning
        // page.
        runner.settle(3000)

        val main = runner.activity as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.main_fragment_host) as NavHostFragment
        // The alert push must end on the warning destination of the main page's nav graph.
        assertEquals(R.id.warningFragment, host.navController.currentDestination?.id)
        // the code's leading zero kept: "02" is a rain alert, shown on the rain page
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .any { it is com.tornebex.weather.live.ui.fragments.WarningRainFragment })
        // texts() gathers the visible texts of every window, so the title and body must be on
        // screen, not only in the notification.
        assertTrue(runner.texts().contains("杭州市发布暴雨蓝色预警"))
        assertTrue(runner.texts().contains("预计未来12小时降雨量将达50毫米以上"))
    }

    @Test
    fun tappedNewsPushIsTheThirdNewsRowOfTheOpenMainPageAndOpensItsArticle() {
        val runner = launchApp()
        // Captured before the tap so the test can check that the open main page is reused.
        val main = runner.activity

        PushAgent.getInstance(app).deliver(JSONObject(
            """{"body":{"title":"寒潮将至 多地降温超10度","text":"气象台发布寒潮预警"},
               "extra":{"category":"10023","code":"0","href":"http://news.example/push/1"}}"""
        ))
        runner.settle(200)
        notifications.allNotifications.single { it.channelId == "notify_push_id" }.contentIntent.send()

        var row: android.view.View? = null
        // The list fills and scrolls after the tap, so each try settles another 100 ms, looks up
        // the third row (adapter position 2) of the shown news list and compares its title with
        // the push's title.
        awaitMain {
            runner.settle(100)
            row = newsList(runner)?.findViewHolderForAdapterPosition(2)?.itemView
            row?.findViewById<TextView>(R.id.ttnewsPush_tvTitle)?.text == "寒潮将至 多地降温超10度"
        }
        assertSame("the open main page, not a new one", main, runner.activity)
        assertTrue("scrolled into view", row!!.getGlobalVisibleRect(android.graphics.Rect()))
        row!!.performClick()
        runner.settle(500)
        assertEquals(WebActivity::class.java, runner.activity!!.javaClass)
        assertEquals("http://news.example/push/1", runner.activity!!.intent.getStringExtra(WebActivity.WEB_URL))
    }

    @Test
    fun weatherNotificationAndWidgetShowTheCurrentCitysWeather() {
        val runner = launchApp()
        var started: Intent? = null
        // Robolectric records started services without running them. Each try drains that queue
        // and keeps the first WidgetService intent it finds.
        awaitMain {
            runner.settle(100)
            started = started ?: generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == WidgetService::class.java.name }
            started != null
        }
        // The weather page's current temperature is the value that the notification and the widget
        // must both show.
        val pageTemperature = runner.activity!!.findViewById<TextView>(R.id.weatherChild_tvTem).text.toString()
        // The service is built with the intent the app sent. After create and startCommand, the
        // permanent notification must be posted.
        val service = Robolectric.buildService(WidgetService::class.java, started).create().startCommand(0, 1).get()

        val notice = notifications.getNotification(WEATHER_NOTIFY_ID)
        assertTrue(text(notice.contentView, R.id.notify_tvLocation).contains("上城区"))
        assertEquals(pageTemperature, text(notice.contentView, R.id.notify_tvCurTem))

        val manager = AppWidgetManager.getInstance(app)
        // Installed before the widget is created, so updates the provider sends for all its
        // widgets reach the new widget id.
        serveWidgetUpdates(manager)
        val widget = shadowOf(manager).createWidget(WidgetBigProvider::class.java, R.layout.widget_weather_big)
        // The widget's texts are filled only after its data arrives, so the test waits until the
        // temperature is non-empty.
        awaitMain { shadowOf(manager).getViewFor(widget).findViewById<TextView>(R.id.widget_tem).text.isNotEmpty() }
        val shown = shadowOf(manager).getViewFor(widget)
        assertEquals(pageTemperature, shown.findViewById<TextView>(R.id.widget_tem).text.toString())
        assertTrue(shown.findViewById<TextView>(R.id.widget_weather).text.contains("上城区"))
        // today's low / high, as the notification's high/low (the server's daily list begins with yesterday)
        val (high, low) = text(notice.contentView, R.id.notify_tvDailyTem).split("/").map { it.removeSuffix("°") }
        // The notification shows high/low with degree signs, and the widget shows low / high
        // without them. For example, "12°/3°" splits into high 12 and low 3, so the widget must
        // read "3 / 12".
        assertEquals("$low / $high", shown.findViewById<TextView>(R.id.widget_tem_tip).text.toString())

        // the service redraws the widget on every minute tick
        val drawn = widgetUpdates
        // On the minute tick the service must redraw the widget, which the proxy counts in
        // widgetUpdates.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        awaitMain { widgetUpdates > drawn }
        // The service was built by hand, so the test destroys it by hand.
        service.onDestroy()
    }

    /** The shown news tab's list on the current city's weather page. */
    private fun newsList(runner: AppRunner): RecyclerView? {
        // Each lookup returns null at any step that is not ready yet, so awaitMain can keep
        // retrying.
        val host = (runner.activity as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.main_fragment_host) ?: return null
        val child = (host.childFragmentManager.primaryNavigationFragment as? MainFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<WeatherFragment>()?.firstOrNull()?.takeIf { it.view != null }?.getCurChildFragment() ?: return null
        val pager = child.view?.findViewById<ViewPager2>(R.id.weatherChild_newsVp)?.takeIf { it.adapter != null } ?: return null
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so this
        // finds the fragment of the tab on screen.
        val tab = child.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))
        return tab?.view?.findViewById(R.id.ttNewsChild_rv)
    }

    /**
     * Counts the provider-wide updates applied by the proxy that serveWidgetUpdates installs.
     */
    private var widgetUpdates = 0

    /**
     * Robolectric's AppWidgetManager has no system service, so an update by provider is dropped; this one
     * applies it to the provider's widgets, as the system does, and counts the updates.
     */
    private fun serveWidgetUpdates(manager: AppWidgetManager) {
        // An internal framework interface is reached by name. The proxy returns null for every
        // call and acts only on updateAppWidgetProvider, whose first two arguments are the
        // provider and the views.
        val serviceClass = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        val service = Proxy.newProxyInstance(serviceClass.classLoader, arrayOf(serviceClass)) { _, method, args ->
            if (method.name == "updateAppWidgetProvider") {
                val provider = args[0] as android.content.ComponentName
                manager.updateAppWidget(manager.getAppWidgetIds(provider), args[1] as RemoteViews)
                widgetUpdates++
            }
            null
        }
        // Swaps the manager's private mService field by reflection so that its provider-wide
        // updates reach the proxy.
        AppWidgetManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(manager, service)
    }

    /**
     * Applies the RemoteViews into a throwaway FrameLayout and reads the text of one TextView.
     */
    private fun text(views: RemoteViews, id: Int): String =
        views.apply(app, FrameLayout(app)).findViewById<TextView>(id).text.toString()
}
