/*
 * Many names for one dp-to-pixel conversion scaled by the system display density. Int results
 * round to a whole pixel, while Float results keep the fraction.
 */
package com.tornebex.common.ext

import android.content.res.Resources

/** dp → px, on the system display density. */
internal fun dpToPxF(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Adds 0.5 before truncating, which rounds non-negative values: 3dp at density 2.625 is 7.875,
 * giving 8.
 */
internal fun dpToPxI(dp: Float): Int = (dpToPxF(dp) + 0.5f).toInt()

val Int.dp: Int get() = dpToPxI(toFloat())

fun Float.dp(): Float = dpToPxF(this)

val Float.dpF: Float get() = dpToPxF(this)

fun Int.dp2px(): Int = dpToPxI(toFloat())

val Int.dp2px: Int get() = dpToPxI(toFloat())

fun Int.dpToPx(): Int = dpToPxI(toFloat())

fun Float.dpToPx(): Float = dpToPxF(this)

fun Int.dpToPxInt(): Int = dpToPxI(toFloat())

val Int.px: Int get() = dpToPxI(toFloat())

fun Int.toPx(): Int = dpToPxI(toFloat())

val Int.toPx: Int get() = dpToPxI(toFloat())

fun Int.toScreenPx(): Int = dpToPxI(toFloat())
