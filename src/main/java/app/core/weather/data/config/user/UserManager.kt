/*
 * Stores and reads the VIP flag through MmkvHelper under the key USER_VIP; setVip(false) turns it
 * off again.
 */
package app.core.weather.data.config.user

import com.tornebex.common.utils.MmkvHelper

object UserManager {

    private const val KEY_VIP = "USER_VIP"

    /** False until [setVip] stores true. */
    fun isVip(): Boolean = MmkvHelper.getBoolean(KEY_VIP, false)

    fun setVip(vip: Boolean) {
        MmkvHelper.putBoolean(KEY_VIP, vip)
    }
}
