/*
 * Base activity whose onCreateInit decides whether creation goes on: it relaunches the app when
 * state is being restored, closes a duplicate launcher entry, or applies the bar styling. The
 * loading, error and empty page states each go through the optional loadService: the transport is
 * registered with setCallBack, then that callback is shown. A pending jumpRunnable is posted on
 * resume and dropped on destroy. statusBarConfig saves the finished bar parameters to
 * BarParamsStore before the bar is initialised.
 */
package com.tornebex.common.ui.activities

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import app.common.config.bar.store.BarParamsStore
import app.common.config.utils.ResourcesAdapter
import app.common.config.utils.ToastHelper
import app.common.config.view.BaseView
import app.support.utils.launch.AppRelauncher
import com.tornebex.common.R
import com.tornebex.common.ext.EmptyTransport
import com.tornebex.common.ext.ErrorTransport
import com.tornebex.common.ext.LoadingTransport
import com.tornebex.common.ext.initLaunchImage
import com.tornebex.common.ext.isNavBarNeeded
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welsalix.fly.base.BaseFlyActivity

abstract class CommonActivity : BaseFlyActivity(), BaseView {
    /**
     * Assigned elsewhere; onResume clears it only when post returns true, so a runnable that could
     * not be posted is tried again on the next resume.
     */
    internal var jumpRunnable: Runnable? = null
    /**
     * Stays null unless assigned, and while it is null every showView method does nothing.
     */
    internal var loadService: LoadService<Any>? = null

    override fun initParameters(bundle: Bundle?) {
    }

    override fun initView(rootView: View?) {
    }

    override fun initEvent() {
    }

    override fun getResources(): Resources {
        // Every resource lookup made through this activity goes through ResourcesAdapter.adapt.
        return ResourcesAdapter.adapt(super.getResources())
    }

    override fun onCreateInit(savedInstanceState: Bundle?): Boolean {
        // Returns false only for restored state or for the duplicate launcher case below; every
        // other path styles the bars and returns true.
        return when {
            // Any saved state, for example an activity recreated after its process died, triggers
            // a full app relaunch instead of restoring this screen.
            savedInstanceState != null -> {
                relaunchApp()
                false
            }
            isLaunchPage() -> {
                // A launch page that is not the task root while its intent is MAIN with LAUNCHER
                // means a task already exists underneath, so this extra copy finishes itself.
                if (!isTaskRoot) {
                    intent?.run {
                        if (hasCategory(Intent.CATEGORY_LAUNCHER)
                            && Intent.ACTION_MAIN == action
                        ) {
                            finish()
                            return false
                        }
                    }
                }
                // Reached only by a launch page that did not finish above.
                initLaunchImage()
                statusBarConfig()
                true
            }
            else -> {
                statusBarConfig()
                true
            }
        }
    }

    /**
     * 是否是启动页；启动页不在任务栈根部且由桌面图标启动时，直接关闭该页面。
     */
    open fun isLaunchPage(): Boolean {
        return false
    }

    override fun onDestroy() {
        jumpRunnable = null
        super.onDestroy()
        System.gc()
        System.runFinalization()
    }

    open fun relaunchApp() {
        // Open so subclasses can change what restored state leads to; the default passes true to
        // AppRelauncher.relaunch.
        AppRelauncher.relaunch(true)
    }

    override fun onResume() {
        super.onResume()
        if (post(jumpRunnable)) {
            jumpRunnable = null
        }
    }

    override fun showToast(msg: String?) {
        ToastHelper.show(msg)
    }

    override fun showViewLoading() {
        loadService?.apply {
            setCallBack(LoadingCallback::class.java, LoadingTransport())
            showCallback(LoadingCallback::class.java)
        }
    }

    override fun showViewError() {
        loadService?.apply {
            setCallBack(ErrorCallback::class.java, ErrorTransport())
            showCallback(ErrorCallback::class.java)
        }
    }

    override fun showViewEmpty() {
        loadService?.apply {
            setCallBack(EmptyCallback::class.java, EmptyTransport())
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
        // Defaults are set first and block runs after them, so a caller's settings override them;
        // barParams is saved after block and before init applies the result.
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            if (isNavBarNeeded(this@CommonActivity)) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
            block()
            BarParamsStore.save(barParams)
            init()
        }
    }
}
