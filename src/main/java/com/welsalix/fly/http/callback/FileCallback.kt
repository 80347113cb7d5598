/*
 * Streams the response body into a file on the network thread. The directory and name come from
 * the constructor or, failing that, from defaults. Progress is posted to the main thread each time
 * the whole-number percentage changes. If copying fails, the partial file is deleted and the error
 * is rethrown, and FlyHttp turns that into onError.
 */
package com.welsalix.fly.http.callback

import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.model.Progress
import java.io.File

/**
 * Saves the response body to a file and hands that file to [onSuccess]. Without [destFileDir]
 * the file goes to the app's download folder; without [destFileName] it is named after the last
 * segment of the URL's path.
 */
abstract class FileCallback @JvmOverloads constructor(
    private val destFileDir: String? = null,
    private val destFileName: String? = null
) : Callback<File> {

    @Throws(Throwable::class)
    override fun convertResponse(response: okhttp3.Response): File? {
        val url = response.request.url
        val dir = destFileDir?.let { File(it) } ?: defaultDir()
        if (!dir.exists()) dir.mkdirs()
        // Empty segments are skipped, so /files/app.apk gives app.apk and /files/ gives files.
        val name = destFileName
            ?: url.pathSegments.lastOrNull { it.isNotEmpty() }
            ?: "download_${System.currentTimeMillis()}"
        val file = File(dir, name)
        val body = response.body ?: return null
        val total = body.contentLength()
        var current = 0L
        var lastPercent = -1
        try {
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        current += read
                        val progress = Progress(url.toString(), current, total)
                        // With a total of 20000 bytes and full 8192-byte reads, the percentages
                        // are 40, 81 and then 100, giving three updates. With a total of -1 the
                        // percentage stays at 0, so only the first chunk posts an update.
                        val percent = (progress.fraction * 100).toInt()
                        if (percent != lastPercent) {
                            lastPercent = percent
                            FlyHttp.runOnMain { downloadProgress(progress) }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        // When the length was unknown or zero, a final update is sent with the bytes read as both
        // sizes, giving fraction 1 unless nothing was read.
        if (total <= 0) {
            val done = Progress(url.toString(), current, current)
            FlyHttp.runOnMain { downloadProgress(done) }
        }
        return file
    }

    private fun defaultDir(): File {
        val app = Utils.getApp()
        // getExternalFilesDir returns null when external storage is unavailable, and a folder
        // under the cache directory is used instead.
        return app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.cacheDir, "download")
    }
}
