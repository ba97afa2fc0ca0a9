package app.sync

import android.graphics.Bitmap
import kotlinx.coroutines.coroutineScope

/**
 * Returns whatever photoUploader.upload returns, inside a coroutine scope.
 */
suspend fun PhotoUploadRepository.uploadPhoto(bitmap: Bitmap, sasLink: String) = coroutineScope {
    photoUploader.upload(bitmap, sasLink)
}
