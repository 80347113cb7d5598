/*
 * Supplies LoadSir with the empty-data layout as a status view whose taps never reach the reload
 * listener.
 */
package com.tornebex.common.ui.loadsir

import android.content.Context
import android.view.View

import com.tornebex.common.R
import com.kingja.loadsir.callback.Callback

/*
加载状态空数据显示页面
 */
class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.view_loadsir_empty

    /**
     * Returning true tells LoadSir this view handled the tap itself.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
