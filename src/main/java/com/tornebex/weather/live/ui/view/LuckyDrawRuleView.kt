/*
 * Shows one rule of the lucky-draw activity as its index with a trailing dot, beside the rule
 * text. setRuleInfo overwrites both texts, so the view can be filled again with another rule.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tornebex.weather.live.databinding.LayoutLuckyDrawRuleViewBinding

/** One numbered rule of the lucky-draw activity. */
class LuckyDrawRuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dataBinding =
        LayoutLuckyDrawRuleViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRuleInfo(index: Int, rule: String) {
        dataBinding.luckyDrawRuleViewTvIndex.text = "$index."
        dataBinding.luckyDrawRuleViewTvRule.text = rule
    }
}
