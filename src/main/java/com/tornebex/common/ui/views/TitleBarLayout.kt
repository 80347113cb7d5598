package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gyf.immersionbar.ImmersionBar
import com.tornebex.common.R

/**
 * A page's title bar below the status bar: a back icon on the left, the title in the middle and
 * an optional icon on the right.
 */
class TitleBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val barHeight = dp(44f)
    private val ivLeft: ImageView
    private val tvTitle: TextView
    private val ivRight: ImageView

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout)
        val title = typed.getString(R.styleable.TitleBarLayout_tbl_title)
        val textColor = typed.getColor(R.styleable.TitleBarLayout_tbl_textColor, Color.BLACK)
        typed.recycle()

        setPadding(paddingLeft, paddingTop + ImmersionBar.getStatusBarHeight(context), paddingRight, paddingBottom)

        ivLeft = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            setImageDrawable(ArrowDrawable(textColor, true, dp(24f)))
        }
        addView(ivLeft, LayoutParams(barHeight, barHeight, Gravity.START or Gravity.CENTER_VERTICAL))

        tvTitle = AppCompatTextView(context).apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            maxLines = 1
            text = title
        }
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER).apply {
            marginStart = barHeight
            marginEnd = barHeight
        })

        ivRight = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            visibility = GONE
        }
        addView(ivRight, LayoutParams(barHeight, barHeight, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setIvLeft(block: ImageView.() -> Unit) {
        ivLeft.block()
    }

    fun setTvTitle(block: TextView.() -> Unit) {
        tvTitle.block()
    }

    fun setIvRight(block: ImageView.() -> Unit) {
        ivRight.block()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = barHeight + paddingTop + paddingBottom
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
