/*
 * Turns a snapshot callback into a coroutine launch that records the snapshot in a shared map
 * through cacheWriter or cacheUpdater.
 */
package app.media.upload

import android.util.ArrayMap
import com.google.firebase.storage.UploadTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements Function1, so it can be passed wherever a (TaskSnapshot) -> Unit is expected; all of
 * its state is fixed at construction.
 */
internal class UploadCallback(
    private val scope: CoroutineScope,
    private val readMap: ArrayMap<String, UploadTask.TaskSnapshot>,
    private val url: String,
    private val uploader: MediaUploader,
    private val type: Ref.IntRef,
    private val kind: Int
) : Function1<UploadTask.TaskSnapshot, Unit> {

  // kind selects which cache routine stores the snapshot
  override fun invoke(task: UploadTask.TaskSnapshot) {
    // Kind 0 goes to cacheWriter and any other value to cacheUpdater; invoke only launches the
    // work and returns without waiting.
    when (kind) {
      0 -> scope.launch { cacheWriter(readMap, url, task, uploader, type) }
      else -> scope.launch { cacheUpdater(readMap, url, task, uploader, type) }
    }
  }
}
