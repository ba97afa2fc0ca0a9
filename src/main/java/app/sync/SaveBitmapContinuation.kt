/*
 * Returns whatever service.context.uploadBitmap gives for this bitmap and file name.
 */
package app.sync

import android.graphics.Bitmap

internal suspend fun saveBitmap(
    service: ServiceContext,
    bitmap: Bitmap,
    fileName: String,
): Any? = service.context.uploadBitmap(bitmap, fileName)
