package com.welsalix.navigation.delegate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.welsalix.navigation.page.FlySupportActivity
import com.welsalix.navigation.page.FlySupportFragment

class FlySupportActivityDelegate(private val activity: FlySupportActivity) {

    /**
     * Offers the press to the visible fragments, deepest first; if none takes it, to the
     * activity's [FlySupportActivity.onBackPressedSupport].
     */
    fun onBackPressed() {
        if (dispatchBackPressed(activity.supportFragmentManager)) return
        activity.onBackPressedSupport()
    }

    /**
     * The default back: pops the nav host's back stack, or else hands the press to the
     * activity's back dispatcher (which finishes the activity when nothing else handles it).
     */
    fun onBackPressedSupport() {
        val navHost = findNavHost(activity.supportFragmentManager)
        if (navHost != null && navHost.navController.popBackStack()) return
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /** Headless helpers (ImmersionBar's, Glide's) have no view and are passed over: the page shown is asked. */
    private fun dispatchBackPressed(fragmentManager: FragmentManager): Boolean {
        val top = fragmentManager.fragments.lastOrNull { it.isResumed && !it.isHidden && it.view != null } ?: return false
        if (dispatchBackPressed(top.childFragmentManager)) return true
        return top is FlySupportFragment && top.onBackPressedSupport()
    }

    private fun findNavHost(fragmentManager: FragmentManager): NavHostFragment? {
        val primary: Fragment? = fragmentManager.primaryNavigationFragment
        if (primary is NavHostFragment) return primary
        return fragmentManager.fragments.firstOrNull { it is NavHostFragment } as NavHostFragment?
    }
}
