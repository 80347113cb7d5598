package app.common.config.utils

import android.content.res.Resources

/**
 * Keeps the app's text at its designed size whatever the system font scale.
 */
object ResourcesAdapter {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun adapt(res: Resources): Resources {
        val config = res.configuration
        if (config.fontScale != 1f) {
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }
}
