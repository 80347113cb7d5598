package app.ui.view.common.dialog.loading

import app.common.config.view.BaseView
import com.blankj.utilcode.util.ActivityUtils

/**
 * The loading indicator of the page on top, for code that has no page at hand.
 */
object LoadingDialog {

    @JvmStatic
    fun show() {
        (ActivityUtils.getTopActivity() as? BaseView)?.showLoading(null)
    }

    @JvmStatic
    fun dismiss() {
        (ActivityUtils.getTopActivity() as? BaseView)?.hideLoading()
    }
}
