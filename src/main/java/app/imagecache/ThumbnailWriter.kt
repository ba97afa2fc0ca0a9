/*
 * Decodes an image source into a bitmap bounded by maxWidth by maxHeight, then writes it as JPEG
 * at the set quality under the cache's images folder and returns that file.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ux.ImageUtil

class ThumbnailWriter(
    mCtx: Context
) {
    val context: Context = mCtx
    val cacheDirPath: String = mCtx.cacheDir.path + File.separator + "images"

    var maxWidth: Float = 612f
    var maxHeight: Float = 816f
    val compressFormat = Bitmap.CompressFormat.JPEG
    var quality = 80

    @Throws(IOException::class)
    fun saveBitmap(data: Any, outputPath: String?): File {
        // outputPath is relative to cacheDirPath, and its parent folders are created. If decoding
        // yields null, nothing is compressed, yet the file is still created and left empty.
        val outputFilePath = cacheDirPath + File.separator + outputPath
        File(outputFilePath).parentFile?.mkdirs()
        val fos = FileOutputStream(outputFilePath)
        try {
            val bitmap = ImageUtil.decodeSampledBitmap(context, data, maxWidth, maxHeight)
            bitmap?.compress(compressFormat, quality, fos)
        } finally {
            fos.flush()
            fos.close()
        }
        return File("${outputFilePath}")
    }

}
