/*
 * Shows the lucky draw history as a paged list. doBusiness fetches the first page. The callback
 * given to bindLoadSir fetches it again, and reaching the list's end loads more pages through the
 * refresh helper built in initEvent. Each result either replaces or extends the adapter's data and
 * sets whether further pages can be requested.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import app.common.config.state.UiState
import app.common.config.view.BaseView
import app.mvvm.core.ext.getViewModel
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.setPageBack
import com.tornebex.common.ext.bindLoadSir
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.loadImage
import com.tornebex.common.utils.RefreshUtils
import com.tornebex.weather.live.R
import com.tornebex.weather.live.databinding.FragmentLuckyDrawHistoryBinding
import com.tornebex.weather.live.domain.request.LuckyDrawHistoryViewModel
import com.tornebex.weather.live.ui.adapter.LuckyDrawHistoryAdapter
import com.tornebex.weather.live.ui.base.BaseFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory

class LuckyDrawHistoryFragment : BaseFragment() {

    private val dataBinding: FragmentLuckyDrawHistoryBinding by dataBindingDelegate()

    /**
     * Built on first use, usually the first luckyDrawLog call; the state observer is registered
     * then and is tied to this fragment's lifecycle.
     */
    private val viewModel: LuckyDrawHistoryViewModel by lazy {
        val model = getViewModel(
            this,
            LuckyDrawHistoryViewModel::class.java,
            ViewModelProviderFactory()
        )
        // Forward the view model's UI state changes to the hosting view
        if (model is CommonViewModel && this is BaseView) {
            model.resultState.observe(this, Observer<UiState> { state ->
                when (state) {
                    is UiState.Toast -> showToast(state.message)
                    is UiState.Loading -> showLoading(state.message)
                    is UiState.HideLoading -> hideLoading()
                    is UiState.ViewLoading -> showViewLoading()
                    is UiState.ViewSuccess -> showViewSuccess()
                    is UiState.ViewEmpty -> showViewEmpty()
                    is UiState.ViewError -> showViewError()
                }
            })
        }
        model
    }
    private val adapter by lazy { LuckyDrawHistoryAdapter() }
    /**
     * Stays null until initEvent runs, so the safe call in luckyDrawLog skips the load-more toggle
     * for results that arrive earlier.
     */
    private var refreshUtils: RefreshUtils? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_lucky_draw_history)
    }

    override fun initView(rootView: View?) {
        dataBinding.luckyDrawHistoryIvBg.loadImage(R.drawable.lucky_draw_history_bg)

        bindLoadSir(dataBinding.luckyDrawHistoryRefreshLayout) {
            luckyDrawLog(false)
        }

        dataBinding.luckyDrawHistoryRv.initRecyclerView(adapter = adapter)
    }

    override fun initEvent() {
        dataBinding.luckyDrawHistoryTitleBar.setPageBack()
        dataBinding.luckyDrawHistoryRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is turned off; only loading further pages is wired here, and the first
        // page comes from doBusiness.
        refreshUtils = RefreshUtils.create(dataBinding.luckyDrawHistoryRefreshLayout)
            .enableRefresh(false)
            .build {
                onLoadMore { luckyDrawLog(true) }
            }
    }

    override fun doBusiness() {
        luckyDrawLog(false)
    }

    fun luckyDrawLog(loadMore: Boolean) {
        viewModel.luckyDrawLog(loadMore) { list, hasMore ->
            if (isAdded) {
                // A first-page load replaces the list, while a load-more appends to it; for
                // example, 10 new rows after 10 existing ones show 20.
                if (loadMore.not()) adapter.setNewInstance(list.toMutableList()) else adapter.addData(list)
                // Any positive hasMore keeps load-more on; zero or below turns it off so scrolling
                // stops requesting pages.
                refreshUtils?.enableLoadMore(hasMore > 0)
            }
        }
    }
}
