/*
 * Loads the lucky-draw history page by page, turns each JSON row into a LuckyDrawHistoryResponse
 * and switches the view between error, empty and success states. The page field persists across
 * calls: a fresh load resets it, and each full page advances it for the next loadMore call.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.request
import com.tornebex.weather.live.data.bean.LuckyDrawHistoryResponse
import com.tornebex.weather.live.data.net.repository.DataRepository

/**
 * 抽奖记录VM
 */
class LuckyDrawHistoryViewModel : CommonViewModel() {

    @JvmField
    var page = 0

    /**
     * onResult receives the parsed rows and 1 when another page may exist, else 0; it is not
     * called when the request fails or the body has no array.
     */
    fun luckyDrawLog(loadMore: Boolean, onResult: (List<LuckyDrawHistoryResponse>, Int) -> Unit) {
        if (!loadMore) {
            page = 0
        }
        DataRepository.instance.fetchPopoverList(-1, page,
            request {
                onSuccess {
                    if (!it.isSuccess) {
                        showViewError()
                        return@onSuccess
                    }
                    val jsonArray = it.getJSONArr() ?: return@onSuccess
                    // Only an empty first page shows the empty view; an empty later page keeps the
                    // rows already shown.
                    if (jsonArray.length() == 0 && page == 0) {
                        showViewEmpty()
                    } else {
                        showViewSuccess()
                    }
                    val list = mutableListOf<LuckyDrawHistoryResponse>()
                    for (i in 0 until jsonArray.length()) {
                        val item = jsonArray.optJSONObject(i) ?: continue
                        val title = item.optString("title")
                        val drawTime = item.optLong("draw_time")
                        val history = LuckyDrawHistoryResponse(title, drawTime)
                        list.add(history)
                    }
                    // a full page means another page may follow
                    val hasMore = list.size >= 20
                    // E.g. 20 rows on page 0 move page to 1 and report 1; 7 rows leave page at 0
                    // and report 0.
                    if (hasMore) {
                        page++
                    }
                    onResult(list, if (hasMore) 1 else 0)
                }
            })
    }
}
