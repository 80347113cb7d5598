package com.tornebex.weather.live

/**
 * `Fragment.navigate` and `View.clickNoRepeat` drop a call within 500 ms of the last one, timed by
 * `SystemClock.elapsedRealtime()`. Robolectric starts that clock near 0 in every test while the
 * guards' statics live on in the reused sandbox, so a test clears them before it taps or navigates.
 */
fun resetRepeatGuards() {
    listOf(
        "com.tornebex.common.ext.NavigationExtKt" to "lastNavigateTime",
        "app.mvvm.core.ext.ClickExtKt" to "lastClickTime"
    ).forEach { (cls, field) ->
        Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }
}
