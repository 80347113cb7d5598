package app.common.config.bar.store

import com.gyf.immersionbar.BarParams

/**
 * The status and navigation bar params a page applied last, so a dialog or a page that hid the
 * bars can bring them back.
 */
object BarParamsStore {
    private var last: BarParams? = null

    @JvmStatic
    fun save(params: BarParams) {
        last = params
    }

    @JvmStatic
    fun get(): BarParams? = last
}
