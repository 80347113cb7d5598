package com.tornebex.common.ext

import android.view.View
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import com.tornebex.common.ui.fragments.CommonFragment
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback

/**
 * Puts [target] under the page's state pages (loading, error, empty), so the page's
 * `showViewX()` switch them; [onRetry] is the reload handler.
 */
fun CommonFragment.registerLoadSir(target: View, onRetry: () -> Unit) {
    loadService = LoadSir.beginBuilder()
        .addCallback(LoadingCallback())
        .addCallback(ErrorCallback())
        .addCallback(EmptyCallback())
        .build()
        .register(target, Callback.OnReloadListener { onRetry() })
}

fun CommonFragment.bindLoadSir(target: View, onRetry: () -> Unit) = registerLoadSir(target, onRetry)

fun CommonFragment.bindRetry(target: View, onRetry: () -> Unit) = registerLoadSir(target, onRetry)
