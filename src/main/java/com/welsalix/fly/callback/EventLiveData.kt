/*
 * Counts every setValue and gives each observer a wrapper that remembers the count at the moment
 * it subscribed. A wrapper lets values through only once the count has moved past that number.
 * Wrappers are stored per original observer so removeObserver can find them.
 */
package com.welsalix.fly.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: an observer gets only the values set after it started
 * observing, never the value that was current when it subscribed.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    private val wrappers = HashMap<Observer<in T>, EventObserver>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // LiveData may remove a wrapper by itself when the owner is destroyed, and this branch
            // drops that wrapper's map entry as well.
            wrappers.values.removeAll { it === observer }
            super.removeObserver(observer)
        }
    }

    private fun wrap(observer: Observer<in T>): EventObserver =
        wrappers.getOrPut(observer) { EventObserver(observer, version) }

    private inner class EventObserver(val observer: Observer<in T>, private val startVersion: Int) : Observer<T> {
        override fun onChanged(value: T) {
            // For example, an observer that subscribes at version 3 drops the replay of the
            // current value, which still reads 3. After the next setValue raises the version to 4,
            // values get through.
            if (version > startVersion) observer.onChanged(value)
        }
    }
}
