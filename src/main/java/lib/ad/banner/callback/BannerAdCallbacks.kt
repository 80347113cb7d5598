/*
 * Holds optional banner ad event handlers that a caller fills in DSL style. Each setter function
 * only stores its block in the matching property and replaces any earlier block. Handlers that are
 * never set stay null.
 */
package lib.ad.banner.callback

import com.bytedance.msdk.api.AdError
import com.tornebex.gromore.banner.BannerAdLoader
import com.tornebex.gromore.data.ATAdInfo

/**
 * Banner广告加载回调DSL
 */
class BannerAdCallbacks {

    /**
     * This property and onAdRelease have no setter function, so they can only be assigned through
     * the property itself.
     */
    var onLoaderCreated: ((BannerAdLoader) -> Unit)? = null

    var onAdRequest: (() -> Unit)? = null

    var onAdLoadSuc: (() -> Unit)? = null

    var onAdLoadFail: ((AdError) -> Unit)? = null

    var onAdRenderSuc: (() -> Unit)? = null

    var onAdShow: ((ATAdInfo) -> Unit)? = null

    var onAdClick: ((ATAdInfo) -> Unit)? = null

    var onAdClose: ((ATAdInfo) -> Unit)? = null

    var onAdRelease: (() -> Unit)? = null

    fun onAdRequest(block: () -> Unit) {
        onAdRequest = block
    }

    fun onAdLoadSuc(block: () -> Unit) {
        onAdLoadSuc = block
    }

    fun onAdLoadFail(block: (AdError) -> Unit) {
        onAdLoadFail = block
    }

    fun onAdRenderSuc(block: () -> Unit) {
        onAdRenderSuc = block
    }

    fun onAdShow(block: (ATAdInfo) -> Unit) {
        onAdShow = block
    }

    fun onAdClick(block: (ATAdInfo) -> Unit) {
        onAdClick = block
    }

    fun onAdClose(block: (ATAdInfo) -> Unit) {
        onAdClose = block
    }
}
