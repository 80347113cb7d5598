/*
 * Activity base that sends back presses to a FlySupportActivityDelegate and reports its own
 * visibility from the resume and pause callbacks.
 */
package com.welsalix.navigation.page

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.welsalix.navigation.delegate.FlySupportActivityDelegate
import com.welsalix.navigation.delegate.IFlySupportActivity

open class FlySupportActivity : AppCompatActivity(), IFlySupportActivity {
    /**
     * Built on first use and bound to this activity.
     */
    private val delegate: FlySupportActivityDelegate by lazy {
        FlySupportActivityDelegate(this@FlySupportActivity)
    }

    override fun getSupportDelegate(): FlySupportActivityDelegate = delegate

    /**
     * True from onResume until onPause, and read by isFlySupportVisible.
     */
    private var isResumed = false

    override fun isFlySupportVisible(): Boolean {
        return isResumed
    }

    override fun onBackPressed() {
        delegate.onBackPressed()
    }

    override fun onBackPressedSupport() {
        delegate.onBackPressedSupport()
    }

    /**
     * Subclasses overriding these hooks must call super.
     */
    @CallSuper
    override fun onFlySupportVisible() {
    }

    @CallSuper
    override fun onFlySupportInvisible() {
    }

    override fun onPause() {
        // The flag is set before super, so code running inside super or the callback already sees
        // the new state.
        isResumed = false
        super.onPause()
        onFlySupportInvisible()
    }

    override fun onResume() {
        isResumed = true
        super.onResume()
        onFlySupportVisible()
    }
}
