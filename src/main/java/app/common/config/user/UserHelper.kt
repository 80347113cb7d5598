/*
 * Stores and reads the logged-in flag through MmkvHelper under the key USER_LOGIN; setLogin(false)
 * turns it off again.
 */
package app.common.config.user

import com.tornebex.common.utils.MmkvHelper

object UserHelper {

    private const val KEY_LOGIN = "USER_LOGIN"

    /** False until [setLogin] stores true. */
    fun isLogin(): Boolean = MmkvHelper.getBoolean(KEY_LOGIN, false)

    fun setLogin(login: Boolean) {
        MmkvHelper.putBoolean(KEY_LOGIN, login)
    }
}
