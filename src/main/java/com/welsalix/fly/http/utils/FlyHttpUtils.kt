package com.welsalix.fly.http.utils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URLEncoder

object FlyHttpUtils {

    /** System property that, when set, sends requests for the app's own hosts to this base. */
    const val API_BASE_PROPERTY = "api.base"

    /** The top-level domain of every host the app's code names. */
    private const val APP_HOST_SUFFIX = ".example"

    /** [url] with the parameters of [urlParamsMap] appended as its query string (UTF-8 encoded). */
    @JvmStatic
    fun createUrlFromParams(url: String, urlParamsMap: Map<String, List<String>>): String {
        val query = StringBuilder()
        urlParamsMap.forEach { (key, values) ->
            values.forEach { value ->
                if (query.isNotEmpty()) query.append('&')
                query.append(URLEncoder.encode(key, "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(value, "UTF-8"))
            }
        }
        if (query.isEmpty()) return url
        val separator = when {
            url.indexOf('?') < 0 -> "?"
            url.endsWith("?") || url.endsWith("&") -> ""
            else -> "&"
        }
        return url + separator + query
    }

    /**
     * The address a request for [url] really goes to: when the `api.base` system property is set
     * and [url] names one of the app's own hosts, the base with [url]'s path and query kept;
     * otherwise [url] itself.
     */
    @JvmStatic
    fun resolveUrl(url: String): String {
        val base = System.getProperty(API_BASE_PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        val target = url.toHttpUrlOrNull() ?: return url
        if (!target.host.endsWith(APP_HOST_SUFFIX)) return url
        val baseUrl = base.toHttpUrlOrNull() ?: return url
        val basePath = baseUrl.encodedPath.trimEnd('/')
        return baseUrl.newBuilder()
            .encodedPath(basePath + target.encodedPath)
            .encodedQuery(target.encodedQuery)
            .fragment(target.fragment)
            .build()
            .toString()
    }
}
