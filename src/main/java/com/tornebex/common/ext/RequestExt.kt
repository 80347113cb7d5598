package com.tornebex.common.ext

import app.common.config.view.BaseView
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.data.bean.ResultResponse
import com.welsalix.fly.http.callback.Callback
import com.welsalix.fly.http.model.Response

/**
 * Handlers of a request, each given the server's [ResultResponse]: [onSuccess] (also named
 * [success]) when a reply arrived, [onResult] on every outcome (a failed request gives a response
 * that carries its `exception`).
 */
class RequestDsl {
    internal var successBlock: ((ResultResponse) -> Unit)? = null
    internal var resultBlock: ((ResultResponse) -> Unit)? = null

    fun onSuccess(block: (ResultResponse) -> Unit) {
        successBlock = block
    }

    fun success(block: (ResultResponse) -> Unit) = onSuccess(block)

    fun onResult(block: (ResultResponse) -> Unit) {
        resultBlock = block
    }
}

/**
 * The same handlers for pages and helpers: [onResult] runs with the response as receiver,
 * [onResponse] gets it as argument; both on every outcome.
 */
class ResponseDsl {
    internal var resultBlock: ((ResultResponse) -> Unit)? = null

    fun onResult(block: ResultResponse.() -> Unit) {
        resultBlock = block
    }

    fun onResponse(block: (ResultResponse) -> Unit) {
        resultBlock = block
    }
}

/**
 * A request callback that parses the reply into a [ResultResponse]. With [isShowLoading], the
 * owner's loading indicator (a [CommonViewModel]'s or a [BaseView]'s) shows until the request ends.
 */
fun <T : ResultResponse> Any.createRequestCallback(
    isShowLoading: Boolean = true,
    block: RequestDsl.() -> Unit = {}
): Callback<T> {
    val dsl = RequestDsl().apply(block)
    return ResultCallback(this, isShowLoading, dsl.successBlock, dsl.resultBlock)
}

fun <T : ResultResponse> CommonViewModel.request(
    showLoading: Boolean = true,
    block: RequestDsl.() -> Unit = {}
): Callback<T> = createRequestCallback(showLoading, block)

fun <T : ResultResponse> CommonViewModel.requestResult(
    showLoading: Boolean = true,
    block: RequestDsl.() -> Unit = {}
): Callback<T> = createRequestCallback(showLoading, block)

fun <T : ResultResponse> Any.requestCallback(
    showLoading: Boolean = true,
    block: ResponseDsl.() -> Unit = {}
): Callback<T> {
    val dsl = ResponseDsl().apply(block)
    return ResultCallback(this, showLoading, null, dsl.resultBlock)
}

/** A callback that only sends the request: the reply is not looked at. */
fun <T : ResultResponse> Any.requestCallbackOrNull(showLoading: Boolean = true): Callback<T> =
    ResultCallback(this, showLoading, null, null)

private class ResultCallback<T : ResultResponse>(
    private val owner: Any,
    private val isShowLoading: Boolean,
    private val onSuccess: ((ResultResponse) -> Unit)?,
    private val onResult: ((ResultResponse) -> Unit)?
) : Callback<T> {

    init {
        if (isShowLoading) {
            when (owner) {
                is CommonViewModel -> owner.showLoading()
                is BaseView -> owner.showLoading(null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun convertResponse(response: okhttp3.Response): T? {
        val body = response.body?.string() ?: ""
        return ResultResponse.parse(body) as T
    }

    override fun onSuccess(response: Response<T>) {
        val result: ResultResponse = response.body ?: ResultResponse.error(response.exception)
        onSuccess?.invoke(result)
        onResult?.invoke(result)
    }

    override fun onError(response: Response<T>) {
        onResult?.invoke(ResultResponse.error(response.exception))
    }

    override fun onFinish() {
        if (isShowLoading) {
            when (owner) {
                is CommonViewModel -> owner.hideLoading()
                is BaseView -> owner.hideLoading()
            }
        }
    }
}
