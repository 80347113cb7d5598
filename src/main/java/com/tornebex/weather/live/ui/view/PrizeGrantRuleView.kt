/*
 * Shows one prize-grant rule. setRuleInfo writes the index with a trailing dot, the title and the
 * content into the inflated layout, so index 2 reads "2." beside its title and text.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tornebex.weather.live.databinding.LayoutPrizeGrantRuleViewBinding

/** One numbered prize-grant rule: its title and its text. */
class PrizeGrantRuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dataBinding =
        LayoutPrizeGrantRuleViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRuleInfo(index: Int, title: String, content: String) {
        dataBinding.prizeGrantRuleViewTvIndex.text = "$index."
        dataBinding.prizeGrantRuleViewTvTitle.text = title
        dataBinding.prizeGrantRuleViewTvContent.text = content
    }
}
