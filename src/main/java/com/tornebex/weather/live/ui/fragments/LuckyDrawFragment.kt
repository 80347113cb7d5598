/*
 * Shows the lucky draw page: it asks the view model for draw data, fills two card containers and a
 * scrolling list of recent winners, and adds confirm dialogs around each draw. Loading starts in
 * doBusiness, and the view model's LiveData observers do all the drawing. A draw runs as a chain:
 * a card or dialog button calls showRewardAd, the ad helper's callback calls startDraw,
 * drawLiveData stores the drawn id in drawId and reloads, and the next inShelveLiveData emission
 * opens the follow-up dialog for that id. Back presses always go through an exit confirm dialog.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.common.config.state.UiState
import app.common.config.utils.BitmapUtils
import app.common.config.view.BaseView
import app.weather.store.AppPrefs
import lib.weather.common.core.helper.TimeFormatter
import app.mvvm.core.ext.getViewModel
import app.mvvm.core.ext.observe
import app.mvvm.core.ext.clickNoRepeat
import app.frame.navigation.ext.popBack
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.navigate
import com.tornebex.common.ext.setPageBack
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.LuckyDrawShelveResponse
import com.tornebex.weather.live.databinding.FragmentLuckyDrawBinding
import com.tornebex.weather.live.domain.request.LuckyDrawViewModel
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.ui.view.LuckyDrawView
import com.tornebex.weather.live.utils.AdHelper
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.DialogHelper
import com.blankj.utilcode.util.SpanUtils
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory

/**
 * <pre>
 *     desc   : 幸运抽奖
 * </pre>
 */
class LuckyDrawFragment : BaseFragment() {

    /**
     * 获取 ViewModel，并将其结果状态转发到页面的 toast / loading / 状态视图
     */
    private val viewModel: LuckyDrawViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        val model = getViewModel(owner, LuckyDrawViewModel::class.java, ViewModelProviderFactory())
        // Ui states are forwarded only when the model is a CommonViewModel and this fragment is a
        // BaseView, and the observer is bound to this fragment's lifecycle on first access of the
        // property.
        if (model is CommonViewModel && owner is BaseView) {
            model.resultState.observe(this, Observer<UiState> { state ->
                if (state is UiState.ShowToast) {
                    owner.showToast(state.message)
                } else if (state is UiState.ShowLoading) {
                    owner.showLoading(state.message)
                } else if (state is UiState.HideLoading) {
                    owner.hideLoading()
                } else if (state is UiState.ViewLoading) {
                    owner.showViewLoading()
                } else if (state is UiState.ViewSuccess) {
                    owner.showViewSuccess()
                } else if (state is UiState.ViewEmpty) {
                    owner.showViewEmpty()
                } else if (state is UiState.ViewError) {
                    owner.showViewError()
                }
            })
        }
        model
    }

    private val dataBinding: FragmentLuckyDrawBinding by dataBindingDelegate()

    /**
     * 刚完成抽奖的id（-1：无）
     */
    private var drawId: Int = -1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_lucky_draw)
    }

    override fun initEvent() {
        // With isNavigateUp false the title bar's back button opens the exit dialog instead of
        // leaving the page.
        dataBinding.luckyDrawTitleBar.setPageBack(isNavigateUp = false) {
            showBackConfirmDialog()
        }
        dataBinding.luckyDrawTvActivityRule.clickNoRepeat {
            navigate(R.id.luckyDrawRuleFragment)
            AgentEvent.logEvent10279()
        }
        dataBinding.luckyDrawTvHistory.clickNoRepeat {
            navigate(R.id.luckyDrawHistoryFragment)
            AgentEvent.logEvent10280()
        }
    }

    override fun initView(rootView: View?) {
        dataBinding.luckyDrawIvBg1.loadImage(R.drawable.lucky_draw_bg1)
        dataBinding.luckyDrawIvBg2.loadImage(R.drawable.lucky_draw_bg2)
    }

    override fun doBusiness() {
        luckyDrawInfo()
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true consumes the system back press, so the page is left only through the exit
        // dialog's cancel button.
        showBackConfirmDialog()
        return true
    }

    /**
     * 请求接口
     */
    private fun luckyDrawInfo() {
        viewModel.luckyDrawInfo()
    }

    /**
     * 退出确认弹窗
     */
    private fun showBackConfirmDialog() {
        // The buttons are swapped from the usual meaning: cancel pops the page, while ensure only
        // logs an event and keeps the user on the draw.
        DialogHelper.showLuckyDrawConfirmDialog(
            this,
            title = "你确定真的要离开吗？",
            desc = "当前抽奖火热进行中，不要错过这个机会哦",
            cancelCallback = {
                popBack()
                AgentEvent.logEvent10278()
            },
            ensureCallback = {
                AgentEvent.logEvent10277()
            }
        )
    }

    /**
     * 二次确认弹窗
     *
     * @param data 抽奖数据
     * @param isAutoShow 是否自动显示
     */
    internal fun showConfirmDialog(
        data: LuckyDrawShelveResponse,
        isAutoShow: Boolean = false
    ) {
        // Cleared at once so that a later inShelveLiveData refresh does not open this dialog again
        // for the same draw.
        drawId = -1  //清空抽奖id
        val showDialog =
            if (data.isInShelve) { // 抽奖中
                // For a running draw the dialog needs time left, e.g. endTime 1000 and systemTime
                // 900 gives 100 > 0; for any other draw it needs a start still ahead, so a draw
                // that has already ended shows nothing.
                data.endTime - data.systemTime > 0
            } else { // 未开始/已结束
                data.startTime - data.systemTime > 0
            }
        if (showDialog) {
            // The automatic dialog after a draw is skipped once the daily limit is used up
            // (todayTimes 3, limit 3); a manual call still shows it, with the "下次再来" button doing
            // nothing.
            if (isAutoShow && data.todayTimes >= data.limit) return
            val canDraw = data.todayTimes < data.limit
            DialogHelper.showLuckyDrawConfirmDialog(
                this,
                title = "参与次数越多中奖几率越大哦！",
                cancel = "关闭",
                ensure = if (canDraw) "继续参与" else "下次再来",
                cancelCallback = {
                    AgentEvent.logEvent10276()
                },
                ensureCallback = {
                    if (canDraw) {
                        // A new draw always goes through a reward ad first, never straight to
                        // startDraw.
                        showRewardAd(data.id)
                        AgentEvent.logEvent10275()
                    }
                }
            )
        }
    }

    /**
     * 观看激励视频广告
     */
    internal fun showRewardAd(id: Int) {
        // startDraw is reached only from the callback handed to AdHelper, so when the draw request
        // fires depends on when that callback runs.
        AdHelper.showRewardAd(this, "幸运抽奖") {
            startDraw(id)
        }
    }

    /**
     * 开始抽奖
     */
    private fun startDraw(id: Int) {
        viewModel.startDraw(id)
    }

    override fun createObserver() {
        observe(viewModel.luckyUserLiveData) { result ->
            val userSpans = arrayListOf<CharSequence>()
            // A null list leaves userSpans empty, so the ticker is set with no items.
            result?.forEach { user ->
                var name = user.name
                if (name.length > 2) {
                    // Names longer than two characters keep their first two and get a mask, e.g.
                    // "abcd" becomes "ab***"; names of one or two characters are shown in full.
                    name = name.substring(0, 2) + "***"
                }
                val text = SpanUtils().apply {
                    // Both times are multiplied by 1000 before formatting; the text before the
                    // prize and the prize itself get separate colours because SpanUtils applies
                    // setForegroundColor to the segment just appended.
                    append(name + " " + TimeFormatter.formatTimeAgo(user.timestamp * 1000, user.systemTime * 1000) + "前 抽中了 ")
                    setForegroundColor(BitmapUtils.getColor(R.color.color_fff5d1))
                    append(user.winPrize)
                    setForegroundColor(BitmapUtils.getColor(R.color.color_fbe029))
                }.create()
                userSpans.add(text)
            }
            dataBinding.luckyDrawTvWinningInfo.apply {
                setTextList(userSpans)
                setAnimations(500, 1000)
                startAutoScroll()
            }
        }
        observe(viewModel.inShelveLiveData) { resultList ->
            resultList?.let {
                // The guide dialog appears only on the first visit and only for the first item;
                // the pref is cleared before showing it so a refresh cannot repeat it.
                if (resultList.isNotEmpty() && AppPrefs.firstEnterLuckyDraw) {
                    AppPrefs.firstEnterLuckyDraw = false
                    val data = resultList[0]
                    DialogHelper.showLuckyDrawGuideDialog(this, data) { index ->
                        if (index == 0) {
                            showRewardAd(data.id)
                            AgentEvent.logEvent10281()
                        } else if (index == 1) {
                            navigate(R.id.luckyDrawHistoryFragment)
                        }
                    }
                }
                // drawId is not -1 only after drawLiveData reported a draw; the matching card
                // opens the auto-show dialog, which resets drawId.
                if (drawId != -1) { //抽奖完成后弹出二次确认弹窗
                    resultList.forEach { data ->
                        if (data.id == drawId) {
                            showConfirmDialog(data, true)
                        }
                    }
                }
                // Each emission rebuilds the container from scratch, otherwise reloads would stack
                // duplicate cards.
                if (dataBinding.luckyDrawLlShelve.childCount != 0) {
                    dataBinding.luckyDrawLlShelve.removeAllViews()
                }
                resultList.forEach { data ->
                    dataBinding.luckyDrawLlShelve.addView(
                        LuckyDrawView(context).apply {
                            // Index 0 starts the ad-gated draw, 1 opens the history page, and any
                            // other index opens the confirm dialog for this card.
                            bind(data, onGuideClick = { index ->
                                if (index == 0) {
                                    showRewardAd(data.id)
                                    AgentEvent.logEvent10273(data.title)
                                } else if (index == 1) {
                                    navigate(R.id.luckyDrawHistoryFragment)
                                    AgentEvent.logEvent10274(data.title)
                                } else {
                                    showConfirmDialog(data)
                                }
                            })
                        }
                    )
                }
            }
        }
        observe(viewModel.noShelveLiveData) { resultList ->
            if (dataBinding.luckyDrawLlNoShelve.childCount != 0) {
                dataBinding.luckyDrawLlNoShelve.removeAllViews()
            }
            resultList?.forEach { data ->
                dataBinding.luckyDrawLlNoShelve.addView(
                    LuckyDrawView(context).apply {
                        // Cards in this container cannot start a draw; a click only reloads the
                        // draw data.
                        bind(data, onDrawClick = {
                            luckyDrawInfo()
                        })
                    }
                )
            }
        }
        observe(viewModel.drawLiveData) {
            it?.let {
                // The drawn id is stored before reloading so the following inShelveLiveData
                // emission can find this draw and show its follow-up dialog.
                drawId = it
                luckyDrawInfo()
            }
        }
    }
}
