/*
 * Groups device state; network.isNetworkEnabled asks NetworkUtils on every read instead of storing
 * a value.
 */
package app.common.config.global.status

import com.blankj.utilcode.util.NetworkUtils

/**
 * The app's current device state.
 */
object AppState {

    val network = NetworkState()

    class NetworkState {
        val isNetworkEnabled: Boolean
            get() = NetworkUtils.isConnected()
    }
}
