/*
 * Base activity that gives every subclass one lazily created SharedViewModel. The instance comes
 * from the application's appViewModelProvider rather than from the activity's own store.
 */
package com.tornebex.weather.live.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.weather.live.domain.message.SharedViewModel
import com.welsalix.navigation.FlyApplication

abstract class BaseActivity : CommonActivity() {

    /**
     * Created on first access and then cached for the activity's life; the cast fails if the
     * application object is not a FlyApplication.
     */
    val sharedViewModel: SharedViewModel by lazy {
        val owner: LifecycleOwner = this
        // The when also covers fragments and other owners, so the same block works in
        // BaseFragment; any other owner type throws.
        when (owner) {
            is Fragment -> owner.requireActivity().applicationContext as FlyApplication
            is AppCompatActivity -> owner.applicationContext as FlyApplication
            else -> {
                throw IllegalStateException("${owner.javaClass.simpleName} must impl Fragment or AppCompatActivity!")
            }
        }.appViewModelProvider[SharedViewModel::class.java]
    }
}
