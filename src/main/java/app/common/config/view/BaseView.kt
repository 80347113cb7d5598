package app.common.config.view

/**
 * A page that shows the states its view models post.
 */
interface BaseView {
    fun showToast(msg: String?)

    fun showLoading(msg: String?)

    fun hideLoading()

    fun showViewLoading()

    fun showViewSuccess()

    fun showViewEmpty()

    fun showViewError()
}
