package app.sync

import android.graphics.Bitmap

// Hands the bitmap and file name to the owner's uploader and returns its result.
class BitmapUploader(private val owner: ServiceContext, private val bitmap: Bitmap, private val fileName: String) {
    /**
     * The uploader's result is returned unchanged.
     */
    suspend fun upload(): Any? = owner.context.uploadBitmap(bitmap, fileName)
}
