/*
 * An image view that loops a translucent white diagonal shine across its picture. onSizeChanged
 * builds a linear gradient shader once, and a 1.5 second animator shifts that shader's matrix each
 * frame and invalidates. onDraw then paints a view-sized rect with the shader over the image in
 * LIGHTEN mode. After layout the animation starts on its own when autoRun is set, and the
 * isAnimating flag guards both drawing and the start and stop calls.
 */
package com.tornebex.common.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tornebex.common.ext.addOnGlobalLayoutListener

class LightningImageView : AppCompatImageView {
    private var rect: Rect? = null
    private var paint: Paint? = null
    private var viewWidth = 0
    private var viewHeight = 0
    private var isAnimating = false
    private var translateX = 0f
    private var translateY = 0f
    private var gradientMatrix: Matrix? = null
    private var gradient: Shader? = null
    private var valueAnimator: ValueAnimator? = null
    private var autoRun = true

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        rect = Rect()
        paint = Paint()
        initGradientAnimator()
    }

    private fun initGradientAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator!!.apply {
            duration = 1500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // The band moves from two widths left to two widths right while dropping one
                // height. With width 100 and height 50, value 0 gives (-200, 0), value 0.5 gives
                // (0, 25) and value 1 gives (200, 50).
                translateX = 4 * viewWidth * value - 2 * viewWidth
                translateY = viewHeight * value
                gradientMatrix?.setTranslate(translateX, translateY)
                gradient?.setLocalMatrix(gradientMatrix)
                invalidate()
            }

            // Starts only after layout, so onSizeChanged has already built the gradient and matrix
            // the update listener moves, and setAutoRun made after construction still counts.
            addOnGlobalLayoutListener {
                if (autoRun) {
                    // -1 is ValueAnimator.INFINITE, so the sweep repeats until it is cancelled or
                    // ended. startAnimation does not set this, so a run started only through it
                    // keeps the animator's current repeat count.
                    repeatCount = -1
                    isAnimating = true
                    start()
                }
            }
        }
    }

    fun setAutoRun(autoRun: Boolean) {
        this.autoRun = autoRun
    }

    fun startAnimation() {
        if (!isAnimating) {
            isAnimating = true
            valueAnimator?.start()
        }
    }

    /**
     * The invalidate makes onDraw run again with isAnimating false, which clears the band frozen
     * at its last position.
     */
    fun stopAnimation() {
        if (isAnimating) {
            isAnimating = false
            valueAnimator?.cancel()
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator is ended when the view leaves the window, but isAnimating keeps its value.
        if (valueAnimator!!.isRunning) {
            valueAnimator!!.end()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // gradientMatrix exists only after onSizeChanged has seen a nonzero width, so there is no
        // band before the first real size.
        if (isAnimating && gradientMatrix != null) {
            canvas.drawRect(rect!!, paint!!)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rect?.set(0, 0, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient is built only once, for the first nonzero width. Later size changes keep
        // the old viewWidth and viewHeight that the animator uses. If the first size has width 0,
        // a later call tries again.
        if (viewWidth == 0) {
            viewWidth = width
            viewHeight = height
            if (viewWidth > 0) {
                // The gradient runs diagonally from the corner to half the width at full height.
                // Its transparent stops hold two white streaks of different strength, and CLAMP
                // keeps everything outside the gradient transparent.
                gradient = LinearGradient( //线性渐变
                    0f,
                    0f,
                    viewWidth / 2f,
                    viewHeight.toFloat(),
                    intArrayOf(
                        0x00FFFFFF,
                        0x73FFFFFF,
                        0x00FFFFFF,
                        0x99FFFFFF.toInt(),
                        0x00FFFFFF
                    ),
                    floatArrayOf(
                        0.2f,
                        0.35f,
                        0.6f,
                        0.7f,
                        1.0f
                    ),
                    Shader.TileMode.CLAMP
                )
                paint!!.shader = gradient
                // LIGHTEN keeps the lighter of shine and image in each channel, so the band can
                // only brighten the picture.
                paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN) //颜色加亮模式  交集加亮
                gradientMatrix = Matrix()
                // This places the band two widths to the left, outside the view, before the first
                // animation frame.
                gradientMatrix?.setTranslate(-2 * viewWidth.toFloat(), viewHeight.toFloat())
                gradient?.setLocalMatrix(gradientMatrix)
                rect?.set(0, 0, w, h)
            }
        }
    }


}
