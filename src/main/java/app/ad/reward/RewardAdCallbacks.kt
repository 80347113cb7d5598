/*
 * Holds one optional listener slot for each rewarded-video stage: start, request, load success or
 * failure, show, reward, click, close and loader destroy. The property setters carry Nullable JVM
 * names so they do not clash with the explicit non-null setOnX methods. Callers fill the slots
 * through those methods or by assigning the property, and each assignment replaces the previous
 * listener.
 */
package app.ad.reward

import com.tornebex.gromore.data.ATAdInfo
import com.tornebex.gromore.reward.RewardAdLoader
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem

/**
 * 激励视频广告加载回调DSL
 */
class RewardAdCallbacks {

    var onAdStart: ((RewardAdLoader) -> Unit)? = null
        @JvmName("setOnAdStartNullable")
        set

    var onAdRequest: (() -> Unit)? = null
        @JvmName("setOnAdRequestNullable")
        set

    var onAdLoadSuc: (() -> Unit)? = null
        @JvmName("setOnAdLoadSucNullable")
        set

    var onAdLoadFail: ((AdError) -> Unit)? = null
        @JvmName("setOnAdLoadFailNullable")
        set

    var onAdShow: ((ATAdInfo) -> Unit)? = null
        @JvmName("setOnAdShowNullable")
        set

    /**
     * Receives both the ad info and the RewardItem; it is the only slot here that gets a
     * RewardItem.
     */
    var onAdReward: ((ATAdInfo, RewardItem) -> Unit)? = null
        @JvmName("setOnAdRewardNullable")
        set

    var onAdClick: ((ATAdInfo) -> Unit)? = null
        @JvmName("setOnAdClickNullable")
        set

    /**
     * Close here passes a Boolean alongside the ad info, so its listener must take two parameters.
     */
    var onAdClose: ((ATAdInfo, Boolean) -> Unit)? = null
        @JvmName("setOnAdCloseNullable")
        set

    var onAdLoaderDestroy: (() -> Unit)? = null
        @JvmName("setOnAdLoaderDestroyNullable")
        set

    fun setOnAdStart(onAdStart: (RewardAdLoader) -> Unit) {
        this.onAdStart = onAdStart
    }

    fun setOnAdRequest(onAdRequest: () -> Unit) {
        this.onAdRequest = onAdRequest
    }

    fun setOnAdReward(onAdReward: (ATAdInfo, RewardItem) -> Unit) {
        this.onAdReward = onAdReward
    }

    fun setOnAdShow(onAdShow: (ATAdInfo) -> Unit) {
        this.onAdShow = onAdShow
    }

    fun setOnAdClick(onAdClick: (ATAdInfo) -> Unit) {
        this.onAdClick = onAdClick
    }

    fun setOnAdClose(onAdClose: (ATAdInfo, Boolean) -> Unit) {
        this.onAdClose = onAdClose
    }

    fun setOnAdLoaderDestroy(onAdLoaderDestroy: () -> Unit) {
        this.onAdLoaderDestroy = onAdLoaderDestroy
    }

    fun setOnAdLoadFail(onAdLoadFail: (AdError) -> Unit) {
        this.onAdLoadFail = onAdLoadFail
    }

    fun setOnAdLoadSuc(onAdLoadSuc: () -> Unit) {
        this.onAdLoadSuc = onAdLoadSuc
    }
}
