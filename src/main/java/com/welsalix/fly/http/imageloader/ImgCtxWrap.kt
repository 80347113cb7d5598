@file:JvmName("ImgCtxWrapKt")

package com.welsalix.fly.http.imageloader

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Where an image load belongs: a fragment, a view or a context. [requestManager] is the Glide
 * manager bound to it, so loads stop with that owner's lifecycle.
 */
class ImgCtxWrap private constructor(
    private val fragment: Fragment?,
    private val view: View?,
    private val ctx: Context?
) {
    val context: Context
        get() = fragment?.requireContext() ?: view?.context ?: ctx!!

    val requestManager: RequestManager
        get() = when {
            fragment != null -> Glide.with(fragment)
            view != null -> Glide.with(view)
            else -> Glide.with(ctx!!)
        }

    companion object {
        fun of(fragment: Fragment) = ImgCtxWrap(fragment, null, null)
        fun of(view: View) = ImgCtxWrap(null, view, null)
        fun of(context: Context) = ImgCtxWrap(null, null, context)
    }
}

fun Fragment.getImgCtxWrap(): ImgCtxWrap = ImgCtxWrap.of(this)

fun View.getImgCtxWrap(): ImgCtxWrap = ImgCtxWrap.of(this)

fun Context.getImgCtxWrap(): ImgCtxWrap = ImgCtxWrap.of(this)

@JvmName("imgCtxWrapOf")
fun getImgCtxWrap(fragment: Fragment): ImgCtxWrap = fragment.getImgCtxWrap()

val Fragment.imgCtxWrap: ImgCtxWrap
    @JvmName("imgCtxWrapProperty") get() = getImgCtxWrap()
