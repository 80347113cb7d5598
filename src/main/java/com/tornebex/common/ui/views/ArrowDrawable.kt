package com.tornebex.common.ui.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A chevron drawn as a stroke: pointing left (back) or right (more).
 */
internal class ArrowDrawable(color: Int, private val pointLeft: Boolean, private val sizePx: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        this.color = color
        strokeWidth = sizePx / 10f
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val h = b.height() * 0.5f
        val w = h / 2
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        path.reset()
        if (pointLeft) {
            path.moveTo(cx + w / 2, cy - h / 2)
            path.lineTo(cx - w / 2, cy)
            path.lineTo(cx + w / 2, cy + h / 2)
        } else {
            path.moveTo(cx - w / 2, cy - h / 2)
            path.lineTo(cx + w / 2, cy)
            path.lineTo(cx - w / 2, cy + h / 2)
        }
        canvas.drawPath(path, paint)
    }

    override fun getIntrinsicWidth(): Int = sizePx

    override fun getIntrinsicHeight(): Int = sizePx

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
