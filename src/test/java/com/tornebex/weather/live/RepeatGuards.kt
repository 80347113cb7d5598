package com.tornebex.weather.live

/**
 * `Fragment.navigate`, `View.clickNoRepeat` and the list adapters' item and child click guards drop a
 * call within 500 ms of the last one, timed by
 * `SystemClock.elapsedRealtime()`. Robolectric starts that clock near 0 in every test while the
 * guards' statics live on in the reused sandbox, so a test clears them before it taps or navigates.
 */
fun resetRepeatGuards() {
    listOf(
        "com.tornebex.common.ext.NavigationExtKt" to "lastNavigateTime",
        "app.mvvm.core.ext.ClickExtKt" to "lastClickTime",
        "app.common.config.adapter.AdapterClickExtKt" to "lastItemClickTime",
        "app.core.common.adapter.AdapterChildClickExtKt" to "lastChildClickTime"
    ).forEach { (cls, field) ->
        Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }
}
