package com.welsalix.fly.http.model

/**
 * Request parameters in insertion order. A later [put] of a key replaces its earlier values;
 * null values are not sent.
 */
class HttpParams {

    val urlParamsMap: LinkedHashMap<String, MutableList<String>> = LinkedHashMap()

    fun put(key: String, value: String?) {
        value ?: return
        urlParamsMap[key] = mutableListOf(value)
    }

    fun put(params: HttpParams) {
        params.urlParamsMap.forEach { (key, values) ->
            urlParamsMap[key] = values.toMutableList()
        }
    }

    override fun toString(): String = urlParamsMap.toString()
}
