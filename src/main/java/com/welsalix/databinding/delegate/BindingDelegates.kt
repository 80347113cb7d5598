/*
 * Lets pages read their data binding through a property delegate. For an activity the binding is
 * looked up on every read. For a fragment, FragmentBindingDelegate finds it on the first read and
 * caches it. When the fragment's lifecycle reaches ON_DESTROY, the cache is cleared and then
 * onDestroy is called. Reading before any binding exists throws IllegalStateException.
 */
package com.welsalix.databinding.delegate

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welsalix.fly.base.BaseFlyActivity
import com.welsalix.fly.base.BaseFlyFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding that the page's base class inflated from its `DataBindingConfig`, kept with the
 * page; [onDestroy] gets it when the fragment is destroyed.
 */
fun <T : ViewDataBinding> Fragment.dataBindingDelegate(onDestroy: (T) -> Unit = {}): ReadOnlyProperty<Fragment, T> =
    FragmentBindingDelegate(onDestroy)

/**
 * This function and the three below are aliases of dataBindingDelegate that keep the default no-op
 * onDestroy.
 */
fun <T : ViewDataBinding> Fragment.binding(): ReadOnlyProperty<Fragment, T> = dataBindingDelegate()

fun <T : ViewDataBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> = dataBindingDelegate()

fun <T : ViewDataBinding> Fragment.fragmentViewBinding(): ReadOnlyProperty<Fragment, T> = dataBindingDelegate()

fun <T : ViewDataBinding> Fragment.fragmentDataBinding(): ReadOnlyProperty<Fragment, T> = dataBindingDelegate()

/** The binding that [BaseFlyActivity] set as the activity's content. */
fun <T : ViewDataBinding> Activity.dataBindingDelegate(): ReadOnlyProperty<Activity, T> = ReadOnlyProperty { thisRef, _ ->
    @Suppress("UNCHECKED_CAST")
    (thisRef as? BaseFlyActivity)?.mBinding as T?
        ?: throw IllegalStateException("${thisRef.javaClass.simpleName} has no data binding yet")
}

private class FragmentBindingDelegate<T : ViewDataBinding>(
    private val onDestroy: (T) -> Unit
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // A BaseFlyFragment's own binding comes first. Any other fragment falls back to the
        // binding attached to its view, so that fallback needs the view to exist.
        @Suppress("UNCHECKED_CAST")
        val current = ((thisRef as? BaseFlyFragment)?.mBinding
            ?: thisRef.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }) as T?
            ?: throw IllegalStateException("${thisRef.javaClass.simpleName} has no data binding yet")
        val pageLifecycle = thisRef.lifecycle
        // Every state except DESTROYED passes. A read after destruction still returns the binding,
        // but it is not cached and no observer is added.
        if (pageLifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            binding = current
            // The observer watches the fragment's lifecycle, not its view's, so the cached binding
            // survives onDestroyView.
            pageLifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    binding = null
                    onDestroy(current)
                }
            })
        }
        return current
    }
}
