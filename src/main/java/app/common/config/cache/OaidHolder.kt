package app.common.config.cache

/**
 * The OAID once the SDK has given it, kept for the rest of the run.
 */
object OaidHolder {

    @Volatile
    var oaid: String = ""
}
