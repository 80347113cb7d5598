package com.welsalix.fly.http.model

/**
 * Transfer progress of a download: bytes so far, the expected total (-1 when the server does not
 * say) and [fraction] between 0 and 1.
 */
class Progress(
    val url: String,
    val currentSize: Long,
    val totalSize: Long
) {
    val fraction: Float
        get() = if (totalSize > 0) (currentSize.toFloat() / totalSize).coerceAtMost(1f) else 0f
}
