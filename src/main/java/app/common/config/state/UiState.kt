package app.common.config.state

/**
 * A page state posted by a view model and shown by its page ([app.common.config.view.BaseView]).
 * Pages name the states in two ways (`ShowToast` / `Toast`, `ShowViewLoading` / `ViewLoading`, ...):
 * each second name is a subtype of the first, and view models post the subtype, so a page
 * matches whichever name it checks.
 */
abstract class UiState {
    open class ShowToast(val message: String?) : UiState() {
        val msg: String? get() = message
    }

    class Toast(message: String?) : ShowToast(message)

    open class ShowLoading(val message: String?) : UiState() {
        val msg: String? get() = message
    }

    class Loading(message: String?) : ShowLoading(message)

    object HideLoading : UiState()

    open class ShowViewLoading : UiState()

    object ViewLoading : ShowViewLoading()

    open class ShowViewSuccess : UiState()

    object ViewSuccess : ShowViewSuccess()

    open class ShowViewEmpty : UiState()

    object ViewEmpty : ShowViewEmpty()

    open class ShowViewError : UiState()

    object ViewError : ShowViewError()
}
