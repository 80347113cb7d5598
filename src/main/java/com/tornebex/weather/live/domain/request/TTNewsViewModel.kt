/*
 * Fetches a paged news list and a list of news tags through DataRepository, decoding the JSON data
 * in each reply with Gson. ttNews passes the decoded items and the next page number to its
 * caller's callback, while ttNewsTags publishes through tagsLiveData. Only ttNews keeps state
 * across calls: the page counter and the in-flight flag.
 */
package com.tornebex.weather.live.domain.request

import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.createRequestCallback
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.data.bean.TtNewsTagsResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.welsalix.fly.callback.EventLiveData
import com.welsalix.fly.integration.gson.GsonFactory
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 资讯 ViewModel
 */
class TTNewsViewModel : CommonViewModel() {

    companion object {
        /**
         * Size of a full page; it is only compared against the reply size here and is not sent
         * with the request.
         */
        private const val COUNT = 10
    }

    /**
     * 加载的页码
     */
    private var page = 0
    /**
     * Set while a news request is in flight, so a second ttNews call is dropped rather than
     * queued. Cleared when the reply arrives, or when the request fails without one.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    val tagsLiveData by lazy { EventLiveData<List<TtNewsTagsResponse>>() }

    /**
     * A call made while another request is in flight returns without ever calling onResult.
     */
    fun ttNews(
        type: String,
        isLoadMore: Boolean = false,
        onResult: (List<TTNewsResponse>, Int) -> Unit
    ) {
        //防止重复请求
        if (initialized.compareAndSet(false, true)) {
            // A fresh load starts again from page 0, while load-more reuses the page left by the
            // previous reply.
            if (!isLoadMore) {
                page = 0
            }
            DataRepository.instance.fetchToutiaoNews(type, page, createRequestCallback<ResultResponse>(false) {
                onSuccess { result ->
                    initialized.set(false)
                    if (result.isSuccess) {
                        showViewSuccess()
                        val data = result.data?.let {
                            try {
                                GsonFactory.getGson().fromJson<List<TTNewsResponse>>(
                                    it,
                                    object : TypeToken<List<TTNewsResponse>>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // A missing or unparsable payload skips onResult, and no error view is
                        // shown in that case.
                        if (data != null) {
                            // A full page moves on: on page 2, a reply of 10 items makes it 3,
                            // while 7 items resets it to 0, so the caller gets 0 once the list
                            // runs out.
                            if (data.size >= COUNT) {
                                page++
                            } else {
                                page = 0
                            }
                            onResult.invoke(data, page)
                        }
                    } else {
                        showViewError()
                    }
                }
                // A request that failed before any reply reaches only this handler.
                onResult { if (!it.isSuccess) initialized.set(false) }
            })
        }
    }

    /**
     * Unlike ttNews there is no guard, so overlapping calls each send a request.
     */
    fun ttNewsTags() {
        DataRepository.instance.fetchTags(createRequestCallback<ResultResponse>(false) {
            onSuccess { result ->
                if (result.isSuccess) {
                    val data = result.data?.let {
                        try {
                            GsonFactory.getGson().fromJson<List<TtNewsTagsResponse>>(
                                it,
                                object : TypeToken<List<TtNewsTagsResponse>>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // Posts null when the payload is missing or fails to parse, while a failed
                    // result posts nothing.
                    tagsLiveData.setValue(data)
                }
            }
        })
    }

}
