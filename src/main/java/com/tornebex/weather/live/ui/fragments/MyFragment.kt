/*
 * Shows a "my" page with a four-column grid of tool entries and two ad slots. initView loads the
 * more icon, sets up the grid and fills it with settings and feedback entries. initEvent reads the
 * clicked entry's type string to pick an action: open the settings screen, or open the store
 * detail page. doBusiness loads the banner and native ads.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.config.adapter.setOnItemSingleClick
import com.tornebex.common.ext.dp
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.navigate
import com.tornebex.common.utils.getAppStorePackage
import com.tornebex.common.utils.launchAppDetail
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.MyToolsResponse
import com.tornebex.weather.live.databinding.FragmentMyBinding
import com.tornebex.weather.live.ui.adapter.MyToolsAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.showBannerAdWithDefaults
import com.tornebex.weather.live.utils.showOtherNativeAdWithDefaults
import com.gyf.immersionbar.ImmersionBar
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig

class MyFragment : BaseFragment() {

    // 工具类型
    companion object {
        /**
         * Each MyToolsResponse carries one of these strings, and the click handler matches on it,
         * so a new tool needs both a constant and a when branch.
         */
        const val TYPE_AD = "TYPE_AD"
        const val TYPE_SETTING = "TYPE_SETTING"
        const val TYPE_FEEDBACK = "TYPE_FEEDBACK"
    }

    // 布局视图绑定
    private val dataBinding by dataBindingDelegate<FragmentMyBinding>()

    // 实体内容
    private val adapter: MyToolsAdapter by lazy { MyToolsAdapter() }
    /**
     * Backing list passed to adapter.setList; entries keep insertion order, so settings is shown
     * before feedback.
     */
    private val myTools: MutableList<MyToolsResponse> by lazy { arrayListOf() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        //更多图标
        dataBinding.myIvMore.loadImage(R.drawable.my_more)

        // 我的管理工具
        dataBinding.myRecyclerTools.initRecyclerView(GridLayoutManager(context, 4), adapter, hasFixedSize = false)
        // With a span count of 4, the two entries fill the first two cells of a single row.
        initTools()
    }

    /**
     * Banner width is 345 converted from dp to pixels by the dp extension.
     */
    private fun initAd() {
        //Banner广告
        dataBinding.myAdBanner.showBannerAdWithDefaults(
            this,
            345.dp
        )
        //信息流广告
        dataBinding.myAdNative.showOtherNativeAdWithDefaults(this)
    }

    private fun initTools() {
        myTools.add(
            MyToolsResponse(
                R.drawable.icon_setting,
                "设置",
                TYPE_SETTING
            )
        )
        myTools.add(
            MyToolsResponse(
                R.drawable.icon_feedback,
                "反馈",
                TYPE_FEEDBACK
            )
        )

        adapter.setList(myTools)
    }

    override fun initEvent() {
        // The position indexes adapter.data, the list set in initTools, so the type follows the
        // displayed order; a type without a branch does nothing.
        adapter.setOnItemSingleClick { _, _, position ->
            when (adapter.data[position].type) {
                TYPE_AD -> {

                }

                TYPE_SETTING -> {
                    navigate(R.id.settingFragment)
                }

                TYPE_FEEDBACK -> {
                    // The store package comes from the build channel, so each channel opens its
                    // own market's detail page.
                    launchAppDetail(marketPackage = getAppStorePackage(Config.getChannel()))
                }
            }
        }
    }

    override fun doBusiness() {
        initAd()
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig { statusBarDarkFont(true) }
    }
}
