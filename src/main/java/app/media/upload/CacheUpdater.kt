/*
 * Stores the snapshot in the caller's map under its URL, then passes the whole map and the current
 * value of type to MediaUploader.uploadMap. A ConcurrentModificationException from either step is
 * logged and swallowed, but other exceptions propagate.
 */
package app.media.upload

import android.util.ArrayMap
import com.google.firebase.storage.UploadTask
import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal suspend fun cacheUpdater(readMap: ArrayMap<String, UploadTask.TaskSnapshot>, url: String, task: UploadTask.TaskSnapshot, uploader: MediaUploader, type: Ref.IntRef) {
  try {
    readMap[url] = task
    MediaUploader.uploadMap(uploader, readMap, type.element)
  } catch (error: ConcurrentModificationException) {
    Timber.e(error.message)
  }
}
