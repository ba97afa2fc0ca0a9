/*
 * Hands the bitmap and file name straight to the uploader and returns its result.
 */
package app.sync

import android.graphics.Bitmap

suspend fun ComponentBundle.uploadImage(file: Bitmap, fileName: String) = uploader.uploadBitmap(file, fileName)
