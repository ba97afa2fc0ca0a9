package app.media.upload

import android.util.ArrayMap
import com.google.firebase.storage.q_2
import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal suspend fun cacheUpdater(readMap: ArrayMap<String, q_2>, url: String, task: q_2, uploader: MediaUploader, type: Ref.IntRef) {
  // Only ConcurrentModificationException is handled here; other exceptions reach the caller.
  try {
    readMap[url] = task
    // The whole map is uploaded, using the type value read at this moment.
    MediaUploader.uploadMap(uploader, readMap, type.element)
  } catch (error: ConcurrentModificationException) {
    Timber.e(error.message)
  }
}
