/*
 * Fetches the lucky-draw rule info and publishes its two sections, activity rules and prize grant
 * rules, through separate event live data fields. Each section becomes a map from its title to its
 * list of entries. The two sections are parsed independently, so a missing one does not stop the
 * other.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.request
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.welsalix.fly.callback.EventLiveData

/**
 * 抽奖活动规则VM
 */
class LuckyDrawRuleViewModel : CommonViewModel() {

    /**
     * Both fields are created on first access; every map they receive holds exactly one key, the
     * section title.
     */
    val activityRuleLiveData by lazy { EventLiveData<Map<String, List<String>>>() }
    val prizeGrantRuleLiveData by lazy { EventLiveData<Map<String, List<Map<String, String>>>>() }

    fun getRuleInfo() {
        DataRepository.instance.getRuleInfo(
            request {
                onSuccess {
                    if (!it.isSuccess) {
                        showViewError()
                        return@onSuccess
                    }
                    // The success view is shown before parsing, so it stays even when the body has
                    // no JSON object or neither section.
                    showViewSuccess()

                    val jsonObject = it.getJSONObj() ?: return@onSuccess
                    // activity_rule
                    run {
                        val activityMap = mutableMapOf<String, List<String>>()
                        // return@run leaves only this block, so prize_grant_rule is still parsed
                        // when activity_rule is absent.
                        val activity = jsonObject.optJSONObject("activity_rule") ?: return@run
                        val title = activity.optString("title")
                        val list = mutableListOf<String>()

                        activity.optJSONArray("Infos")?.let {
                            for (index in 0 until it.length()) {
                                // Each element is stored as its toString text, so numbers or
                                // nested objects become text lines.
                                list.add(it[index].toString())
                            }
                        }
                        activityMap[title] = list
                        activityRuleLiveData.value = activityMap
                    }
                    // prize_grant_rule
                    run {
                        val infosMap = mutableMapOf<String, List<Map<String, String>>>()
                        val prize = jsonObject.optJSONObject("prize_grant_rule") ?: return@run
                        val title = prize.optString("title")
                        val list = mutableListOf<Map<String, String>>()

                        prize.optJSONArray("Infos")?.let {
                            for (index in 0 until it.length()) {
                                // Non-object entries are skipped; each object becomes a one-pair
                                // map from its title to its content.
                                it.optJSONObject(index)?.let { item ->
                                    list.add(
                                        mapOf(
                                            item.optString("title") to item.optString("content")
                                        )
                                    )
                                }
                            }
                        }

                        infosMap[title] = list
                        prizeGrantRuleLiveData.value = infosMap
                    }

                }
            }
        )
    }
}
