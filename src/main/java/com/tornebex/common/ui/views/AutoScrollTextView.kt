/*
 * Cycles a list of single-line texts through a TextSwitcher, showing the next entry every duration
 * milliseconds. Call setTextList first, then setAnimations, then startAutoScroll. Each
 * startAutoScroll shows one entry and reports its index to the callback. It then posts a runnable
 * that calls startAutoScroll again with the same callback, so the loop continues until
 * stopAutoScroll or detachment from the window.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import com.tornebex.common.R

class AutoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

    /**
     * Stored in pixels, because it is read as a dimension and applied with COMPLEX_UNIT_PX.
     */
    private var textSize = 12f
    private var textColor = Color.WHITE
    private var duration = 1000L

    /**
     * Starts at -1 so the first pre-increment in startAutoScroll selects index 0.
     */
    private var currentIndex = -1

    private val textList = mutableListOf<CharSequence>()

    private var scrollCallback: ((Int) -> Unit) = {}

    // 每次触发时显示下一条文字，并重新安排下一次滚动
    private val startScrollRunnable: Runnable by lazy {
        Runnable {
            startAutoScroll(scrollCallback)
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AutoScrollTextView).apply {
            textSize = getDimensionPixelSize(
                R.styleable.AutoScrollTextView_astv_textSize,
                12
            ).toFloat()

            textColor = getColor(R.styleable.AutoScrollTextView_astv_textColor, textColor)

            duration = getInt(R.styleable.AutoScrollTextView_astv_duration, 1000).toLong()

            recycle()
        }

        setFactory(this)
    }

    /**
     * Each value is used both as the slide distance in pixels and as the duration in milliseconds,
     * so 300 slides 300 px over 300 ms. Nothing happens unless the list already holds two or more
     * entries.
     */
    fun setAnimations(animIn: Long, animOut: Long) {
        if (textList.size > 1) {
            setInAnimation(
                TranslateAnimation(0f, 0f, animIn.toFloat(), 0f).apply {
                    duration = animIn
                }
            )

            setOutAnimation(
                TranslateAnimation(0f, 0f, 0f, -animOut.toFloat()).apply {
                    duration = animOut
                }
            )
        }
    }

    fun startAutoScroll(callback: (Int) -> Unit = {}) {
        scrollCallback = callback

        if (textList.size > 0) {
            // With 3 entries, successive calls give 0, 1, 2, 0.
            val position = ++currentIndex % textList.size
            setText(textList[position])
            callback(position)
        }

        if (textList.size > 1) {
            // Removing any pending runnable first keeps only one scroll scheduled.
            stopAutoScroll()
            postDelayed(startScrollRunnable, duration)
        }
    }

    fun stopAutoScroll() {
        removeCallbacks(startScrollRunnable)
    }

    override fun makeView(): View {
        return TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@AutoScrollTextView.textSize)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    /**
     * Puts the text into the hidden child and then flips to it, so every call advances the
     * switcher.
     */
    override fun setText(text: CharSequence) {
        (nextView as? TextView)?.text = text
        showNext()
    }

    /**
     * Resets the index so the next start shows the first entry, but any scroll already posted
     * keeps running.
     */
    fun setTextList(titles: List<CharSequence>) {
        if (textList.isNotEmpty()) {
            textList.clear()
        }
        textList.addAll(titles)
        currentIndex = -1
    }
}
