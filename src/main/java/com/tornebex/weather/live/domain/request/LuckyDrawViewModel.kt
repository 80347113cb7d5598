/*
 * Loads the lucky-draw screen data and submits draws through DataRepository, publishing results to
 * EventLiveData streams. luckyDrawInfo parses one JSON payload into three lists: winners, items in
 * shelve and items not in shelve. Each item is stamped with the payload's system_time. startDraw
 * sends a draw for one id and uses an atomic flag to drop calls while one is pending. On success
 * it emits that id. When either request fails, the server message is shown as a toast and nothing
 * is published.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.request
import com.tornebex.weather.live.data.bean.LuckyDrawShelveResponse
import com.tornebex.weather.live.data.bean.LuckyDrawUserResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.welsalix.fly.callback.EventLiveData
import java.util.concurrent.atomic.AtomicBoolean

internal class LuckyDrawViewModel : CommonViewModel() {
    // Set while a draw request is in flight so that only one runs at a time
    private val initialized = AtomicBoolean(false)

    /**
     * Created on first access; it only ever receives non-empty lists, so an empty winners array
     * leaves it untouched.
     */
    val luckyUserLiveData by lazy { EventLiveData<List<LuckyDrawUserResponse>>() }
    val inShelveLiveData by lazy { EventLiveData<List<LuckyDrawShelveResponse>>() }
    val noShelveLiveData by lazy { EventLiveData<List<LuckyDrawShelveResponse>>() }
    /**
     * Carries the id that was passed to startDraw once the server accepts that draw, not any value
     * from the response body.
     */
    val drawLiveData by lazy { EventLiveData<Int>() }

    /**
     * Fetches all draw data in one request and fans it out to the three list streams.
     */
    fun luckyDrawInfo() {
        DataRepository.instance
            .fetchLuckbag(
                request {
                    onResult { result ->
                        if (!result.isSuccess) {
                            showToast(result.msg)
                            return@onResult
                        }

                        // When getJSONObj yields null, nothing is published and no toast is shown.
                        result.getJSONObj()?.apply {
                            val luckyUserList = arrayListOf<LuckyDrawUserResponse>()
                            val inShelveList = arrayListOf<LuckyDrawShelveResponse>()
                            val noShelveList = arrayListOf<LuckyDrawShelveResponse>()

                            // Read once and copied into every user and shelve item so all of them
                            // share the same server clock; a missing key gives 0.
                            val systemTime = optLong("system_time")
                            optJSONArray("luck_user")?.let {
                                for (i in 0 until it.length()) {
                                    // Non-object entries are skipped, so a list can be shorter
                                    // than its array; for example, [ {…}, 5 ] yields one user.
                                    val item = it.optJSONObject(i) ?: continue
                                    luckyUserList.add(
                                        LuckyDrawUserResponse(
                                            userName = item.optString("name"),
                                            timestamp = item.optLong("timestamp"),
                                            prize = item.optString("win_prize"),
                                            systemTime = systemTime
                                        )
                                    )
                                }
                            }

                            // Missing fields fall back to the org.json defaults: 0 for numbers, an
                            // empty string for text and NaN for value.
                            optJSONArray("in_shelve")?.let {
                                for (i in 0 until it.length()) {
                                    val item = it.optJSONObject(i) ?: continue
                                    inShelveList.add(
                                        LuckyDrawShelveResponse(
                                            id = item.optInt("id"),
                                            title = item.optString("title"),
                                            value = item.optDouble("value"),
                                            icon = item.optString("icon"),
                                            drawType = item.optInt("draw_type"),
                                            limit = item.optInt("limit"),
                                            todayTimes = item.optInt("today_times"),
                                            startTime = item.optLong("start_time"),
                                            endTime = item.optLong("end_time"),
                                            isInShelve = true,
                                            systemTime = systemTime
                                        )
                                    )
                                }
                            }

                            // Parsed the same way as in_shelve; only isInShelve differs, so
                            // consumers can tell the two groups apart after merging.
                            optJSONArray("no_in_shelve")?.let {
                                for (i in 0 until it.length()) {
                                    val item = it.optJSONObject(i) ?: continue
                                    noShelveList.add(
                                        LuckyDrawShelveResponse(
                                            id = item.optInt("id"),
                                            title = item.optString("title"),
                                            value = item.optDouble("value"),
                                            icon = item.optString("icon"),
                                            drawType = item.optInt("draw_type"),
                                            limit = item.optInt("limit"),
                                            todayTimes = item.optInt("today_times"),
                                            startTime = item.optLong("start_time"),
                                            endTime = item.optLong("end_time"),
                                            isInShelve = false,
                                            systemTime = systemTime
                                        )
                                    )
                                }
                            }

                            // Each stream is updated independently; a payload with an empty
                            // in_shelve and two no_in_shelve entries updates only
                            // noShelveLiveData.
                            if (luckyUserList.isNotEmpty()) {
                                luckyUserLiveData.value = luckyUserList
                            }
                            if (inShelveList.isNotEmpty()) {
                                inShelveLiveData.value = inShelveList
                            }
                            if (noShelveList.isNotEmpty()) {
                                noShelveLiveData.value = noShelveList
                            }
                        }
                    }
                }
            )
    }

    fun startDraw(drawId: Int) {
        // Only the caller that flips the flag from false to true proceeds; a second tap before the
        // response returns silently.
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        DataRepository.instance
            .drawLuckbag(
                drawId = drawId,
                callback = request {
                    onResult { result ->
                        initialized.set(false)
                        if (!result.isSuccess) {
                            showToast(result.msg)
                            return@onResult
                        }

                        drawLiveData.value = drawId
                    }
                }
            )
    }
}
