package com.tornebex.common.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Periodic tasks bound to a page's lifecycle.
 */
object RefreshTaskHelper {

    /**
     * Runs [block] every [interval] seconds while [owner] is resumed (the first run one interval
     * after it resumes), until it is destroyed. An interval of 0 or less runs nothing.
     */
    @JvmStatic
    fun refreshNativeAdTask(owner: LifecycleOwner, interval: Number, block: () -> Unit) {
        val periodMs = interval.toLong() * 1000L
        if (periodMs <= 0L) return
        val handler = Handler(Looper.getMainLooper())
        val task = object : Runnable {
            override fun run() {
                block()
                handler.postDelayed(this, periodMs)
            }
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                handler.removeCallbacks(task)
                handler.postDelayed(task, periodMs)
            }

            override fun onPause(owner: LifecycleOwner) {
                handler.removeCallbacks(task)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                handler.removeCallbacks(task)
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
