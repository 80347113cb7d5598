/*
 * Top-level forms of the same dp-to-pixel conversion, callable from Java as DensityFunctions.
 */
@file:JvmName("DensityFunctions")

package com.tornebex.common.ext

fun dp2px(dp: Int): Int = dpToPxI(dp.toFloat())

fun dpToPx(dp: Int): Int = dpToPxI(dp.toFloat())

fun dpToPx(dp: Float): Float = dpToPxF(dp)

fun dpToPxInt(dp: Int): Int = dpToPxI(dp.toFloat())
