package com.tornebex.weather.live.utils

import androidx.lifecycle.LifecycleOwner
import app.core.ad.insert.InsertAdCallbacks
import app.ad.reward.RewardAdCallbacks
import app.core.common.util.ToastUtil
import app.core.weather.data.store.AdReportStore
import app.ui.view.common.dialog.loading.LoadingDialog
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.insert.InsertAdConfig
import com.tornebex.gromore.reward.RewardAdConfig
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.data.bean.AdReportResponse

object AdHelper {

    private fun globalInsertAdCallback(
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {},
    ): InsertAdCallbacks.() -> Unit {
        return {
            // The caller's block runs on the live callbacks first, so any field the wrapper does
            // not reassign below keeps the caller's handler.
            insertAdCallback.invoke(this)

            // 定义局部参数
            val insertAdCallbackBlock = InsertAdCallbacks().apply(insertAdCallback)

            // 请求
            this.onAdRequest = {
                insertAdCallbackBlock.onAdRequest?.invoke()

                if (isOutside) {
                    // The isOutside events are logged in addition to the common ones, never
                    // instead of them.
                    AgentEvent.logEvent10340()
                }
                AgentEvent.logEvent10269()
                ReportHelper.reportAction("insert_request")
            }
            // 加载成功
            this.onAdLoadSuc = {
                insertAdCallbackBlock.onAdLoadSuc?.invoke()
            }
            // 加载失败
            this.onAdLoadFail = {
                insertAdCallbackBlock.onAdLoadFail?.invoke(it)
            }
            // 展示
            this.onAdShow = {
                insertAdCallbackBlock.onAdShow?.invoke(it)

                if (isOutside) {
                    // Insert-ad reports carry "1002" and reward-ad reports carry "1008"; keep each
                    // call site on its own code.
                    AgentEvent.logEvent10341()
                }
                AgentEvent.logEvent10270()

                AdReportStore.report(
                    AdReportResponse(
                        "adv_show",
                        platformName(it), "1002", ritId(it), platformCode(it),
                        AdReportStore.successStatus(), AdReportStore.showType()
                    )
                )

                ReportHelper.reportAction("insert_show")
            }

            // 点击
            this.onAdClick = {
                AgentEvent.logInsertAdClick()
                insertAdCallbackBlock.onAdClick?.invoke(it)

                if (isOutside) {
                    AgentEvent.logEvent10342()
                }

                AdReportStore.report(
                    AdReportResponse(
                        "adv_click",
                        platformName(it), "1002", ritId(it), platformCode(it),
                        AdReportStore.successStatus(), AdReportStore.clickType()
                    )
                )

                ReportHelper.reportAction("insert_click")
            }

            // 关闭
            this.onAdClose = {
                insertAdCallbackBlock.onAdClose?.invoke(it)

                if (isOutside) {
                    AgentEvent.logEvent10357()
                }

                AgentEvent.logEvent10359()
            }
        }
    }

    private fun loadFullInsertAd(
        owner: LifecycleOwner,
        config: InsertAdConfig,
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {},
    ) {
        GroMore.loadFullInsertAd(owner, config, globalInsertAdCallback(isOutside, insertAdCallback))
    }

    private fun loadInsertAd(
        owner: LifecycleOwner,
        config: InsertAdConfig,
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {},
    ) {
        GroMore.loadInsertAd(owner, config, globalInsertAdCallback(isOutside, insertAdCallback))
    }

    private fun loadRewardAd(
        owner: LifecycleOwner,
        source: String = "",
        rewardAdConfig: RewardAdConfig,
        loadingAction: () -> Boolean = { true },
        rewardAdCallback: (RewardAdCallbacks.() -> Unit) = {},
    ) {
        // 定义局部参数
        val rewardAdCallbackBlock = RewardAdCallbacks().apply(rewardAdCallback)

        // 开始时间
        val startDuration = System.currentTimeMillis()

        // loadingAction is evaluated again before every dismiss below. It must return the same
        // value each time, or the dialog is left open or dismissed without having been shown.
        if (loadingAction()) {
            LoadingDialog.show()
        }

        val adType = rewardAdConfig.placementId

        // Same pattern as globalInsertAdCallback: the caller's block is applied first, then each
        // handler is replaced by a wrapper that calls the copy in rewardAdCallbackBlock.
        GroMore.loadRewardAd(owner, rewardAdConfig) {

            // 调用外部回调处理
            rewardAdCallback.invoke(this)

            // 请求
            this.onAdRequest = {
                rewardAdCallbackBlock.onAdRequest?.invoke()

                AgentEvent.logEvent10294(adType)
                AgentEvent.logEvent10099()
                ReportHelper.reportAction("reward_request")
            }
            // 加载成功
            this.onAdLoadSuc = {
                if (loadingAction()) {
                    // Dismiss can run on both load success and show for one load, so it is called
                    // more than once.
                    LoadingDialog.dismiss()
                }
                rewardAdCallbackBlock.onAdLoadSuc?.invoke()
            }

            // 加载失败
            this.onAdLoadFail = {
                if (loadingAction()) {
                    // No ATAdInfo is available on failure, so the report sends null for the
                    // platform, rit id and platform code.
                    LoadingDialog.dismiss()
                }
                ToastUtil.show("加载失败，请稍后再试")
                rewardAdCallbackBlock.onAdLoadFail?.invoke(it)

                // 事件上报
                val duration = System.currentTimeMillis() - startDuration
                AgentEvent.logEvent10214("", "1008", "${duration / 1000}")
                AgentEvent.logEvent10299(adType)

                AdReportStore.report(
                    AdReportResponse(
                        "error", null, "1008", null, null,
                        AdReportStore.failStatus(), AdReportStore.errorType()
                    )
                )
            }

            // 展示
            this.onAdShow = {
                if (loadingAction()) {
                    LoadingDialog.dismiss()
                }
                rewardAdCallbackBlock.onAdShow?.invoke(it)

                // 事件上报
                AdReportStore.report(
                    AdReportResponse(
                        "adv_show", null, "1008", null, null,
                        AdReportStore.successStatus(), AdReportStore.showType()
                    )
                )
                AgentEvent.logEvent10298(adType)

                // 事件上报
                val duration = System.currentTimeMillis() - startDuration
                AgentEvent.logEvent10100("${duration / 1000}")
                AgentEvent.logEvent10295(adType)
            }

            // 奖励
            this.onAdReward = { info, item ->
                rewardAdCallbackBlock.onAdReward?.invoke(info, item)

                // 事件上报
                ReportHelper.reportAction("reward_show")
            }

            // 点击
            this.onAdClick = {
                rewardAdCallbackBlock.onAdClick?.invoke(it)

                // 事件上报
                val duration = System.currentTimeMillis() - startDuration
                AgentEvent.logEvent10102(platformName(it), "${duration / 1000}", source)
                AgentEvent.logEvent10297(adType)

                AdReportStore.report(
                    AdReportResponse(
                        "adv_click",
                        platformName(it), "1008", ritId(it), platformCode(it),
                        AdReportStore.successStatus(), AdReportStore.clickType()
                    )
                )

                ReportHelper.reportAction("reward_click")
            }

            // 关闭
            this.onAdClose = { info, isReward ->
                rewardAdCallbackBlock.onAdClose?.invoke(info, isReward)

                // 事件上报
                AgentEvent.logEvent10101()
                AgentEvent.logEvent10296(adType)

                AdReportStore.report(
                    AdReportResponse(
                        "adv_close",
                        platformName(info), "1008", ritId(info), platformCode(info),
                        AdReportStore.successStatus(), AdReportStore.closeType()
                    )
                )
            }
        }
    }

    /**
     * Empty string when either info or its rit id is null.
     */
    fun ritId(info: ATAdInfo?): String {
        return info?.adNetworkRitId ?: ""
    }

    fun platformName(info: ATAdInfo?): String {
        // Null or unlisted ids fall back to the same value as 15. Keep this table in step with
        // platformCode for every id.
        return when (info?.adNetworkPlatformId) {
            2 -> "admob"
            8 -> "gdt"
            12 -> "unity"
            15 -> "csj"
            28 -> "ks"
            else -> "csj"
        }
    }

    fun platformCode(info: ATAdInfo?): String {
        // Same ids and fallback as platformName. The two tables describe one platform per id.
        return when (info?.adNetworkPlatformId) {
            2 -> "3001"
            8 -> "2300"
            12 -> "6001"
            15 -> "5300"
            28 -> "7300"
            else -> "5300"
        }
    }


    /**
     * 展示全屏插页广告
     * @param owner LifecycleOwner
     * @param isOutside 是否来自外部的按钮
     * @param insertAdCallback InsertAdCallbacks.() -> Unit
     */
    fun showInsertAd(
        owner: LifecycleOwner,
        isOutside: Boolean = false,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {}) {
        // Uses the full-screen loader. showSmallInsertAd uses loadInsertAd instead.
        loadFullInsertAd(
            owner,
            InsertAdConfig(
                Config.insertAdId(),
            ),
            isOutside,
            insertAdCallback
        )
    }

    /**
     * 展示激励广告
     * @param owner LifecycleOwner
     * @param source 来源
     * @param rewardAction Function1<Boolean, Unit>
     */
    fun showRewardAd(
        owner: LifecycleOwner,
        source: String = "",
        rewardAction: (Boolean) -> Unit = {}
    ) {
        // loadingAction is not passed, so the default { true } applies and the loading dialog is
        // always shown.
        loadRewardAd(
            owner,
            source,
            RewardAdConfig(
                Config.rewardAdId(),
                Config.rewardUserId()
            ),
            rewardAdCallback = {
                this.onAdClose = { _, isReward ->
                    rewardAction(isReward)
                }
            }
        )
    }

    /**
     * 展示小插页广告
     * @param owner LifecycleOwner
     * @param insertAdCallback InsertAdCallbacks.() -> Unit
     */
    fun showSmallInsertAd(
        owner: LifecycleOwner,
        insertAdCallback: (InsertAdCallbacks.() -> Unit) = {}
    ) {
        // isOutside keeps its default false here, so the outside-button events are never logged
        // for small insert ads.
        loadInsertAd(
            owner,
            InsertAdConfig(
                Config.smallInsertAdId(),
            ),
            insertAdCallback = insertAdCallback
        )
    }
}
