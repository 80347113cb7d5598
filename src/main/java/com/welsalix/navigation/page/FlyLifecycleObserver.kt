/*
 * Defines a lifecycle observer whose methods are empty defaults, so an implementer overrides only
 * the events it needs. The lifecycle runtime finds each handler through its OnLifecycleEvent
 * annotation once the observer is added to a Lifecycle.
 */
package com.welsalix.navigation.page

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Because ON_ANY matches every event, onLifecycleChanged runs for each event as well as the
 * specific callback. All handlers carry MainThread, so overrides should expect main-thread calls.
 */
interface FlyLifecycleObserver : LifecycleObserver {

    /**
     * 任意生命周期
     */
    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * 生命周期（对应 onCreate）
     */
    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * 生命周期（对应 onStart）
     */
    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
    }

    /**
     * 生命周期（对应 onResume）
     */
    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
    }

    /**
     * 生命周期（对应 onPause）
     */
    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
    }

    /**
     * 生命周期（对应 onStop）
     */
    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
    }

    /**
     * 生命周期（对应 onDestroy）
     */
    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
    }
}
