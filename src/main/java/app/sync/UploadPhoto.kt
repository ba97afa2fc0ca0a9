package app.sync

import app.media.upload.MediaUploader

import android.graphics.Bitmap
import kotlinx.coroutines.coroutineScope

/**
 * Returns whatever uploadBitmap returns, inside a coroutine scope.
 */
suspend fun MediaUploader.uploadPhoto(bitmap: Bitmap, sasLink: String) = coroutineScope {
    uploadBitmap(bitmap, sasLink)
}
