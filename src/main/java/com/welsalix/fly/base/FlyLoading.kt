/*
 * Shows a non-cancelable dialog over the page with a spinner and an optional message. The dialog
 * is built on the first show and reused afterwards. Calling hide only dismisses it, so later shows
 * reuse the same views.
 */
package com.welsalix.fly.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The modal progress indicator behind a page's `showLoading`/`hideLoading`. */
internal class FlyLoading(private val context: Context) {

    private var dialog: Dialog? = null
    private var messageView: TextView? = null

    fun show(msg: String?) {
        val shown = dialog ?: create().also { dialog = it }
        messageView?.apply {
            text = msg
            // A null or empty message hides the text, leaving only the spinner.
            visibility = if (msg.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
        }
        // Calling show while the dialog is already showing only updates the message.
        if (!shown.isShowing) shown.show()
    }

    fun hide() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun create(): Dialog {
        // This is 20dp in pixels, e.g. 60 at density 3, with half of it (30) placed above the
        // message.
        val padding = (context.resources.displayMetrics.density * 20).toInt()
        val message = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, 0)
        }
        messageView = message
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.argb(0xB0, 0, 0, 0))
            addView(ProgressBar(context))
            addView(message)
        }
        return Dialog(context).apply {
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            setContentView(content)
            // Back presses and outside taps do not dismiss the dialog; only hide does.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
