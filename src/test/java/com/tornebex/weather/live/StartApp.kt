package com.tornebex.weather.live

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.umeng.message.PushAgent
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start"): the stub server on a loopback port, the app from its launcher
 * activity, then the steps of the file named by `-Dsteps`, a screenshot and the visible texts after each.
 * Its name does not end in Test, so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppRunner.SCREEN)
class StartApp {
    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("api.base", server.baseUrl())
        try {
            val runner = AppRunner(File("target/shots"))
            runner.launch()
            System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }
                ?.forEach { runner.step(it) }
        } finally {
            System.clearProperty("api.base")
            server.stop()
        }
    }
}

/**
 * Runs the app the way a device would: started activities are created and shown, finished ones
 * leave, permission requests are answered "allow", toasts are printed. The main looper's clock
 * runs four times as fast as the wall clock.
 */
class AppRunner(private val shotDir: File? = null) {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private var toastCount = ShadowToast.shownToastCount()
    private var answered: ShadowActivity.PermissionsRequest? = null
    private var stepCount = 0

    init {
        resetRepeatGuards()
    }

    val activity: Activity? get() = controllers.lastOrNull()?.get()

    fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity")
        start(intent)
        after("launch")
    }

    /**
     * One line of a steps file: `tap <id name or text>`, `scroll <id name or text>` (scrolls it on screen),
     * `type <id name> <text>`, `back`, `wait <ms>`, `shot <name>`,
     * `push <message JSON>` (the push service delivers it), `notification <text>` (taps the newest notification
     * whose ticker or title holds the text).
     */
    fun step(line: String) {
        if (line.isBlank() || line.trim().startsWith("#")) return
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        val rest = line.trim().substringAfter(' ').trim()
        when (words[0]) {
            "tap" -> tap(rest)
            "scroll" -> find(rest, offScreen = true)
                .let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
            "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" })
            "back" -> back()
            "wait" -> settle(words[1].toLong())
            "shot" -> { shot(words[1]); return }
            "push" -> PushAgent.getInstance(app).deliver(JSONObject(rest))
            "notification" -> tapNotification(rest)
            else -> error("unknown step: $line")
        }
        after(line.trim())
    }

    private fun after(step: String) {
        settle(STEP_MS)
        println("== ${++stepCount}. $step -> ${activity?.javaClass?.simpleName}")
        println(texts().joinToString(" | "))
        shot("%02d-%s".format(stepCount, step.substringBefore(' ')))
    }

    fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(TICK_MS))
            follow()
            Thread.sleep(TICK_MS / 4)
            left -= TICK_MS
        }
        looper.idle()
        follow()
    }

    private fun follow() {
        activity?.let { top ->
            val request = shadowOf(top).lastRequestedPermission
            if (request != null && request !== answered) {
                answered = request
                println("permission asked, allowed: ${request.requestedPermissions.joinToString()}")
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                top.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                )
            }
        }
        while (true) {
            // Robolectric hands back the newest first: start them in the order they were asked for
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            if (started.isEmpty()) break
            for (next in started) {
                if (next.component?.packageName == app.packageName) start(next) else println("started outside the app: $next")
            }
        }
        while (controllers.isNotEmpty() && controllers.last().get().isFinishing) {
            controllers.removeAt(controllers.size - 1).pause().stop().destroy()
            controllers.lastOrNull()?.restart()?.resume()
        }
        val count = ShadowToast.shownToastCount()
        if (count > toastCount) {
            toastCount = count
            println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    /**
     * Starts [intent]'s activity as a device does in the app's one task: an instance already there gets
     * onNewIntent instead of a new one where the manifest's launch mode or the intent's flags say so
     * (singleTask and CLEAR_TOP finish those above it, singleTop and SINGLE_TOP only when it is on top,
     * REORDER_TO_FRONT moves it up); a CLEAR_TOP of a standard activity makes it anew.
     */
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val mode = runCatching { app.packageManager.getActivityInfo(intent.component!!, 0).launchMode }
            .getOrDefault(ActivityInfo.LAUNCH_MULTIPLE)
        val has = { flag: Int -> intent.flags and flag != 0 }
        val singleTop = mode != ActivityInfo.LAUNCH_MULTIPLE || has(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            has(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val index = controllers.indexOfLast { it.get().javaClass == cls }
        val onTop = index >= 0 && index == controllers.size - 1
        val reuse = index >= 0 &&
            (clearTop && singleTop || !clearTop && has(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) || onTop && singleTop)
        val top = controllers.lastOrNull()
        if (reuse && onTop) {
            top!!.newIntent(intent)
            return
        }
        // as on a device: the top pauses, the started one comes up, then the top stops and the cleared ones go
        top?.pause()
        val cleared = if (index >= 0 && clearTop) {
            controllers.subList(index + (if (singleTop) 1 else 0), controllers.size).toList()
                .onEach { it.get().finish() }.also { controllers.removeAll(it) }
        } else emptyList()
        if (reuse) {
            controllers += controllers.removeAt(index)
            controllers.last().restart().newIntent(intent).resume()
        } else {
            controllers += Robolectric.buildActivity(cls, intent).setup()
        }
        top?.stop()
        cleared.forEach { it.destroy() }
    }

    private fun windows(): List<View> =
        listOfNotNull(activity?.window?.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The visible texts, topmost window last. */
    fun texts(): List<String> = ArrayList<String>().also { out -> windows().forEach { collect(it, out) } }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().replace('\n', ' ')
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * The view [target] names (id name or text) as a touch finds it: in the topmost window only (a shown dialog
     * takes the touches), among the views on screen (or also off it, with [offScreen]), the one drawn last (on top)
     * where several match.
     */
    private fun find(target: String, offScreen: Boolean = false): View {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        val views = ArrayList<View>().also { out -> windows().lastOrNull()?.let { shown(it, out, offScreen) } }
        return views.lastOrNull { id != 0 && it.id == id }
            ?: views.lastOrNull { it is TextView && it.text.toString().trim() == target }
            ?: views.lastOrNull { it is TextView && it.text.contains(target) }
            ?: error("nothing ${if (offScreen) "in the window" else "on screen"} is called \"$target\"; " +
                "shown: ${texts()}")
    }

    /** [view] and its descendants that are shown and on screen (or anywhere, with [offScreen]), in drawing order. */
    private fun shown(view: View, out: MutableList<View>, offScreen: Boolean) {
        if (!view.isShown) return
        if (offScreen || view.getGlobalVisibleRect(Rect())) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), out, offScreen)
    }

    /** As on a device: the topmost shown dialog gets the back key (a cancelable one closes), else the activity. */
    fun back() {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.onBackPressed() ?: activity?.onBackPressed()
    }

    private fun tap(target: String) {
        var view: View? = find(target)
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: error("\"$target\" is not clickable")).performClick()
    }

    private fun tapNotification(text: String) {
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        shown.sortedBy { it.`when` }.lastOrNull { n ->
            listOf(n.tickerText, n.extras.getCharSequence(Notification.EXTRA_TITLE)).any { it?.contains(text) == true }
        }?.contentIntent?.send() ?: error("no notification holds \"$text\"")
    }

    /** Saves the screen (the activity and any dialog over it) as `<shotDir>/<name>.png`. */
    fun shot(name: String) {
        val dir = shotDir ?: return
        val root = activity?.window?.decorView ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        windows().drop(1).forEach { dialog ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        dir.mkdirs()
        val file = File(dir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shot: $file")
    }

    companion object {
        const val SCREEN = "w360dp-h640dp-xhdpi"
        private const val TICK_MS = 20L
        private const val STEP_MS = 1500L
    }
}
