package com.tornebex.weather.common.callback

import app.core.weather.event.callback.EventCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Callbacks registered by name, so that one page can hand a value to another (e.g.
 * "EVENT_UM_PUSH": a clicked push message handed to the open main page).
 */
class GlobalCallbackManager private constructor() {

    private val callbacks = ConcurrentHashMap<String, EventCallback<Any>>()

    fun callbacks(): GlobalCallbackManager = this

    /** A later registration under the same name replaces the earlier one. */
    fun register(name: String, callback: EventCallback<Any>): GlobalCallbackManager {
        callbacks[name] = callback
        return this
    }

    fun getCallback(name: String): EventCallback<Any>? = callbacks[name]

    companion object {
        val instance: GlobalCallbackManager by lazy { GlobalCallbackManager() }
    }
}
