/*
 * Hands out one default Gson, created on first use and shared by all callers.
 */
package com.welsalix.fly.integration.gson

import com.google.gson.Gson

/** The app's one [Gson]. */
object GsonFactory {

    private val instance: Gson by lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = instance
}
