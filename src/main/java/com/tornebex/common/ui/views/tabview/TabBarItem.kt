package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * One tab of a [TabBarLayout]: an icon above a text, each with a normal and a selected look.
 */
class TabBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvText: TextView
    private var normalIcon = 0
    private var selectedIcon = 0
    private var normalColor = 0
    private var selectedColor = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        ivIcon = AppCompatImageView(context)
        val size = dp(24f)
        addView(ivIcon, LayoutParams(size, size))
        tvText = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            gravity = Gravity.CENTER
        }
        addView(tvText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(2f)
        })
    }

    fun setIconRes(normal: Int, selected: Int) {
        normalIcon = normal
        selectedIcon = selected
        refresh()
    }

    fun setTextColors(normal: Int, selected: Int) {
        normalColor = normal
        selectedColor = selected
        refresh()
    }

    fun configTextView(block: TextView.() -> Unit) {
        tvText.block()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refresh()
    }

    private fun refresh() {
        // Called from View's constructor (setSelected) before the children exist.
        @Suppress("SENSELESS_COMPARISON")
        if (ivIcon == null || tvText == null) return
        val icon = if (isSelected) selectedIcon else normalIcon
        if (icon != 0) ivIcon.setImageResource(icon)
        tvText.setTextColor(if (isSelected) selectedColor else normalColor)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
