package g.m.c.c.d

import android.view.View
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment

/** What a [BaseFlyDialogFragment] is built from. */
interface b {
    /** The layout of the dialog's content. */
    fun d(): Int

    /** The dialog's style. */
    fun e(): Int

    /** Sets up the inflated [contentView] of [dialog]. */
    fun c(dialog: BaseFlyDialogFragment, contentView: View)
}

/** Shows the dialog. */
fun BaseFlyDialogFragment.d(): BaseFlyDialogFragment = show()

/** Dismisses the dialog. */
fun BaseFlyDialogFragment.b() = dismissSafely()

object a_2 {
    /** Dismisses [dialog] when there is one. */
    fun b(dialog: BaseFlyDialogFragment?) {
        dialog?.dismissSafely()
    }
}
