package com.welsalix.fly.http.callback

import com.welsalix.fly.http.model.Progress
import com.welsalix.fly.http.model.Response

/**
 * Receives the result of a request made through [com.welsalix.fly.http.FlyHttp].
 * [convertResponse] runs on the network thread; every other method runs on the main thread,
 * and [onFinish] always comes last.
 */
interface Callback<T> {

    /** Turns the raw response into the body given to [onSuccess]; a throw ends in [onError]. */
    @Throws(Throwable::class)
    fun convertResponse(response: okhttp3.Response): T?

    fun onSuccess(response: Response<T>)

    fun onError(response: Response<T>) {
    }

    fun onFinish() {
    }

    fun downloadProgress(progress: Progress) {
    }
}
