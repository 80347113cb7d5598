/*
 * Gives Fragments and AppCompatActivities a lazily resolved ViewModel from the application-wide
 * provider on FlyApplication, so callers asking for the same type share one instance.
 */
package com.welsalix.navigation.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.welsalix.navigation.FlyApplication

/**
 * 获取进程级别同一个 ViewModel 实例对象
 */
inline fun <reified VM : ViewModel> LifecycleOwner.lazyAppViewModel(): Lazy<VM> {
    return lazy {
        // The owner type is checked only on first access, so another LifecycleOwner fails then; a
        // Fragment must be attached, or requireActivity throws.
        when (this) {
            is Fragment -> {
                (requireActivity().applicationContext as FlyApplication).appViewModelProvider.get(VM::class.java)
            }
            is AppCompatActivity -> {
                (applicationContext as FlyApplication).appViewModelProvider[VM::class.java]
            }
            else -> throw IllegalStateException("${javaClass.simpleName} must impl Fragment or AppCompatActivity!")
        }
    }
}
