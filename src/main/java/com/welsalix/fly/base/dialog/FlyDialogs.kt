package com.welsalix.fly.base.dialog

import android.view.View

/** What a [BaseFlyDialogFragment] is built from. */
interface FlyDialogBuilder {
    /** The layout of the dialog's content. */
    fun layoutId(): Int

    /** The dialog's style. */
    fun styleId(): Int

    /** Sets up the inflated [contentView] of [dialog]. */
    fun setupView(dialog: BaseFlyDialogFragment, contentView: View)
}

object FlyDialogs {
    /** Dismisses [dialog] when there is one. */
    fun dismiss(dialog: BaseFlyDialogFragment?) {
        dialog?.dismissSafely()
    }
}
