/*
 * Six LoadSir transports share one base: each subclass fixes whether a spinner and which text
 * appear, in two identical sets of loading, error and empty. The first view the base adds carries
 * a tag, which later order calls look for before adding anything.
 */
package com.tornebex.common.ext

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.kingja.loadsir.core.Transport

/**
 * Fills a state page (loading, error or empty) with its content: a spinner or a line of text,
 * centred. The content is added once per page view.
 */
open class StatePageTransport(private val text: String?, private val showProgress: Boolean) : Transport {
    override fun order(context: Context, view: View) {
        // A page that is not a ViewGroup cannot hold children, so it is left as it is.
        val page = view as? ViewGroup ?: return
        if (page.findViewWithTag<View>(TAG) != null) return
        (page as? LinearLayout)?.gravity = Gravity.CENTER
        if (showProgress) {
            page.addView(ProgressBar(context).apply { tag = TAG })
        }
        if (text != null) {
            page.addView(TextView(context).apply {
                // The tag goes on the first added view only: the spinner when there is one, else
                // this text.
                if (!showProgress) tag = TAG
                this.text = text
                setTextColor(Color.parseColor("#8D8D8D"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
            })
        }
    }

    private companion object {
        const val TAG = "state_page_content"
    }
}

class LoadingTransport : StatePageTransport(null, true)

class ErrorTransport : StatePageTransport("加载失败，请稍后重试", false)

class EmptyTransport : StatePageTransport("暂无数据", false)

class FragmentLoadingTransport : StatePageTransport(null, true)

class FragmentErrorTransport : StatePageTransport("加载失败，请稍后重试", false)

class FragmentEmptyTransport : StatePageTransport("暂无数据", false)
