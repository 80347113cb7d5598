/*
 * About page that shows the app version and a row of policy links, and hides a debug readout
 * behind repeated taps on the version. initView writes the version and builds clickable spans on
 * aboutTvServer; the user-agreement link is added only when Config allows it. initEvent wires the
 * back button and the tap counter. Once enough taps have been made, the version view is rewritten
 * with the channel, device id and push token, and that text is copied to the clipboard.
 */
package com.tornebex.weather.live.ui.fragments

import android.annotation.SuppressLint
import android.view.View
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.dp2px
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.FragmentAboutBinding
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.PushHelper
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.fragmentViewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.blankj.utilcode.util.ClipboardUtils

/**
 * 关于
 */
class AboutFragment : BaseFragment() {

    /**
     * Counts taps on the version text; it is never reset by time, only after the readout is shown.
     */
    private var clickCount = 0

    private val dataBinding: FragmentAboutBinding by fragmentViewBinding()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_about)

    override fun doBusiness() {
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        dataBinding.aboutTitleBar.setPageBack()
        // 连续点击版本号 7 次后展示并复制调试信息
        dataBinding.aboutTvVersion.setOnClickListener {
            clickCount++
            if (clickCount < 7) {
                return@setOnClickListener
            }

            // create replaces the view's whole text with the version followed by the debug lines.
            SpanUtils.with(dataBinding.aboutTvVersion)
                    .append("V" + CommonConfig.getVersionName()).append("\n\n\n")
                    .append("\nchannel：" + Config.getChannel()).append("\ndeviceId：" + Config.getDeviceId())
                    .append("\npushToken：" + PushHelper.getDeviceToken())
                    .create()

            // Copies what was just written, so the clipboard gets exactly the displayed readout.
            ClipboardUtils.copyText(dataBinding.aboutTvVersion.text)

            showToast("复制成功~")
            // Resetting means another seven taps are needed to show and copy it again.
            clickCount = 0
        }
    }

    override fun initView(rootView: View?) {
        val version = "V" + CommonConfig.getVersionName()
        dataBinding.aboutTvVersion.text = version

        // The privacy-policy link is always present; the spans only take effect once create is
        // called.
        val spanUtils = SpanUtils
                .with(dataBinding.aboutTvServer)
                .append("《隐私政策》")
                .setClickSpan(PrivacyPolicySpan())

        // When the flag is off, the view holds only the privacy-policy link.
        if (Config.isShowUserAgreement()) {
            spanUtils
                .appendSpace(dp2px(15))
                .append("《用户协议》")
                .setClickSpan(UserAgreementSpan())
        }

        // Applies the built text and click spans to aboutTvServer.
        spanUtils.create()
    }

    /**
     * Calls the parent with its own block so the status bar uses a dark font; the block passed in
     * is not used.
     */
    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }
}
