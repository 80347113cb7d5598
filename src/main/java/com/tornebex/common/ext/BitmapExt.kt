package com.tornebex.common.ext

import android.graphics.Bitmap
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

/**
 * Saves this bitmap as a JPEG of [quality] in the app's cache folder; returns its path, or null
 * when it could not be written.
 */
fun Bitmap.saveBitmapToCache(quality: Int = 100): String? {
    return try {
        val dir = File(Utils.getApp().cacheDir, "images").apply { mkdirs() }
        val file = File(dir, "image_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, quality, it) }
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
