package app.weather.store

/**
 * The switch that [com.tornebex.weather.live.utils.AgentEvent] checks before reporting: while it is
 * on, no event is sent. It is on until the user has agreed to the privacy terms.
 */
class ReportSwitch private constructor() {

    fun isOn(): Boolean = AppPrefs.showPrivacy

    companion object {
        @JvmField
        val instance = ReportSwitch()
    }
}
