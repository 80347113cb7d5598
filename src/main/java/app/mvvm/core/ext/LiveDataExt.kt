package app.mvvm.core.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [liveData] for as long as this page lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T?) -> Unit) {
    liveData.observe(this, Observer { block(it) })
}
