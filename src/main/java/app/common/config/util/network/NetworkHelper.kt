package app.common.config.util.network

import com.blankj.utilcode.util.NetworkUtils

/** The device's network state. */
class NetworkHelper private constructor() {

    /** Whether a network is connected. */
    fun isNetworkAvailable(): Boolean = NetworkUtils.isConnected()

    companion object {
        @JvmStatic
        val instance: NetworkHelper by lazy { NetworkHelper() }
    }
}
