package app.support.utils.launch

import com.blankj.utilcode.util.AppUtils

/** Starts the app again from its launch page. */
object AppRelauncher {

    /** [isKillProcess]: end this process too, so the app starts from a fresh one. */
    @JvmStatic
    fun relaunch(isKillProcess: Boolean) {
        AppUtils.relaunchApp(isKillProcess)
    }
}
