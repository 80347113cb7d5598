package com.tornebex.common.ext

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.config.bar.store.BarParamsStore
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tornebex.common.R

fun isNavBarNeeded(activity: Activity): Boolean = ImmersionBar.hasNavigationBar(activity)

fun isFragmentNavBarNeeded(fragment: Fragment): Boolean = ImmersionBar.hasNavigationBar(fragment)

fun DialogFragment.hasNavigationBar(): Boolean = ImmersionBar.hasNavigationBar(requireActivity())

/** Transparent status bar over the dialog, with the font of the page below it. */
fun DialogFragment.initImmersionBar() {
    ImmersionBar.with(this)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(BarParamsStore.get()?.statusBarDarkFont ?: true)
        .init()
}

fun Activity.hideStatusBar() {
    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
}

/** Shows the status bar again with the params the page applied last. */
fun Activity.restoreStatusBar() {
    val bar = ImmersionBar.with(this)
    BarParamsStore.get()?.let {
        bar.statusBarColorInt(it.statusBarColor)
        bar.statusBarDarkFont(it.statusBarDarkFont)
    }
    bar.hideBar(BarHide.FLAG_SHOW_BAR).init()
}

/** The launch image (the app icon on white) as the window background while the page starts. */
fun Activity.initLaunchImage() {
    if (applicationInfo.icon == 0) return
    val icon = ContextCompat.getDrawable(this, applicationInfo.icon) ?: return
    val layers = LayerDrawable(arrayOf(ColorDrawable(Color.WHITE), icon))
    layers.setLayerGravity(1, Gravity.CENTER)
    window.setBackgroundDrawable(layers)
}
