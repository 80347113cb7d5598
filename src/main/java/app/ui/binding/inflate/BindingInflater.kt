/*
 * Inflates a data-binding layout with an inflater from the parent's context, attaching only when
 * attach is true; the binding comes back nullable.
 */
package app.ui.binding.inflate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-binding layout into a parent. */
object BindingInflater {

    @JvmStatic
    fun inflate(layout: Int, parent: ViewGroup, attach: Boolean): ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, attach)
}
