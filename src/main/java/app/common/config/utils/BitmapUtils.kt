package app.common.config.utils

import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.Utils

/**
 * Colours, texts and bitmaps from the app's resources.
 */
object BitmapUtils {

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

    @JvmStatic
    fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)

    /** The drawable [id] as a bitmap of its own size, or null when it has none. */
    @JvmStatic
    fun getBitmap(@DrawableRes id: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(Utils.getApp(), id) ?: return null
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        return drawable.toBitmap()
    }

    /** The drawable [id] drawn at [width] x [height] px. */
    @JvmStatic
    fun getBitmap(@DrawableRes id: Int, width: Int, height: Int): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val drawable = ContextCompat.getDrawable(Utils.getApp(), id) ?: return null
        return drawable.toBitmap(width, height)
    }
}
