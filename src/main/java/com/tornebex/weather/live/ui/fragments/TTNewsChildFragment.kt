/*
 * Shows one news category as a paged list with pull-to-refresh and load-more. The category string
 * read from the arguments is passed to TTNewsViewModel.ttNews, and its callback hands each page to
 * updateView. updateView marks every item as one-picture or three-picture, inserts a waiting
 * pushed item and ad slots, then replaces or appends the adapter data. Refresh and load-more come
 * from the refresh layout and from a scroll listener that starts loading near the end of the list.
 * curCount and newsPush persist between loads, so ad spacing and push placement carry on across
 * pages until the next first-page load.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.bindLoadSir
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.utils.RefreshUtils
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.databinding.FragmentTtnewsChildBinding
import com.tornebex.weather.live.domain.request.TTNewsViewModel
import com.tornebex.weather.live.ext.openUrl
import com.tornebex.weather.live.ui.activities.WebActivity
import com.tornebex.weather.live.ui.adapter.TTNewsAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory
import app.core.base.ad.config.AdSwitch
import app.common.config.adapter.setOnItemSingleClick
import app.common.config.state.UiState
import app.common.config.view.BaseView
import app.mvvm.core.ext.getViewModel

class TTNewsChildFragment : BaseFragment() {

    private val dataBinding: FragmentTtnewsChildBinding by dataBindingDelegate()

    // Obtains the view model and forwards its UI state to this page when it is a BaseView
    private val viewModel: TTNewsViewModel by lazy {
        // Because this delegate is lazy, the state observer is attached on first access, which is
        // the first getNews call.
        val model = getViewModel(this, TTNewsViewModel::class.java, ViewModelProviderFactory())
        val owner: Any = this
        // If either check fails, the model's UI state is never observed by this page.
        if (model is CommonViewModel && owner is BaseView) {
            model.resultState.observe(this, Observer<UiState> { state ->
                when (state) {
                    is UiState.ShowToast -> owner.showToast(state.message)
                    is UiState.ShowLoading -> owner.showLoading(state.message)
                    is UiState.HideLoading -> owner.hideLoading()
                    is UiState.ViewLoading -> owner.showViewLoading()
                    is UiState.ViewSuccess -> owner.showViewSuccess()
                    is UiState.ViewEmpty -> owner.showViewEmpty()
                    is UiState.ViewError -> owner.showViewError()
                }
            })
        }
        model
    }

    private val adapter: TTNewsAdapter by lazy { TTNewsAdapter(this) }

    private var refreshUtils: RefreshUtils? = null
    /**
     * Counts articles and the pushed item placed since the last first-page load, but not ad slots;
     * it decides where the push and the ads go.
     */
    private var curCount: Int = 0
    private var type: String = ""

    /**
     * A pushed item waiting to be placed in the list; it is cleared once inserted.
     */
    private var newsPush: TTNewsResponse? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_ttnews_child)
    }

    companion object {
        private const val PARAM_TYPE = "PARAM_TYPE"

        fun newInstance(type: String): TTNewsChildFragment {
            val fragment = TTNewsChildFragment()
            fragment.arguments = bundleOf(PARAM_TYPE to type)
            return fragment
        }
    }

    override fun initParameters(bundle: Bundle?) {
        // A missing argument leaves type empty rather than null.
        type = bundle?.getString(PARAM_TYPE).orEmpty()
    }

    override fun initView(rootView: View?) {
        // The block loads the first page again through getNews() with default flags.
        bindLoadSir(dataBinding.ttNewsChildFl) {
            getNews()
        }

        dataBinding.ttNewsChildRv.initRecyclerView(adapter = adapter)
    }

    override fun initEvent() {
        val refreshLayout = dataBinding.ttNewsChildRefreshLayout
        val mClassicsHeader =
            ClassicsHeader(refreshLayout.context).apply { setAccentColorId(R.color.color_1e1e1e) }
        refreshLayout.setRefreshHeader(mClassicsHeader)

        val mClassicsFooter =
            ClassicsFooter(refreshLayout.context).apply { setAccentColorId(R.color.transparent) }
        refreshLayout.setRefreshFooter(mClassicsFooter)
        // With a zero-height footer and a transparent accent, load-more shows no visible footer;
        // the list simply grows.
        refreshLayout.setFooterHeightPx(0)

        refreshUtils = RefreshUtils.create(refreshLayout)
            .enableOverScrollBounce(false).enableOverScrollDrag(false)
            .build {
                onRefresh {
                    // A refresh takes the non-load-more path, so updateView replaces the list and
                    // resets curCount.
                    getNews(true)
                    AgentEvent.newsRefresh()
                }
                onLoadMore {
                    getNews(false, true)
                }
            }

        adapter.setOnItemSingleClick { _, _, position ->
            val data = adapter.data[position]
            when (data.itemType) {
                // Pushed news item
                TTNewsAdapter.TYPE_PUSH -> {
                    AgentEvent.newsPushClick()
                    // The flag is set before notifyItemChanged so the rebound row can show the
                    // clicked state.
                    data.pushClicked = true
                    openUrl(data.url, WebActivity.TITLE_TTNEWS, newsResponse = data)
                    adapter.notifyItemChanged(position)
                }
                // Ad rows (TYPE_AD) match no branch, so clicking them does nothing.
                TTNewsAdapter.TYPE_PIC_ONE,
                TTNewsAdapter.TYPE_PIC_THREE -> {
                    openUrl(data.url, WebActivity.TITLE_TTNEWS, newsResponse = data)
                    AgentEvent.newsItemClick()
                }
            }
        }

        dataBinding.ttNewsChildRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Start loading more once the last visible item is this close to the end
            val preloadCount = 8

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val linearLayoutManager = recyclerView.layoutManager
                if (linearLayoutManager !is LinearLayoutManager) return

                val totalItemCount: Int = linearLayoutManager.itemCount
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // Example: with 30 items and the last visible item at position 21, 30 - 1 - 21 =
                // 8, which is at most 8, so loading starts. This check runs on every scroll-state
                // change, including when scrolling stops.
                if (totalItemCount - 1 - lastVisibleItem <= preloadCount) {
                    // Prevents a second load-more from starting while one is already running.
                    if (!dataBinding.ttNewsChildRefreshLayout.isLoading) {
                        dataBinding.ttNewsChildRefreshLayout.autoLoadMore()
                    }
                }
            }
        })
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
    }

    override fun doBusiness() {
        getNews()
    }

    private fun getNews(isRefresh: Boolean = false, isLoadMore: Boolean = false) {
        // Results that arrive after the fragment is detached are dropped before any view is
        // touched.
        viewModel.ttNews(type, isLoadMore) { data, totalPage ->
            if (!isAdded) return@ttNews
            updateView(data, totalPage, isLoadMore)
        }
    }

    private fun updateView(items: List<TTNewsResponse>, totalPage: Int, isLoadMore: Boolean) {
        // A first-page load restarts the count, so the push and ad positions are worked out again
        // from the top.
        if (!isLoadMore) {
            curCount = 0
        }

        val convertItems = mutableListOf<TTNewsResponse>()
        items.forEach { item ->
            curCount++
            convertItems.add(item.apply {
                // Three pictures when all three thumbnails are present, otherwise one
                this.itemType = when {
                    // If any of the three thumbnails is blank, the item is one-picture; only when
                    // all three are present is it three-picture.
                    thumbnailPicS3.isBlank()
                            || thumbnailPicS2.isBlank()
                            || thumbnailPicS.isBlank() ->
                        TTNewsAdapter.TYPE_PIC_ONE
                    else -> TTNewsAdapter.TYPE_PIC_THREE
                }
            })
            // Matches only when the count is exactly 2. After a fresh load, the push becomes the
            // third entry and curCount becomes 3. On later load-more pages the count is already
            // past 2, so a waiting push stays until the next first-page load.
            if (curCount == 2 && newsPush != null) {
                newsPush?.let {
                    curCount++
                    convertItems.add(it)
                    newsPush = null
                }
            }

            // Ad slot after every fourth entry
            if (AdSwitch.instance.shouldShowAd() && curCount % 4 == 0) {
                // Example: article, article, push, article gives a count of 4, so an ad follows.
                // The next ad comes after count 8, because ad rows do not raise curCount.
                convertItems.add(TTNewsResponse(itemType = TTNewsAdapter.TYPE_AD))
            }
        }

        if (isLoadMore) {
            // Load-more appends the new entries and keeps the rows already shown.
            adapter.addData(convertItems)
        } else {
            // A first-page load or refresh replaces every existing row.
            adapter.setList(convertItems)
        }

        // Loading more is turned off when the response reports no next page; a pull still starts
        // again from the first page.
        refreshUtils?.enableLoadMore(totalPage > 0)
    }

    fun setNewsPush(newsPush: TTNewsResponse) {
        // Only stored here; the item is placed during the next updateView whose count reaches 2.
        this.newsPush = newsPush
    }

    fun onScrollTopWithRefresh() {
        dataBinding.ttNewsChildRv.scrollToPosition(0)
        // Triggers the layout's onRefresh handler, which reloads the first page after the jump to
        // the top.
        dataBinding.ttNewsChildRefreshLayout.autoRefresh()
    }
}
