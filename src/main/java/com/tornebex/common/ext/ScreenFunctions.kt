@file:JvmName("ScreenFunctions")

package com.tornebex.common.ext

fun getScreenWidth(): Int = screenWidth

fun getScreenHeight(): Int = screenHeight
