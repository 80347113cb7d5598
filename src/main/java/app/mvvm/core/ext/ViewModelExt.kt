package app.mvvm.core.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The view model of class [cls] kept by [owner], made by [factory] the first time. */
fun <VM : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    cls: Class<VM>,
    factory: ViewModelProvider.Factory
): VM = ViewModelProvider(owner, factory)[cls]
