package com.tornebex.common.ext

import android.content.res.Resources

/** The screen width in px. */
val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels

/** The screen height in px. */
val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels
