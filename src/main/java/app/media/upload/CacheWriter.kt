/*
 * Puts the snapshot into the shared map keyed by url and hands the entire map, with type.element
 * read at call time, to uploadMap. Only a ConcurrentModificationException is caught and logged.
 */
package app.media.upload

import android.util.ArrayMap
import com.google.firebase.storage.UploadTask
import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal suspend fun cacheWriter(readMap: ArrayMap<String, UploadTask.TaskSnapshot>, url: String, task: UploadTask.TaskSnapshot, uploader: MediaUploader, type: Ref.IntRef) {
  try {
    readMap[url] = task
    MediaUploader.uploadMap(uploader, readMap, type.element)
  } catch (error: ConcurrentModificationException) {
    Timber.e(error.message)
  }
}
