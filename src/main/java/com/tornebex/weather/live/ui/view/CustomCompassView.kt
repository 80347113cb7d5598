/*
 * Draws a compass image with up to five icons placed on a ring around it, each at a bearing taken
 * from the lunar-calendar data of a given date. The init block reads the size attributes and
 * decodes the icons, and the base image arrives through a callback that triggers a redraw. setData
 * turns a date into a list of bearings, update chooses which icon is shown checked, and drawIconAt
 * maps each bearing onto the ring. Nothing is drawn until the base image has loaded.
 */
package com.tornebex.weather.live.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.common.config.utils.BitmapUtils
import com.tornebex.common.ext.loadBitmap
import com.tornebex.weather.live.R
import com.nlf.calendar.Solar
import com.welsalix.fly.http.imageloader.getImgCtxWrap
import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 自定义指南针视图
 */
class CustomCompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Index into pointAngles of the icon drawn checked; a value outside the list leaves every icon
     * unchecked.
     */
    private var selectedIndex: Int = 0
    private var compassBitmap: Bitmap? = null

    /**
     * Added to every bearing so that north (0°) lands at the top: with y growing downward, 270°
     * gives cos 0 and sin −1, the topmost point, and east (90° + 270° = 360°) lands at the
     * rightmost point.
     */
    private val startAngle = 270f
    private val directionAngles = mapOf(
        "正北" to 0f,
        "东北" to 45f,
        "正东" to 90f,
        "东南" to 135f,
        "正南" to 180f,
        "西南" to 225f,
        "正西" to 270f,
        "西北" to 315f,
    )

    /**
     * Same order as the bearings appended in setData, because drawIconAt pairs bearing j with
     * bitmaps[j].
     */
    private val uncheckedIcons = arrayOf(
        R.drawable.calendar_cai_uncheck,
        R.drawable.calendar_xi_uncheck,
        R.drawable.calendar_fu_uncheck,
        R.drawable.calendar_yang_uncheck,
        R.drawable.calendar_yin_uncheck
    )
    private val checkedIcons = arrayOf(
        R.drawable.calendar_cai_checked,
        R.drawable.calendar_xi_checked,
        R.drawable.calendar_fu_checked,
        R.drawable.calendar_yang_checked,
        R.drawable.calendar_yin_checked
    )

    /**
     * An icon that fails to decode is skipped, so these lists can hold fewer than five bitmaps.
     */
    private val uncheckedBitmaps = mutableListOf<Bitmap>()
    private val checkedBitmaps = mutableListOf<Bitmap>()
    private val pointAngles = mutableListOf<Float>()

    private var radius = 50
    private var iconSize = 12
    private var angleGap = 6f

    private val paintLazy by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var centerX = 0f
    private var centerY = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomCompassView).apply {
            // 索引：0 = 半径，1 = icon 尺寸，2 = 重叠 icon 的角度间隔
            iconSize = getDimensionPixelSize(R.styleable.CustomCompassView_ccv_ringIconSize, iconSize)
            // iconSize is read first because radius subtracts it; e.g. ccv_radius 100 px with icon
            // size 20 px gives radius 80, a 160 px base image, and a drawing 200 px across.
            radius =
                getDimensionPixelSize(R.styleable.CustomCompassView_ccv_radius, radius) - iconSize
            angleGap = getFloat(R.styleable.CustomCompassView_ccv_ringOverlapGap, angleGap)
            recycle()
        }

        // 加载指南针底图
        R.drawable.calendar_compass.loadBitmap(getImgCtxWrap(), radius * 2, radius * 2) {
            // Stores the bitmap when it is ready and redraws; onDraw draws nothing while
            // compassBitmap is null.
            onResourceReady { bitmap: Bitmap?, _, _, _, _ ->
                compassBitmap = bitmap
                invalidate()
            }
        }

        // 加载icon图标
        if (iconSize != 0) {
            // Icons are decoded at twice iconSize, so an icon's centre lies iconSize right of and
            // below the corner it is drawn at.
            val size = iconSize * 2
            uncheckedIcons.forEach {
                BitmapUtils.getBitmap(it, size, size)?.let { bitmap -> uncheckedBitmaps.add(bitmap) }
            }
            checkedIcons.forEach {
                BitmapUtils.getBitmap(it, size, size)?.let { bitmap -> checkedBitmaps.add(bitmap) }
            }
        }

        centerX = (radius + iconSize).toFloat()
        centerY = (radius + iconSize).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        compassBitmap?.let {
            drawBitmapOffset(canvas, it)
            drawIcons(canvas)
        }
    }

    /**
     * 设置日历参数，计算出每个方向所对应的角度（自动）
     */
    fun setData(date: String?) {
        if (pointAngles.isNotEmpty()) {
            pointAngles.clear()
        }
        try {
            // Expects year, month and day as three comma-separated integers; any other count
            // leaves pointAngles empty, and a non-numeric part throws and is logged.
            date?.split(",")?.also {
                if (it.size == 3) {
                    val lunar = Solar(it[0].toInt(), it[1].toInt(), it[2].toInt()).lunar
                    // A description missing from directionAngles is dropped, which shortens the
                    // list.
                    directionAngles[lunar.dayPositionCaiDesc]?.let { pointAngles.add(it) }
                    directionAngles[lunar.dayPositionXiDesc]?.let { pointAngles.add(it) }
                    directionAngles[lunar.dayPositionFuDesc]?.let { pointAngles.add(it) }
                    directionAngles[lunar.dayPositionYangGuiDesc]?.let { pointAngles.add(it) }
                    directionAngles[lunar.dayPositionYinGuiDesc]?.let { pointAngles.add(it) }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Redraws and resets the selection to the first icon.
        update()
    }

    /**
     * 调用方法使页面更新UI
     */
    fun update(index: Int = 0) {
        selectedIndex = index
        invalidate()
    }

    /**
     * 绘制底图
     */
    private fun drawBitmapOffset(canvas: Canvas, bitmap: Bitmap) {
        canvas.drawBitmap(bitmap, iconSize.toFloat(), iconSize.toFloat(), paintLazy)
    }

    /**
     * 绘制Icon图标
     */
    private fun drawIcons(canvas: Canvas) {
        if (iconSize == 0) return

        val resultSize = pointAngles.size
        // Icons are drawn only when the bearing count equals the size of at least one bitmap list.
        if (resultSize != uncheckedBitmaps.size && resultSize != checkedBitmaps.size) return

        // 先画未选中的 icon
        for (j in 0 until resultSize) {
            if (selectedIndex != j) {
                drawIconAt(canvas, j, resultSize, uncheckedBitmaps)
            }
        }
        // 再绘制选中的 icon，确保其显示在最上层
        for (j in 0 until resultSize) {
            if (selectedIndex == j) {
                drawIconAt(canvas, j, resultSize, checkedBitmaps)
            }
        }
    }

    /**
     * 绘制指定的Icon图标
     */
    private fun drawIconAt(
        canvas: Canvas,
        j: Int,
        resultSize: Int,
        bitmaps: MutableList<Bitmap>
    ) {
        val sumAngle = startAngle + pointAngles[j]
        var repeatTimes = 0
        // Counts earlier entries with the same bearing; min(resultSize, j) equals j because j is
        // always below resultSize.
        for (i in 0 until min(resultSize, j)) {
            if (pointAngles[i] == pointAngles[j]) repeatTimes++
        }

        // Fans out icons that share a bearing: with angleGap 6, the first stays put, then −6°,
        // +6°, −12°, +12°. repeatTimes / 2 is integer division.
        val angle = when {
            repeatTimes == 0 -> sumAngle.toDouble()
            repeatTimes % 2 == 0 -> sumAngle.toDouble() + (repeatTimes / 2 * angleGap)
            else -> sumAngle.toDouble() - ((repeatTimes + 1) / 2 * angleGap)
        }

        val radian = Math.toRadians(angle)
        // This is the icon's top-left corner, so its centre is radius + iconSize + cos·radius,
        // which lies on the ring around the base image's centre. E.g. radius 80 at north (270°)
        // gives (80, 0).
        val x = radius + cos(radian) * radius
        val y = radius + sin(radian) * radius
        canvas.drawBitmap(bitmaps[j], x.toFloat(), y.toFloat(), paintLazy)
    }

}
