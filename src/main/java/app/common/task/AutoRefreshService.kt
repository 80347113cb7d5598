package app.common.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * A task repeated on the main thread: first after [schedule]'s initial delay, then each [delay]
 * after the previous run ended, until [cancel].
 */
class AutoRefreshService {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    fun schedule(task: () -> Unit, initialDelay: Long, delay: Long, unit: TimeUnit) {
        cancel()
        val delayMillis = unit.toMillis(delay)
        val repeat = object : Runnable {
            override fun run() {
                task()
                if (runnable === this) handler.postDelayed(this, delayMillis)
            }
        }
        runnable = repeat
        handler.postDelayed(repeat, unit.toMillis(initialDelay))
    }

    fun cancel() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
    }
}
