/*
 * Runs one task repeatedly on the main thread at a fixed rate until cancelled. Scheduling again
 * cancels the previous task first, so at most one repeat is queued.
 */
package app.common.config.service

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * 插屏广告定时任务：在主线程按固定间隔重复执行一个任务，直到取消
 */
class InsertAdService {

    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    /** Runs [task] after [initialDelay], then every [period]; a new schedule replaces the old one. */
    fun schedule(task: () -> Unit, initialDelay: Int, period: Int, unit: TimeUnit) {
        cancel()
        val periodMillis = unit.toMillis(period.toLong())
        val repeat = object : Runnable {
            override fun run() {
                // Posting before task() makes the period count from each start, and a cancel()
                // called inside the task still removes this next run.
                handler.postDelayed(this, periodMillis)
                task()
            }
        }
        runnable = repeat
        handler.postDelayed(repeat, unit.toMillis(initialDelay.toLong()))
    }

    fun cancel() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
    }
}
