/*
 * Draws a smoothed rain curve with one evenly spaced point per value, filled with a vertical
 * gradient over four grid lines. setData stores the list and schedules a redraw, and onSizeChanged
 * rebuilds the gradient. onDraw finds the first and last positive values and builds one path that
 * rises from the baseline, follows the curve between them and drops back down; it then fills and
 * strokes that path.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.common.config.utils.BitmapUtils
import com.tornebex.common.ext.dp
import com.tornebex.weather.live.R
import kotlin.jvm.JvmOverloads

/**
 * 降雨图表
 */
class DailyRainChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Places each Bézier control point 0.16 of its neighbours' span away from its point; with
         * points w apart, that is 0.32 w.
         */
        private const val smoothingFactor = 0.16f
    }

    private var data: List<Double>? = null
    /**
     * Read on each access, so a later setData of another length, or a resize, is drawn with the
     * current count, width and height.
     */
    private val lineSize get() = data?.size ?: 0
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val drawFilterLazy by lazy { PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }
    /**
     * Each value owns one column and its point sits at the column centre; e.g. width 240 with 24
     * values gives centres at 5, 15, 25 px. This is only read after onDraw has rejected an empty
     * list.
     */
    private val eachWidth get() = (1f * width) / lineSize
    private val eachHeight get() = 1f * height

    init {
        fillPaint.run {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
        strokePaint.run {
            isDither = true
            isAntiAlias = true
            color = BitmapUtils.getColor(R.color.color_6ba4fd)
            strokeWidth = 1f.dp()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        gridPaint.run {
            isDither = true
            isAntiAlias = true
            strokeWidth = 0.5f.dp()
            color = BitmapUtils.getColor(R.color.color_e2f6ff)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A local copy gives one stable, smart-cast list for the whole draw.
        val data = data
        if (data.isNullOrEmpty()) {
            return
        }
        path.reset()
        canvas.drawFilter = drawFilterLazy

        var fillRainStart = -1
        var fillRainEnd = -1

        //获取开始的填充索引
        for ((i, value) in data.withIndex()) {
            if (value > 0) {
                fillRainStart = i
                break
            }
        }

        //获取结束的填充索引
        val li = data.listIterator(data.size)
        while (li.hasPrevious()) {
            if (li.previous() > 0) {
                // previous() has already stepped back, so nextIndex() is the index of the last
                // positive value.
                fillRainEnd = li.nextIndex()
                break
            }
        }

        var currentX = Float.NaN
        var previousX = Float.NaN
        var prePreviousX = Float.NaN

        var currentY = Float.NaN
        var previousY = Float.NaN
        var prePreviousY = Float.NaN

        for (i in 0 until lineSize) {
            // y = height − value × 2 × height, so 0 is the bottom edge and 0.5 the top; e.g.
            // height 100 and value 0.25 give 50.
            var y = eachHeight - data[i].toFloat() * 200 * (eachHeight / 100)
            // A zero value's stroke then lies entirely below the bottom edge.
            y += strokePaint.strokeWidth / 2

            // Sliding window: the current point and the two before it. NaN marks unset
            // on the first pass, and missing neighbours reuse the nearest known point.
            if (currentX.isNaN()) {
                currentX = eachWidth / 2f + i * eachWidth
                currentY = y
            }
            if (previousX.isNaN()) {
                if (i > 0) {
                    previousX = eachWidth / 2f + (i - 1) * eachWidth
                    previousY = y
                } else {
                    previousX = currentX
                    previousY = currentY
                }
            }
            if (prePreviousX.isNaN()) {
                if (i > 1) {
                    prePreviousX = eachWidth / 2f + (i - 2) * eachWidth
                    prePreviousY = y
                } else {
                    prePreviousX = previousX
                    prePreviousY = previousY
                }
            }

            val nextX: Float
            val nextY: Float
            if (i < lineSize - 1) {
                nextX = eachWidth / 2f + (i + 1) * eachWidth
                nextY = eachHeight - data[i + 1].toFloat() * 200 * (eachHeight / 100) + strokePaint.strokeWidth / 2
            } else {
                nextX = currentX
                nextY = currentY
            }

            when (i) {
                0 -> {
                    // Starts on the baseline just left of 0 when the first value is positive,
                    // otherwise at the centre of the first positive column; with no positive value
                    // (−1) it lands left of the view.
                    var start = fillRainStart * eachWidth - strokePaint.strokeWidth / 2
                    if (fillRainStart != 0) start += eachWidth / 2
                    path.moveTo(start, eachHeight)
                    path.lineTo(start, currentY)
                }
                else -> {
                    // Assign nice coordinates for control points.
                    val xc1 = previousX + (currentX - prePreviousX) * smoothingFactor
                    val yc1 = previousY + (currentY - prePreviousY) * smoothingFactor
                    // The first control point follows the direction prePrevious→current and the
                    // second follows previous→next, which keeps the curve smooth through each
                    // point.
                    val xc2 = currentX - (nextX - previousX) * smoothingFactor
                    val yc2 = currentY - (nextY - previousY) * smoothingFactor

                    // Only segments from just after the first positive value through the last one
                    // are drawn.
                    if (fillRainStart + 1 <= i && fillRainEnd >= i) {
                        path.cubicTo(xc1, yc1, xc2, yc2, currentX, currentY)
                    }
                    // Rain up to the final value extends the curve flat to the right edge.
                    if (fillRainEnd == i && i == lineSize - 1) {
                        path.cubicTo(currentX, currentY, currentX, currentY, width.toFloat(), currentY)
                    }
                }
            }

            prePreviousX = previousX
            prePreviousY = previousY
            previousX = currentX
            previousY = currentY
            currentX = nextX
            currentY = nextY
        }

        //绘制网格线
        for (i in 0..3) {
            // Lines at 0, 1/3, 2/3 and the full height, drawn before the path so the path covers
            // them.
            val lineY = (i / 3f) * eachHeight
            canvas.drawLine(0f, lineY, width.toFloat(), lineY, gridPaint)
        }

        // Drops to the baseline one stroke past the last positive column; this is skipped when
        // fillRainEnd is 0 or −1.
        if (fillRainEnd > 0) {
            path.lineTo((fillRainEnd + 1) * eachWidth + strokePaint.strokeWidth, eachHeight)
        }
        // The fill closes the path implicitly, but the stroke leaves the bottom edge open.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The gradient runs vertically over the full height and is rebuilt on each resize, because
        // its end point depends on height.
        fillPaint.shader = LinearGradient(
            width.toFloat(), 0f, width.toFloat(), height.toFloat(),
            BitmapUtils.getColor(R.color.color_7dbeff), BitmapUtils.getColor(R.color.color_20ffffff), Shader.TileMode.CLAMP
        )
    }

    fun setData(doubleArray: List<Double>) {
        // Keeps the caller's list itself, so later changes to that list show at the next draw.
        this.data = doubleArray
        postInvalidate()
    }
}
