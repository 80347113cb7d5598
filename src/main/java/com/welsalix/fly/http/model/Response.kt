package com.welsalix.fly.http.model

/**
 * The outcome of one request as handed to a callback: the converted [body] on success, or the
 * [exception] that ended it.
 */
class Response<T> private constructor(
    val body: T?,
    val exception: Throwable?,
    /** The HTTP status code, or -1 when no response arrived. */
    val code: Int,
    val rawResponse: okhttp3.Response?
) {

    val isSuccessful: Boolean
        get() = exception == null

    val message: String?
        get() = exception?.message ?: rawResponse?.message

    companion object {
        fun <T> success(body: T?, rawResponse: okhttp3.Response?): Response<T> =
            Response(body, null, rawResponse?.code ?: -1, rawResponse)

        fun <T> error(exception: Throwable, rawResponse: okhttp3.Response?): Response<T> =
            Response(null, exception, rawResponse?.code ?: -1, rawResponse)
    }
}
