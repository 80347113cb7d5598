package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.common.R

/**
 * One row of a settings list: a title, a description and a red dot on the right, and an icon at
 * the end.
 */
class StripCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvDesc: TextView
    private val ivDot: View
    private val ivRight: ImageView

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.StripCardView)
        val title = typed.getString(R.styleable.StripCardView_scv_title)
        val desc = typed.getString(R.styleable.StripCardView_scv_desc)
        typed.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(52f)
        setPadding(dp(16f), 0, dp(12f), 0)
        isClickable = true

        tvTitle = AppCompatTextView(context).apply {
            setTextColor(Color.parseColor("#1E1E1E"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            text = title
        }
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        tvDesc = AppCompatTextView(context).apply {
            setTextColor(Color.parseColor("#8D8D8D"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            text = desc
        }
        addView(tvDesc, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        ivDot = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            }
            visibility = GONE
        }
        addView(ivDot, LayoutParams(dp(6f), dp(6f)).apply { marginStart = dp(4f) })

        ivRight = AppCompatImageView(context).apply {
            setImageDrawable(ArrowDrawable(Color.parseColor("#8D8D8D"), false, dp(20f)))
        }
        addView(ivRight, LayoutParams(dp(20f), dp(20f)).apply { marginStart = dp(4f) })
    }

    fun setTvDesc(block: TextView.() -> Unit) {
        tvDesc.block()
    }

    fun setIvDot(block: View.() -> Unit) {
        ivDot.block()
    }

    fun setIvRight(block: ImageView.() -> Unit) {
        ivRight.block()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
