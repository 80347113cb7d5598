/*
 * Shows a short toast only on the main thread. A call from another thread posts itself to the main
 * looper and runs the same checks again there.
 */
package app.common.config.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short toasts, from any thread. Empty messages are not shown. */
object ToastHelper {

    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { show(msg) }
        }
    }
}
