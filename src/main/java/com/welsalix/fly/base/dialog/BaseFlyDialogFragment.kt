package com.welsalix.fly.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog built from a [FlyDialogBuilder]: its layout, its style and the setup of the
 * inflated content. Shown on the activity given to [init].
 */
open class BaseFlyDialogFragment : DialogFragment() {

    private var hostActivity: FragmentActivity? = null
    private var builder: FlyDialogBuilder? = null

    fun init(context: Context, builder: FlyDialogBuilder): BaseFlyDialogFragment {
        hostActivity = context as? FragmentActivity
        this.builder = builder
        return this
    }

    /** Shows the dialog on the activity given to [init]. */
    fun show(): BaseFlyDialogFragment {
        val activity = hostActivity ?: return this
        if (!activity.isFinishing && !activity.isDestroyed) {
            show(activity.supportFragmentManager, javaClass.name)
        }
        return this
    }

    /** Dismisses the dialog if it is shown. */
    fun dismissSafely() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = builder?.styleId() ?: 0
        setStyle(STYLE_NO_TITLE, style)
        // A dialog restored by the system has lost its builder and cannot be rebuilt.
        if (builder == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = builder?.layoutId() ?: return null
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        builder?.setupView(this, view)
    }
}
