/*
 * Base fragment that ties visibility changes to bar styling, to page start and end reporting
 * through UMConfig, and to deferred network refreshes. A reconnect sets isNetRequestRefresh and
 * refreshes at once only while the fragment is visible. Otherwise the next onFlySupportVisible
 * does the refresh, and refreshNetRequest clears the flag. Page states go through loadService with
 * fragment transports, and toasts are passed to the host CommonActivity.
 */
package com.tornebex.common.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import app.common.config.bar.store.BarParamsStore
import app.common.config.view.BaseView
import com.tornebex.common.R
import com.tornebex.common.ext.FragmentEmptyTransport
import com.tornebex.common.ext.FragmentErrorTransport
import com.tornebex.common.ext.FragmentLoadingTransport
import com.tornebex.common.ext.isFragmentNavBarNeeded
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.tornebex.common.utils.UMConfig
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welsalix.fly.base.BaseFlyFragment

abstract class CommonFragment : BaseFlyFragment(), BaseView {
    internal var jumpRunnable: Runnable? = null
    internal var loadService: LoadService<Any>? = null

    /**
     * True from onNetReConnect until refreshNetRequest runs; for example, a reconnect while hidden
     * followed by a show gives one refresh on that show.
     */
    private var isNetRequestRefresh: Boolean = false

    /**
     * Computed once during construction with getFragmentTag, so onPageStart and onPageEnd always
     * receive the same value.
     */
    open val onPageFragmentTag: String = getFragmentTag()

    override fun initParameters(bundle: Bundle?) {
    }

    override fun initView(rootView: View?) {
    }

    override fun initEvent() {
    }

    /**
     * Final, so a subclass turns on network-change handling only by overriding
     * isRefreshNetRequest.
     */
    final override fun isCheckNetChanged(): Boolean {
        return isRefreshNetRequest()
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()
        // Cleared only when post returns true; otherwise the runnable is tried again the next time
        // the fragment becomes visible.
        if (post(jumpRunnable)) {
            jumpRunnable = null
        }
        // Reapplied on every show, so the bars match this fragment each time it becomes visible.
        statusBarConfig()
        UMConfig.onPageStart(onPageFragmentTag)

        if (isNetRequestRefresh) {
            refreshNetRequest()
        }
    }

    override fun onFlySupportInvisible() {
        super.onFlySupportInvisible()
        UMConfig.onPageEnd(onPageFragmentTag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        jumpRunnable = null
    }

    /**
     * Overrides must call super, or the pending flag is never set.
     */
    @CallSuper
    override fun onNetReConnect() {
        isNetRequestRefresh = true
        if (isFlySupportVisible) {
            refreshNetRequest()
        }
    }

    /**
     * 当前页面能刷新网络请求数据
     */
    open fun isRefreshNetRequest(): Boolean {
        return false
    }

    /**
     * 刷新网络请求
     */
    @CallSuper
    open fun refreshNetRequest() {
        // Overrides must call super; otherwise the flag stays true and every later show triggers
        // another refresh.
        isNetRequestRefresh = false
    }

    /**
     * Does nothing when the context is not a CommonActivity, including when it is null.
     */
    override fun showToast(msg: String?) {
        (context as? CommonActivity)?.showToast(msg)
    }

    override fun showViewLoading() {
        loadService?.apply {
            setCallBack(LoadingCallback::class.java, FragmentLoadingTransport())
            showCallback(LoadingCallback::class.java)
        }
    }

    override fun showViewError() {
        loadService?.apply {
            setCallBack(ErrorCallback::class.java, FragmentErrorTransport())
            showCallback(ErrorCallback::class.java)
        }
    }

    override fun showViewEmpty() {
        loadService?.apply {
            setCallBack(EmptyCallback::class.java, FragmentEmptyTransport())
            showCallback(EmptyCallback::class.java)
        }
    }

    override fun showViewSuccess() {
        loadService?.showSuccess()
    }

    override fun createObserver() {
    }

    open fun statusBarConfig(
        block: ImmersionBar.() -> Unit = {}
    ) {
        // Same sequence as the activity version, except that isFragmentNavBarNeeded decides
        // whether the white navigation bar with dark icons is applied.
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            if (isFragmentNavBarNeeded(this@CommonFragment)) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
            block()
            BarParamsStore.save(barParams)
            init()
        }
    }
}
