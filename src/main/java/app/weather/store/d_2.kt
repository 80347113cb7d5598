package app.weather.store

/**
 * The switch that [com.tornebex.weather.live.utils.AgentEvent] checks before reporting: while it is
 * on, no event is sent. It is on until the user has agreed to the privacy terms.
 */
class d_2 private constructor() {

    fun s(): Boolean = AppPrefs.showPrivacy

    companion object {
        @JvmField
        val t = d_2()
    }
}
