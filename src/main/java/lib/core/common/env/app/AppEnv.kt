package lib.core.common.env.app

import app.core.base.ad.config.AdSwitch

/** Facts about the running build. */
object AppEnv {

    /** Whether this build runs as the released new version: not one still in the store's review. */
    @JvmStatic
    fun isNewVersion(): Boolean = !AdSwitch.versionUpdate
}
