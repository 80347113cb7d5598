@file:JvmName("ContextExt")

package com.tornebex.common.ext

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** The activity of this page (the call form of [context]). */
fun LifecycleOwner.getContext(): FragmentActivity = context
