/*
 * Writes debug-level lines to the Android log under the given tag.
 */
package lib.util.common.log

import android.util.Log

/** Debug log lines. */
object AppLog {

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
