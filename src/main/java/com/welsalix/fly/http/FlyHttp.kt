package com.welsalix.fly.http

import android.os.Handler
import android.os.Looper
import com.welsalix.fly.http.callback.Callback
import com.welsalix.fly.http.callback.FileCallback
import com.welsalix.fly.http.model.HttpParams
import com.welsalix.fly.http.model.Response
import com.welsalix.fly.http.utils.FlyHttpUtils
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The app's HTTP client. Every request's address goes through [FlyHttpUtils.resolveUrl]; the
 * callback's results are delivered on the main thread. Each call returns the request's [Call]
 * (to cancel it), or null when the address is not a valid URL (the callback then gets an error).
 */
object FlyHttp {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val JSON = "application/json; charset=utf-8".toMediaType()

    val client: OkHttpClient by lazy { OkHttpClient() }

    /** GET [url]. */
    @JvmStatic
    fun <T> get(url: String, callback: Callback<T>): Call? = get(url, null, callback)

    /** GET [url] with [params] appended as its query string. */
    @JvmStatic
    fun <T> get(url: String, params: HttpParams?, callback: Callback<T>): Call? {
        val fullUrl = if (params == null) url else FlyHttpUtils.createUrlFromParams(url, params.urlParamsMap)
        return enqueue(fullUrl, null, callback)
    }

    /** POST [params] to [url] as a form body. */
    @JvmStatic
    fun <T> post(url: String, params: HttpParams, callback: Callback<T>): Call? {
        val form = FormBody.Builder()
        params.urlParamsMap.forEach { (key, values) ->
            values.forEach { form.add(key, it) }
        }
        return enqueue(url, form.build(), callback)
    }

    /** POST [json] to [url] as an `application/json` body. */
    @JvmStatic
    fun <T> postJson(url: String, json: String, callback: Callback<T>): Call? {
        return enqueue(url, json.toRequestBody(JSON), callback)
    }

    /** GET [url] and save the body to the file that [callback] names. */
    @JvmStatic
    fun download(url: String, callback: FileCallback): Call? {
        return enqueue(url, null, callback)
    }

    internal fun runOnMain(block: () -> Unit) {
        mainHandler.post(block)
    }

    private fun <T> enqueue(url: String, body: RequestBody?, callback: Callback<T>): Call? {
        val httpUrl = FlyHttpUtils.resolveUrl(url).toHttpUrlOrNull()
        if (httpUrl == null) {
            deliver(callback, Response.error(IllegalArgumentException("Invalid url: $url"), null))
            return null
        }
        val request = Request.Builder().url(httpUrl).apply {
            if (body != null) post(body) else get()
        }.build()
        val call = client.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(callback, Response.error(e, null))
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val result: Response<T> = response.use {
                    if (!it.isSuccessful) {
                        Response.error(IOException("HTTP ${it.code} ${it.message}"), it)
                    } else {
                        try {
                            Response.success(callback.convertResponse(it), it)
                        } catch (e: Throwable) {
                            Response.error(e, it)
                        }
                    }
                }
                deliver(callback, result)
            }
        })
        return call
    }

    private fun <T> deliver(callback: Callback<T>, response: Response<T>) {
        runOnMain {
            try {
                if (response.isSuccessful) {
                    callback.onSuccess(response)
                } else {
                    callback.onError(response)
                }
            } finally {
                callback.onFinish()
            }
        }
    }
}
