package support.base.binding.ext

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.Utils

/** Inflates this data-binding layout on its own (no parent), with the app's context. */
fun <T : ViewDataBinding> Int.inflateBinding(): T? =
    DataBindingUtil.inflate(LayoutInflater.from(Utils.getApp()), this, null, false)
