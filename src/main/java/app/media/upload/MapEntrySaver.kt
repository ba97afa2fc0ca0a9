/*
 * Wraps one key and snapshot in a fresh single-entry map and passes it to uploadMap with type 1,
 * catching nothing.
 */
package app.media.upload

import androidx.collection.arrayMapOf
import com.google.firebase.storage.UploadTask

internal suspend fun saveMapEntry(key: String, value: UploadTask.TaskSnapshot, uploader: MediaUploader) {
  val map = arrayMapOf(key to value)
  MediaUploader.uploadMap(uploader, map, 1)
}
