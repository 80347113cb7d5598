/*
 * Shows a web page in an AgentWeb view inside the activity's container, set up from intent extras.
 * initParameters reads the extras first, then initView uses them to set the title, the back, close
 * and share buttons, and to load the resolved URL. The lazy webViewClient sends WeChat and Alipay
 * payment links to external apps instead of loading them. When the delayed-back flag is set, back
 * and close stay hidden and the hardware back key is ignored until a task posted for three seconds
 * later reveals them and clears the flag. The AgentWeb lifecycle follows the activity's pause,
 * resume and destroy callbacks.
 */
package com.tornebex.weather.live.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import com.tornebex.common.app.CommonApp
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.databinding.ActivityWebBinding
import com.tornebex.weather.live.ui.base.BaseActivity
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.InviteHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.http.utils.FlyHttpUtils
import com.blankj.utilcode.util.ActivityUtils
import app.mvvm.core.ext.clickNoRepeat

class WebActivity : BaseActivity() {

    companion object {
        const val WEB_URL = "WEB_URL"
        const val WEB_TITLE = "WEB_TITLE"
        const val WEB_SHOW_BACK = "WEB_SHOW_BACK"
        const val WEB_SHOW_BACK_DELAY = "WEB_SHOW_BACK_DELAY"
        const val WEB_SHOW_SHARE = "WEB_SHOW_SHARE"
        const val WEB_NEWS_RESPONSE = "WEB_NEWS_RESPONSE"

        const val TITLE_HELP = "常见问题"
        const val TITLE_AGREEMENT = "《用户协议》"
        const val TITLE_PRIVATE = "《隐私政策》"
        const val TITLE_TTNEWS = "资讯热点"
    }

    private var agentWeb: AgentWeb? = null
    private var url: String? = null
    private var title: String? = null
    private var isShowBack = false
    private var isShowBackDelay = false
    private var isShowShare = false
    private var newsResponse: TTNewsResponse? = null

    private val dataBinding by dataBindingDelegate<ActivityWebBinding>()

    /**
     * Taken when the activity object is constructed, so this is the start point for the
     * time-on-page figure.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Lazy, so the time is fixed on first read, which in this class is onDestroy, making it the
     * moment the page is closed.
     */
    private val endTime by lazy {
        System.currentTimeMillis()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_web)
    }

    override fun initEvent() {
        // The title bar's back action steps back through web history before it finishes the
        // activity.
        dataBinding.webTitleBar.setPageBack(false) {
            webBack()
        }

        dataBinding.webIvClose.clickNoRepeat {
            ActivityUtils.finishActivity(this)
        }

        // newsResponse is null when the extra was not supplied, and it is passed to the share
        // helper as is.
        dataBinding.webTitleBar.setIvRight {
            clickNoRepeat {
                InviteHelper.shareNews(this@WebActivity, newsResponse)
            }
        }
    }

    override fun initParameters(bundle: Bundle?) {
        url = getString(WEB_URL)
        // A missing title falls back to TITLE_HELP, and a missing WEB_SHOW_BACK counts as true, so
        // back and close are shown by default.
        title = getString(WEB_TITLE, TITLE_HELP)
        isShowBack = getBoolean(WEB_SHOW_BACK, true)
        isShowBackDelay = getBoolean(WEB_SHOW_BACK_DELAY)
        isShowShare = getBoolean(WEB_SHOW_SHARE)
        // The cast is to a nullable type, so an absent extra gives null instead of throwing.
        newsResponse = getParcelable(WEB_NEWS_RESPONSE) as TTNewsResponse?
    }

    override fun initView(rootView: View?) {
        dataBinding.webTitleBar.setTvTitle {
            text = title
        }

        dataBinding.webTitleBar.setIvLeft {
            // This condition matches the one for the close button, so back and close both start
            // shown or both start hidden.
            visibility = if (isShowBack && !isShowBackDelay) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dataBinding.webTitleBar.setIvRight {
            visibility = if (isShowShare) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dataBinding.webIvClose.visibility = if (isShowBack && !isShowBackDelay) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Back and close buttons only appear after a delay
        if (isShowBack && isShowBackDelay) {
            // After 3000 ms both buttons are shown, and clearing isShowBackDelay lets
            // onBackPressedSupport act again.
            CommonApp.handler.postDelayed({
                dataBinding.webTitleBar.setIvLeft {
                    visibility = View.VISIBLE
                }
                dataBinding.webIvClose.visibility = View.VISIBLE
                isShowBackDelay = false
            }, 3 * 1000L)
        }

        // If url is null, null is passed to go; otherwise the string is first resolved by
        // FlyHttpUtils.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                dataBinding.webLlContainer,
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(url?.let { FlyHttpUtils.resolveUrl(it) })
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }

    override fun doBusiness() {
    }

    override fun onBackPressedSupport() {
        // While the delay is pending, the back key does nothing, so the user cannot leave through
        // it early.
        if (isShowBackDelay) {
            return
        }
        webBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun onDestroy() {
        // The web view is torn down before the activity's own destroy runs.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()

        // Time on page is logged only for the news title. For example, 125400 ms between start and
        // end gives "125", because integer division drops the remainder.
        if (title == TITLE_TTNEWS) {
            AgentEvent.apply {
                logEvent10412()
                logEvent10420(((endTime - startTime) / 1000).toString())
            }
        }
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    private fun webBack() {
        agentWeb?.let {
            // If the page has history, back loads the previous page; only a page with no history
            // finishes the activity.
            if (it.webCreator.webView.canGoBack()) {
                it.webCreator.webView.goBack()
            } else {
                ActivityUtils.finishActivity(this)
            }
        }
    }

    private val webViewClient by lazy {
        object : WebViewClient() {

            /**
             * Forwards to the string overload. A null request becomes the text "null", which
             * matches no payment prefix, so it falls through to the default handling.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ) = this.shouldOverrideUrlLoading(view, request?.url.toString())

            // Payment links are handed to the WeChat or Alipay app
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true stops the WebView from loading the scheme itself; if no app can
                // open it, a toast asks the user to install WeChat.
                if (url?.startsWith("weixin://wap/pay?") == true) {
                    val isStarted = ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    if (!isStarted) {
                        showToast("未检测到微信客户端，请安装后重试。")
                    }
                    return true
                } else if (url?.startsWith("alipays:") == true || url?.startsWith("alipay") == true) {
                    // Same handling as WeChat, but the toast asks for the Alipay client.
                    val isStarted = ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    if (!isStarted) {
                        showToast("未检测到支付宝客户端，请安装后重试。")
                    }
                    return true
                }
                // Any other URL gets the default AgentWeb handling.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
