/*
 * Draws a circular gauge: a faint full ring, eight dots at the compass and diagonal points, a
 * clockwise arc from the bottom whose length follows the progress, a glowing dot at the arc's end,
 * and centred text with the number, a pollution label and a small icon. setProgress turns the
 * value into sweepAngle and invalidates. onDraw then reads sweepAngle and progressValue through
 * path, drawEndPoint and drawLabels. setAqiValue supplies a label that replaces the text derived
 * from the number. For wrap-content sizes, onMeasure falls back to 150dp.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.common.config.utils.BitmapUtils
import app.common.config.format.formatNumber
import app.weather.store.WeatherFormatter
import com.tornebex.weather.live.data.bean.AQIResponse
import com.tornebex.common.ext.dpToPx
import com.tornebex.common.ext.dpToPxInt
import com.tornebex.weather.live.R
import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.sin

/**
 * AQI空气质量进度视图 AirQualityProgressView
 *
 */
class AirQualityProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * 最大进度数值
     */
    private var maxProgress = 100f

    private var diameter = 0
    /**
     * Arc length in degrees, kept between 0 and 359.99 by setProgress; both path and drawEndPoint
     * read it.
     */
    private var sweepAngle = 0f
    private var shortSide = 0
    /**
     * Raw value as passed in, not clamped, so the text can show a number above maxProgress.
     */
    private var progressValue: Double = 0.0
    /**
     * Once set, its pollution text replaces the formatter's label for every later draw.
     */
    private var aqiResponse: AQIResponse? = null

    /**
     * 当前进度，赋值同 [setProgress]
     */
    var progress: Float
        get() = progressValue.toFloat()
        set(value) = setProgress(value.toDouble())
    /**
     * Used both as the ring thickness and as the inset of ring, arc and dots, so the strokes stay
     * inside the view bounds.
     */
    private val strokeWidth = dpToPx(6f)
    private var aqiIcon: Bitmap? = null

    private val bgPaint: Paint by lazy {
        val paint = Paint()
        paint.strokeWidth = strokeWidth
        paint.color = BitmapUtils.getColor(R.color.color_20ffffff)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint
    }

    /**
     * With a ROUND cap, drawPoint paints a round dot whose diameter is this stroke width, half the
     * ring thickness.
     */
    private val pointPaint: Paint by lazy {
        val paint = Paint()
        paint.strokeWidth = strokeWidth / 2
        paint.color = BitmapUtils.getColor(R.color.white)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.setShadowLayer(strokeWidth / 2, 0f, 0f, Color.GREEN)
        paint
    }

    /**
     * Twice the ring thickness, so the end dot is wider than the arc it caps.
     */
    private val endPointPaint: Paint by lazy {
        val paint = Paint()
        paint.strokeWidth = strokeWidth * 2
        paint.color = BitmapUtils.getColor(R.color.white)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.setShadowLayer(strokeWidth, 0f, 0f, BitmapUtils.getColor(R.color.color_59d78e))
        paint
    }

    private val progressPaint: Paint by lazy {
        val paint = Paint()
        paint.strokeWidth = strokeWidth
        paint.color = BitmapUtils.getColor(R.color.white)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint
    }

    /**
     * Built on each draw from the current size and sweepAngle. Start angle 90 is the bottom of the
     * view, and positive sweeps run clockwise. The oval is inset by strokeWidth so the stroke stays
     * inside the bounds.
     */
    private val path: Path get() = run {
        // 绘制弧形轨道
        val path = Path()
        path.arcTo(
            RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth),
            90f, sweepAngle, false
        )
        path
    }

    private val progressTextPaint: Paint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = dpToPx(80f)
        paint.color = BitmapUtils.getColor(R.color.white)
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val aqiTextPaint: Paint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = dpToPx(16f)
        paint.color = BitmapUtils.getColor(R.color.white)
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val textRect: RectF by lazy {
        RectF(0f, 0f, width * 1.0f, height * 1.0f)
    }

    /**
     * - 绘制进度点
     */
    private fun drawTickPoints(canvas: Canvas?) {
        // r is the ring radius divided by √2, so the points (cx±r, cy±r) lie on the ring at 45°.
        // For example, width 300 px and stroke 18 px give radius 132 and r ≈ 93.3. The dots use
        // width for the radius and height for the centre, so they sit on the ring only when the
        // view is square.
        val r = (width / 2f - strokeWidth) / Math.sqrt(2.0).toFloat()
        canvas?.drawPoint(width / 2f, strokeWidth, this.pointPaint)
        canvas?.drawPoint(width / 2f, height - strokeWidth, this.pointPaint)
        canvas?.drawPoint(strokeWidth, height / 2f, this.pointPaint)
        canvas?.drawPoint(width - strokeWidth, height / 2f, this.pointPaint)

        // 四象限45度方位
        canvas?.drawPoint(width / 2f - r, height / 2f - r, this.pointPaint)
        canvas?.drawPoint(width / 2f + r, height / 2f - r, this.pointPaint)
        canvas?.drawPoint(width / 2f - r, height / 2f + r, this.pointPaint)
        canvas?.drawPoint(width / 2f + r, height / 2f + r, this.pointPaint)
    }

    /**
     * - 绘制内部文字
     */
    private fun drawLabels(canvas: Canvas?) {
        val fontMetrics = progressTextPaint.fontMetrics
        // Centres the text box vertically on textRect. For example, top -80 and bottom 20 give
        // centerY + 50 - 20, which is centerY + 30. The number is then drawn 12dp above this
        // baseline and the label 12dp below it.
        val baseline = (textRect.centerY() + ((fontMetrics.bottom - fontMetrics.top)
            .div(2) - fontMetrics.bottom))
        val progressLabel = progressValue.formatNumber(0)
        canvas?.drawText(progressLabel, textRect.centerX(), baseline - dpToPx(12f), progressTextPaint)
        // Uses the response's pollution text when present, otherwise the text the formatter
        // derives from the numeric value.
        val aqiTextLabel = aqiResponse?.pollution ?: WeatherFormatter.getAqiText(progressValue)
        // Shifted 10dp right to leave room for the icon, which is drawn starting 20dp left of
        // centre.
        canvas?.drawText(aqiTextLabel, textRect.centerX() + dpToPx(10f), baseline + dpToPx(12f), aqiTextPaint)
        // The bitmap is loaded once at 16.98×13.68 dp and cached for later draws.
        if (null == aqiIcon) {
            aqiIcon = BitmapUtils.getBitmap(R.drawable.aqi_white, dpToPx(16.98f).toInt(), dpToPx(13.68f).toInt())
        }
        // Its top edge is 1dp below the centre baseline, placing it level with the label line.
        canvas?.drawBitmap(aqiIcon!!, (textRect.centerX() - dpToPx(20f)), baseline + dpToPxInt(1), Paint())
    }

    /**
     * - 绘制圆弧结束点
     */
    private fun drawEndPoint(canvas: Canvas?) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = width / 2f - strokeWidth
        // Adds 90° to match the arc's start at the bottom. Because Android's y axis points down,
        // increasing angles move clockwise. For example, a sweep of 90 gives θ = 180°, which
        // places the dot at (cx - radius, cy), the left side.
        val theta = ((sweepAngle + 90) * Math.PI / 180)
        val x = cx + radius * cos(theta).toFloat()
        val y = cy + radius * sin(theta).toFloat()
        canvas?.drawPoint(x, y, this.endPointPaint)
    }

    /**
     * Layers are painted in order: ring, then dots, then arc, then end dot, then text, so each one
     * covers the ones before it.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(width / 2f, height / 2f, width / 2f - strokeWidth, this.bgPaint)
        drawTickPoints(canvas)
        canvas?.drawPath(path, this.progressPaint)
        drawEndPoint(canvas)
        drawLabels(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = 0
        var height = 0
        // Both sizes AT_MOST: a 150dp square.
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            width = dpToPxInt(150)
            height = width
            setMeasuredDimension(width, height)
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            width = dpToPxInt(150)
            height = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(width, height)
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = width
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w < h) {
            diameter = w
            shortSide = w
        } else {
            diameter = h
            shortSide = h
        }
    }

    /**
     * 设置最大进度
     */
    fun setMaxProgress(max: Float) {
        // This neither recomputes sweepAngle nor invalidates, so a new maximum shows only after
        // the next setProgress call.
        maxProgress = max
    }

    /**
     * 显示单项污染物：标签改为该项的等级
     */
    fun setAqiValue(response: AQIResponse) {
        aqiResponse = response
        invalidate()
    }

    /**
     * 显示进度条进度
     */
    fun setProgress(progress: Double) {
        this.progressValue = progress
        // With max 100, progress 25 maps to 90° and progress ≤ 0 maps to 0. Any value ≥ max is
        // capped at 359.99. If max is 0, every positive value takes that capped branch, so the
        // division is never reached.
        sweepAngle = if (progress <= 0) {
            0f
        } else if (progress >= maxProgress) {
            359.99f
        } else {
            progress.toFloat() / maxProgress * 360
        }
        invalidate()
    }
}
