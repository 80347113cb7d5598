package com.tornebex.common.ext

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

private var lastNavigateTime = 0L

/**
 * Navigates from this page to [destId] (with [args]), first popping the back stack up to
 * [popUpToId] ([inclusive] pops that one too). With no [destId], only pops. A second call within
 * [interval] ms of the last one is ignored.
 */
fun Fragment.navigate(
    destId: Int = 0,
    popUpToId: Int = 0,
    inclusive: Boolean = false,
    args: Bundle? = null,
    interval: Long = 500L
) {
    val now = SystemClock.elapsedRealtime()
    if (interval > 0 && now - lastNavigateTime < interval) return
    lastNavigateTime = now
    val controller = NavHostFragment.findNavController(this)
    if (destId == 0) {
        if (popUpToId != 0) controller.popBackStack(popUpToId, inclusive)
        return
    }
    val options = if (popUpToId != 0) {
        NavOptions.Builder().setPopUpTo(popUpToId, inclusive).build()
    } else {
        null
    }
    controller.navigate(destId, args, options)
}

/** [navigate] to [resId], doing nothing when the current page has no way there. */
fun Fragment.navigateSafe(resId: Int) {
    try {
        navigate(resId)
    } catch (e: IllegalArgumentException) {
    } catch (e: IllegalStateException) {
    }
}

/** Leaves this launch page: runs [block] (which opens the next page), then finishes. */
fun Activity.navigate(block: () -> Unit) {
    block()
    finish()
}

/** Pops the nav host [hostId] back to [destinationId]. */
fun FragmentActivity.navigateTo(destinationId: Int, hostId: Int) {
    Navigation.findNavController(this, hostId).popBackStack(destinationId, false)
}
