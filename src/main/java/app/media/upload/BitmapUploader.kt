/*
 * Shrinks a bitmap to 80% of its height, encodes it as JPEG and uploads it under image/ plus a
 * path built by MediaUploader.buildPath. It returns the URL for that path when the snapshot's a is
 * null, and the empty string otherwise or on any exception.
 */
package app.media.upload

import android.graphics.Bitmap
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.tasks.await

internal suspend fun bitmapUpload(bitmap: Bitmap, uploader: MediaUploader, folder: String, name: String, path: String): String =
    try {
      // Both sides scale by the same ratio with integer division; for example, 1000x500 gives
      // height 400 and width 1000*400/500 = 800. A height of 0 throws, and the catch handles it.
      val targetHeight = bitmap.height * 80 / 100
      val scaledBitmap = Bitmap.createScaledBitmap(
          bitmap,
          bitmap.width * targetHeight / bitmap.height,
          targetHeight,
          false
      )
      val outputStream = ByteArrayOutputStream()
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
      val metadata = StorageMetadata.Builder().setCacheControl("private,max-age=300").build()
      val child = MediaUploader.buildPath(uploader, folder, name, path)
      val reference = uploader.storage.reference.child("image").child(child)
      val url = "https://storage.googleapis.com/sample-bucket/image/$child"
      val task = UploadTask(reference, metadata, ByteArrayInputStream(outputStream.toByteArray()))
      task.u()
      val taskSnapshot = task.await()
      // The source bitmap is recycled only after the upload has been awaited, so callers must not
      // use it afterwards.
      bitmap.recycle()
      if (taskSnapshot.a == null) url else ""
    } catch (e: Exception) {
      ""
    }
