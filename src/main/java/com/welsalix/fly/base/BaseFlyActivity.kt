package com.welsalix.fly.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.navigation.page.FlySupportActivity

/**
 * The page template of every activity: [onCreateInit] decides whether the page is built; then the
 * content comes from [getDataBindingConfig], followed by [initParameters] (the intent's extras),
 * [initView], [initEvent], [createObserver] and [doBusiness].
 */
abstract class BaseFlyActivity : FlySupportActivity() {

    internal var mBinding: ViewDataBinding? = null

    private val handler = Handler(Looper.getMainLooper())

    private val loading by lazy { FlyLoading(this) }

    val context: FragmentActivity
        get() = this

    abstract fun getDataBindingConfig(): DataBindingConfig

    /** Returns false to stop building the page. */
    open fun onCreateInit(savedInstanceState: Bundle?): Boolean = true

    open fun initParameters(bundle: Bundle?) {
    }

    open fun initView(rootView: View?) {
    }

    open fun initEvent() {
    }

    open fun createObserver() {
    }

    abstract fun doBusiness()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!onCreateInit(savedInstanceState)) return
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getDataBindingConfig().layoutId)
        binding?.lifecycleOwner = this
        mBinding = binding
        initParameters(intent?.extras)
        initView(binding?.root)
        initEvent()
        createObserver()
        doBusiness()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        loading.hide()
        super.onDestroy()
    }

    /** Runs [runnable] on the main thread; false when it is null or could not be queued. */
    fun post(runnable: Runnable?): Boolean = runnable != null && handler.post(runnable)

    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean =
        runnable != null && handler.postDelayed(runnable, delayMillis)

    fun removeCallbacks(runnable: Runnable?) {
        runnable?.let { handler.removeCallbacks(it) }
    }

    fun getString(key: String, default: String? = null): String? =
        intent?.extras?.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean = false): Boolean =
        intent?.extras?.getBoolean(key, default) ?: default

    @Suppress("DEPRECATION")
    fun <T : Parcelable> getParcelable(key: String): T? = intent?.extras?.getParcelable(key)

    open fun showLoading(msg: String? = null) {
        if (!isFinishing) loading.show(msg)
    }

    open fun hideLoading() {
        loading.hide()
    }
}
