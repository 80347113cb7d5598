/*
 * Clickable span that opens the privacy policy web page on tap and draws its text in the primary
 * colour.
 */
package com.tornebex.weather.live.ui.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.common.config.utils.BitmapUtils
import com.tornebex.weather.live.R
import com.tornebex.weather.live.ext.openWebPage

class PrivacyPolicySpan : ClickableSpan() {

    override fun onClick(widget: View) {
        openWebPage(
                "http://app.example:8088/html/newprivate",
                "《隐私政策》"
        )
    }

    /**
     * Does not call super, so only the colour is set and the default link underline is not
     * applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = BitmapUtils.getColor(R.color.colorPrimary)
    }
}
