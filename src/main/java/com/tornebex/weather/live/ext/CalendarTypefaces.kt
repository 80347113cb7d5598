package com.tornebex.weather.live.ext

import android.graphics.Typeface

/** The typeface of the lunar-date lines (the calendar tab, the almanac and the weather page's calendar card). */
fun appTypeface(): Typeface = Typeface.DEFAULT_BOLD

fun lunarDateStyle(): Typeface = appTypeface()

fun appTextStyle(): Typeface = appTypeface()
