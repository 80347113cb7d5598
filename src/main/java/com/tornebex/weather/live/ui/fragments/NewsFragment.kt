/*
 * Holds a news page whose content work goes through initMurphy. initMurphy is called from
 * initView, again on each onFlySupportVisible, and on refreshNetRequest, which this page enables
 * by returning true from isRefreshNetRequest.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import com.tornebex.weather.live.R
import com.tornebex.weather.live.ui.base.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.page.DataBindingConfig

class NewsFragment : BaseFragment() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_news)
    }

    override fun initView(rootView: View?) {
        initMurphy()
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig { statusBarDarkFont(true) }
    }

    override fun doBusiness() {
    }

    /**
     * The base visibility handling runs first, then the content setup repeats each time the page
     * is shown again.
     */
    override fun onFlySupportVisible() {
        super.onFlySupportVisible()

        initMurphy()
    }

    override fun isRefreshNetRequest(): Boolean {
        return true
    }

    override fun refreshNetRequest() {
        super.refreshNetRequest()

        initMurphy()
    }

    private fun initMurphy() {

    }

}
