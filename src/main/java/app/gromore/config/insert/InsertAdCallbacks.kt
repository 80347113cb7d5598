/*
 * Holds optional handlers for one insert-ad load, set in DSL style; each stays null until
 * assigned.
 */
package app.gromore.config.insert

import com.bytedance.msdk.api.AdError
import com.tornebex.gromore.data.ATAdInfo

/**
 * 插屏、全屏插屏广告加载回调DSL
 */
class InsertAdCallbacks {

    var onAdLoader: ((InsertAdLoader) -> Unit)? = null

    var onAdRequest: (() -> Unit)? = null

    var onAdLoadSuc: (() -> Unit)? = null

    var onAdLoadFail: ((AdError) -> Unit)? = null

    var onAdShow: ((ATAdInfo?) -> Unit)? = null

    var onAdClick: ((ATAdInfo?) -> Unit)? = null

    var onAdClose: ((ATAdInfo?) -> Unit)? = null

    var onAdRelease: (() -> Unit)? = null

    /** The ad failed to load. */
    fun onFail(block: () -> Unit) {
        // Drops the AdError and replaces any onAdLoadFail set before; onSuccess does the same to
        // onAdClose, so its block runs on close, not on load.
        onAdLoadFail = { block() }
    }

    /** The ad was shown and closed. */
    fun onSuccess(block: () -> Unit) {
        onAdClose = { block() }
    }
}
