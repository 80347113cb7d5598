package com.welsalix.fly.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.NetworkUtils
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.navigation.page.FlySupportFragment
import java.io.Serializable

/**
 * The page template of every fragment: the view comes from [getDataBindingConfig]; then
 * [initParameters] (the arguments), [initView], [initEvent], [createObserver] and [doBusiness].
 * The view is built once and kept while the page waits in the back stack, so those run once per
 * page, except [doBusiness], which runs again each time the page's view comes back.
 * Pages that return true from [isCheckNetChanged] get [onNetReConnect] when the network comes back.
 */
abstract class BaseFlyFragment : FlySupportFragment() {

    lateinit var mContext: FragmentActivity

    internal var mBinding: ViewDataBinding? = null

    private var isPageInitialized = false

    private val handler = Handler(Looper.getMainLooper())

    private val loading by lazy { FlyLoading(mContext) }

    private val netListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            onNetReConnect()
        }
    }

    abstract fun getDataBindingConfig(): DataBindingConfig

    open fun initParameters(bundle: Bundle?) {
    }

    open fun initView(rootView: View?) {
    }

    open fun initEvent() {
    }

    open fun createObserver() {
    }

    abstract fun doBusiness()

    open fun isCheckNetChanged(): Boolean = false

    open fun onNetReConnect() {
    }

    open fun getFragmentTag(): String = javaClass.simpleName

    /** The host activity; kept after detach, so it is never null once attached. */
    override fun getContext(): FragmentActivity =
        if (::mContext.isInitialized) mContext else requireActivity()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A kept view that still has a parent is a pager's page: it stays in the pager's container.
        mBinding?.let { kept ->
            kept.lifecycleOwner = viewLifecycleOwner
            return kept.root
        }
        val layoutId = getDataBindingConfig().layoutId
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
            ?: throw IllegalStateException("${javaClass.simpleName}: layout $layoutId has no data binding")
        binding.lifecycleOwner = viewLifecycleOwner
        // The kept view holds its own state, so none of it is saved to be restored into it again.
        (binding.root as? ViewGroup)?.children?.forEach { it.isSaveFromParentEnabled = false }
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isPageInitialized) {
            isPageInitialized = true
            initParameters(arguments)
            initView(view)
            initEvent()
            createObserver()
        }
        doBusiness()
        if (isCheckNetChanged()) NetworkUtils.registerNetworkStatusChangedListener(netListener)
    }

    override fun onDestroyView() {
        if (isCheckNetChanged()) NetworkUtils.unregisterNetworkStatusChangedListener(netListener)
        loading.hide()
        super.onDestroyView()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Runs [runnable] on the main thread; false when it is null or could not be queued. */
    fun post(runnable: Runnable?): Boolean = runnable != null && handler.post(runnable)

    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean =
        runnable != null && handler.postDelayed(runnable, delayMillis)

    fun removeCallbacks(runnable: Runnable?) {
        runnable?.let { handler.removeCallbacks(it) }
    }

    @Suppress("DEPRECATION")
    fun <T : Parcelable> getParcelable(key: String): T? = arguments?.getParcelable(key)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T : Serializable> getSerializable(key: String): T? = arguments?.getSerializable(key) as T?

    fun getBoolean(key: String, default: Boolean = false): Boolean = arguments?.getBoolean(key, default) ?: default

    fun getInt(key: String, default: Int = 0): Int = arguments?.getInt(key, default) ?: default

    fun getLong(key: String, default: Long = 0L): Long = arguments?.getLong(key, default) ?: default

    open fun showLoading(msg: String? = null) {
        if (isAdded) loading.show(msg)
    }

    open fun hideLoading() {
        loading.hide()
    }
}
