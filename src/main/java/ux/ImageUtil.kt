package ux

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.InputStream

/** Decodes images scaled down to a size, upright as their EXIF orientation says. */
object ImageUtil {
    /**
     * The image [data] (a File, a Uri or a path) decoded with the largest power-of-two sampling
     * that keeps it at least [maxWidth] x [maxHeight], then turned by its EXIF orientation; null when
     * it can't be decoded.
     */
    @JvmStatic
    fun decodeSampledBitmap(context: Context, data: Any, maxWidth: Float, maxHeight: Float): Bitmap? {
        val open: () -> InputStream? = when (data) {
            is File -> { { data.inputStream() } }
            is Uri -> { { context.contentResolver.openInputStream(data) } }
            else -> { { File(data.toString()).inputStream() } }
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = open()?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null

        val orientation = open()?.use { ExifInterface(it) }
            ?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            ?: ExifInterface.ORIENTATION_NORMAL
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
