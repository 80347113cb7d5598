/*
 * Draws a two-line temperature trend for a list of days: daily highs in an upper band and daily
 * lows in a lower band, one fixed-width column per day. setData stores the list, finds the min and
 * max of each series, turns each range into a pixels-per-degree scale, and then requests a redraw.
 * onDraw maps each day to a point at its column centre, draws dots and a smoothed or straight path
 * through them, and marks the day whose date formats as "今天". The caller sets the view's size;
 * DailyWeatherView makes it ITEM_WIDTH_DP times the day count wide and CHART_HEIGHT_DP tall.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.tornebex.common.ext.dpToPx
import com.tornebex.common.ext.dpToPxInt
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.DailyEntity
import app.common.config.utils.BitmapUtils
import app.core.weather.util.format.DateFormatter

/**
 * 未来几天天气趋势图表
 */
class FutureDaysChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        // 每个天气条目的宽度
        const val ITEM_WIDTH_DP = 64
        /**
         * init derives all vertical placement from this height, and DailyWeatherView uses it as
         * the layout height, so both stay in step.
         */
        const val CHART_HEIGHT_DP = 110
        /**
         * Fraction of the span between neighbouring points used to place the Bézier control
         * points; 0 would give straight segments with corners, while larger values bulge more.
         */
        private const val CURVE_TENSION = 0.16f // 贝塞尔曲线张力参数
    }

    // ====================== 数据相关 ======================
    private var dailyList: List<DailyEntity>? = null
    /**
     * Set together with dailyList; the draw loops index the list from 0 to dataSize - 1.
     */
    private var dataSize: Int = 0

    /**
     * Ranges of the two series in the current list, filled in setData. The minimums set each
     * band's base, and the spans feed the scales.
     */
    private var maxHigh = 0.0
    private var minHigh = 0.0
    private var maxLow = 0.0
    private var minLow = 0.0

    /**
     * Pixels per degree for each series; 0 when a series has no spread, which puts all its points
     * on the band's base line.
     */
    private var highScale = 0.0
    private var lowScale = 0.0

    // 是否启用平滑曲线
    private var smoothCurve: Boolean = true

    // ====================== 绘图相关 ======================
    private val highLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highGlowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val lowLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lowDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lowGlowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val curvePath = Path()
    private var drawFilter = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )

    private var dotRadius = 2.5f.dpToPx().toDouble()

    // 垂直偏移
    private var verticalOffset = 0.0

    // 图表高度
    private var chartHeight = 0.0
    /**
     * Computed once in init while verticalOffset is still 0, so it equals half of chartHeight.
     * setData makes each series' full range cover half of this, which is a quarter of the chart.
     */
    private var halfChartHeight = 0.0

    // 今日高点坐标（用于发光点）
    private var todayX = 0f
    private var todayY = 0f
    /**
     * Marker position for the low line. A zero in these fields means no day matched; setData
     * clears them and onDraw sets them again.
     */
    private var todayLowX = 0f
    private var todayLowY = 0f

    init {
        // 高温画笔
        highLinePaint.isAntiAlias = true
        highLinePaint.style = Paint.Style.STROKE
        highLinePaint.strokeJoin = Paint.Join.ROUND
        highLinePaint.strokeCap = Paint.Cap.ROUND
        highLinePaint.isDither = true
        highLinePaint.shader = null
        highLinePaint.strokeWidth = 2f.dpToPx()
        highLinePaint.color = BitmapUtils.getColor(R.color.color_ff658a)

        // 高温点画笔
        highDotPaint.isAntiAlias = true
        highDotPaint.style = Paint.Style.FILL
        highDotPaint.color = BitmapUtils.getColor(R.color.color_ff658a)

        // 高温发光点画笔
        highGlowPaint.isAntiAlias = true
        highGlowPaint.style = Paint.Style.FILL
        highGlowPaint.color = BitmapUtils.getColor(R.color.white)

        // 低温画笔
        lowLinePaint.isAntiAlias = true
        lowLinePaint.style = Paint.Style.STROKE
        lowLinePaint.strokeJoin = Paint.Join.ROUND
        lowLinePaint.strokeCap = Paint.Cap.ROUND
        lowLinePaint.isDither = true
        lowLinePaint.shader = null
        lowLinePaint.strokeWidth = 2f.dpToPx()
        lowLinePaint.color = BitmapUtils.getColor(R.color.color_6ba4fd)

        // 低温点画笔
        lowDotPaint.isAntiAlias = true
        lowDotPaint.style = Paint.Style.FILL
        lowDotPaint.color = BitmapUtils.getColor(R.color.color_6ba4fd)

        // 低温发光点画笔
        lowGlowPaint.isAntiAlias = true
        lowGlowPaint.style = Paint.Style.FILL
        lowGlowPaint.color = BitmapUtils.getColor(R.color.white)

        // Held in pixels; every y position in onDraw is a fraction of it.
        chartHeight = CHART_HEIGHT_DP.dpToPxInt().toDouble()
        halfChartHeight = chartHeight / 2f - verticalOffset
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until setData has supplied a non-empty list.
        val dailyList = this.dailyList ?: return
        if (dailyList.isEmpty()) return

        // Each day owns one column of this width, and its point sits at the column centre, e.g.
        // index 2 → 2 × 64 + 32 = 160 dp from the left.
        val itemWidth = ITEM_WIDTH_DP.dpToPxInt()

        // ====================== 高温绘制 ======================
        curvePath.reset()
        // Applies anti-alias and bitmap filtering to all drawing that follows on this canvas.
        canvas.drawFilter = drawFilter

        // 平滑曲线所用的当前点、前一点与前两点
        var currentX = Float.NaN
        var currentY = Float.NaN
        var previousX = Float.NaN
        var previousY = Float.NaN
        var prePreviousX = Float.NaN
        var prePreviousY = Float.NaN

        for (index in 0 until dataSize) {
            // 计算当前点 X、Y 坐标
            val pointX = (index * itemWidth) + itemWidth / 2f
            // The lowest high sits on this base at 45% of the height and warmer days move up.
            // Because diff × scale equals a quarter of the chart, the highest high lands at 20%;
            // on a 110 dp chart, highs run from 49.5 dp to 22 dp from the top.
            val baseY = (chartHeight * 0.45f - verticalOffset / 2.0)
            val dataHigh = dailyList[index].htemp
            val pointY = (baseY - (dataHigh - minHigh) * highScale).toFloat()

            // 绘制高温点
            canvas.drawCircle(pointX, pointY, dotRadius.toFloat(), highDotPaint)

            // 记录今日点坐标
            if (DateFormatter.formatDay(dailyList[index].time) == "今天") {
                todayX = pointX
                todayY = pointY
            }

            // 绘制高温曲线
            if (smoothCurve) {
                // These three NaN checks fire only at index 0, where current, previous and
                // pre-previous all start at the first point. After that, the shift at the end of
                // each pass carries them forward.
                if (currentX.isNaN()) {
                    currentX = pointX
                    currentY =
                        (baseY - (dailyList[index].htemp - minHigh) * highScale).toFloat()
                }
                if (previousX.isNaN()) {
                    if (index > 0) {
                        previousX = itemWidth / 2f + (index - 1) * itemWidth
                        previousY =
                            (baseY - (dailyList[index - 1].htemp - minHigh) * highScale).toFloat()
                    } else {
                        previousX = currentX
                        previousY = currentY
                    }
                }
                if (prePreviousX.isNaN()) {
                    if (index > 1) {
                        prePreviousX = itemWidth / 2f + (index - 2) * itemWidth
                        prePreviousY =
                            (baseY - (dailyList[index - 2].htemp - minHigh) * highScale).toFloat()
                    } else {
                        prePreviousX = previousX
                        prePreviousY = previousY
                    }
                }
                val nextX: Float
                val nextY: Float
                // The last point has no successor, so it acts as its own next point and the final
                // segment's second control point leans back toward the previous point.
                if (index < dataSize - 1) {
                    nextX = itemWidth / 2f + (index + 1) * itemWidth
                    nextY = (baseY - (dailyList[index + 1].htemp - minHigh) * highScale).toFloat()
                } else {
                    nextX = currentX
                    nextY = currentY
                }
                if (index == 0) {
                    curvePath.moveTo(currentX, currentY)
                } else {
                    // Catmull-Rom-style segment from previous to current. The first control point
                    // follows the direction pre-previous→current and the second follows
                    // previous→next, both scaled by CURVE_TENSION, so adjacent segments share a
                    // tangent at every point. At index 1, previous and pre-previous are both point
                    // 0, so the curve leaves point 0 aimed at point 1.
                    curvePath.cubicTo(
                        previousX + CURVE_TENSION * (currentX - prePreviousX),
                        previousY + CURVE_TENSION * (currentY - prePreviousY),
                        currentX - CURVE_TENSION * (nextX - previousX),
                        currentY - CURVE_TENSION * (nextY - previousY),
                        currentX, currentY
                    )
                }

                // Slides the window one point along; current now holds the next point, which the
                // following pass draws to.
                prePreviousX = previousX
                prePreviousY = previousY
                previousX = currentX
                previousY = currentY
                currentX = nextX
                currentY = nextY
            } else {
                // Without smoothing, the same points are joined by straight segments.
                if (index == 0) {
                    curvePath.moveTo(pointX, pointY)
                } else {
                    curvePath.lineTo(pointX, pointY)
                }
            }
        }

        canvas.drawPath(curvePath, highLinePaint)
        // Cleared so the low line begins a new path rather than continuing from the last high
        // point.
        curvePath.reset()

        // 绘制今日高温发光点
        if (todayX != 0f && todayY != 0f) {
            // Rebuilt on each draw because the marker can move. It is a glow centred 1 dp below
            // the point that fades from the line colour to transparent over 6 dp.
            highGlowPaint.shader = RadialGradient(
                todayX, todayY + 1f.dpToPx(),
                6f.dpToPx(),
                BitmapUtils.getColor(R.color.color_ff658a),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
            canvas.drawCircle(todayX, todayY + 1f.dpToPx(), 6f.dpToPx(), highGlowPaint)

            // highDotPaint is shared with the ordinary dots, so it turns white only for the 4 dp
            // disc. It is restored before the 3 dp centre, which leaves a 1 dp white ring and
            // keeps the next draw's dots coloured.
            highDotPaint.color = Color.WHITE
            canvas.drawCircle(todayX, todayY, 4f.dpToPx(), highDotPaint)
            highDotPaint.color = BitmapUtils.getColor(R.color.color_ff658a)
            canvas.drawCircle(todayX, todayY, 3f.dpToPx(), highDotPaint)
        }

        // ====================== 低温绘制 ======================
        currentX = Float.NaN
        currentY = Float.NaN
        previousX = Float.NaN
        previousY = Float.NaN
        prePreviousX = Float.NaN
        prePreviousY = Float.NaN

        for (index in 0 until dataSize) {
            val pointX = (index * itemWidth) + itemWidth / 2f
            // The low base sits at 80% of the height, so lows span from 80% up to 55% and never
            // overlap the highs' band of 45% to 20%. On a 110 dp chart that is 88 dp to 60.5 dp
            // from the top.
            val baseY = (chartHeight * 0.800f - verticalOffset / 2.0)
            val dataLow = dailyList[index].ltemp
            val yLow = (baseY - (dataLow - minLow) * lowScale).toFloat()

            // 绘制低温点
            canvas.drawCircle(pointX, yLow, dotRadius.toFloat(), lowDotPaint)

            // 记录今日低温点坐标
            if (DateFormatter.formatDay(dailyList[index].time) == "今天") {
                todayLowX = pointX
                todayLowY = yLow
            }

            // 绘制低温曲线
            if (smoothCurve) {
                if (currentX.isNaN()) {
                    currentX = pointX
                    currentY = (baseY - (dailyList[index].ltemp - minLow) * lowScale).toFloat()
                }
                if (previousX.isNaN()) {
                    if (index > 0) {
                        previousX = itemWidth / 2f + (index - 1) * itemWidth
                        previousY =
                            (baseY - (dailyList[index - 1].ltemp - minLow) * lowScale).toFloat()
                    } else {
                        previousX = currentX
                        previousY = currentY
                    }
                }
                if (prePreviousX.isNaN()) {
                    if (index > 1) {
                        prePreviousX = itemWidth / 2f + (index - 2) * itemWidth
                        prePreviousY =
                            (baseY - (dailyList[index - 2].ltemp - minLow) * lowScale).toFloat()
                    } else {
                        prePreviousX = previousX
                        prePreviousY = previousY
                    }
                }
                val nextX: Float
                val nextY: Float
                if (index < dataSize - 1) {
                    nextX = itemWidth / 2f + (index + 1) * itemWidth
                    nextY =
                        (baseY - (dailyList[index + 1].ltemp - minLow) * lowScale).toFloat()
                } else {
                    nextX = currentX
                    nextY = currentY
                }
                if (index == 0) {
                    curvePath.moveTo(currentX, currentY)
                } else {
                    curvePath.cubicTo(
                        previousX + CURVE_TENSION * (currentX - prePreviousX),
                        previousY + CURVE_TENSION * (currentY - prePreviousY),
                        currentX - CURVE_TENSION * (nextX - previousX),
                        currentY - CURVE_TENSION * (nextY - previousY),
                        currentX, currentY
                    )
                }

                prePreviousX = previousX
                prePreviousY = previousY
                previousX = currentX
                previousY = currentY
                currentX = nextX
                currentY = nextY
            } else {
                if (index == 0) {
                    curvePath.moveTo(pointX, yLow)
                } else {
                    curvePath.lineTo(pointX, yLow)
                }
            }
        }

        canvas.drawPath(curvePath, lowLinePaint)

        // 绘制今日低温发光点
        if (todayLowX != 0f && todayLowY != 0f) {
            lowGlowPaint.shader = RadialGradient(
                todayLowX, todayLowY + 1f.dpToPx(),
                6f.dpToPx(),
                BitmapUtils.getColor(R.color.color_6ba4fd),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
            canvas.drawCircle(todayLowX, todayLowY + 1f.dpToPx(), 6f.dpToPx(), lowGlowPaint)

            lowDotPaint.color = Color.WHITE
            canvas.drawCircle(todayLowX, todayLowY, 4f.dpToPx(), lowDotPaint)
            lowDotPaint.color = BitmapUtils.getColor(R.color.color_6ba4fd)
            canvas.drawCircle(todayLowX, todayLowY, 3f.dpToPx(), lowDotPaint)
        }
    }

    /**
     * 设置数据
     */
    fun setData(dailyList: List<DailyEntity>?) {
        // A null or empty list changes nothing stored: the previous list and ranges stay, the
        // scales below are recomputed from them, and the view redraws as before.
        if (!dailyList.isNullOrEmpty()) {
            this.dailyList = dailyList
            dataSize = dailyList.size
            // The today marker is found again on the next draw, or stays off when no day is today.
            todayX = 0f
            todayY = 0f
            todayLowX = 0f
            todayLowY = 0f

            // 遍历寻找最大最小值
            minHigh = dailyList[0].htemp
            maxHigh = dailyList[0].htemp
            minLow = dailyList[0].ltemp
            maxLow = dailyList[0].ltemp

            for (item in dailyList) {
                if (minHigh > item.htemp) minHigh = item.htemp
                if (maxHigh < item.htemp) maxHigh = item.htemp

                if (minLow > item.ltemp) minLow = item.ltemp
                if (maxLow < item.ltemp) maxLow = item.ltemp
            }
        }

        // scale = halfChartHeight / (diff / 0.5). For example, with a 220px chart, half is 110px,
        // and highs of 20–30° give 110 / 20 = 5.5px per degree, so the whole range covers 55px.
        // With no range (all days alike) the scale is 0 and the series lies flat at its base.
        val itemHeight = halfChartHeight
        val highDiff = maxHigh - minHigh
        highScale = if (highDiff > 0) itemHeight / (highDiff / 0.5f) else 0.0

        val lowDiff = maxLow - minLow
        // Lows get the same half-height budget as highs, so both lines have the same vertical
        // extent whatever their spreads.
        lowScale = if (lowDiff > 0) itemHeight / (lowDiff / 0.5f) else 0.0

        // Only schedules onDraw, which works from any thread; the today marker and all coordinates
        // are computed there, not here.
        postInvalidate()
    }

}
