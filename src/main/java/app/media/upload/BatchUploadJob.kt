/*
 * Starts one IO-dispatched async job per item, each built from a MediaDownloader given the item, a
 * start timestamp and the uploader, then suspends until every job has finished.
 */
package app.media.upload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.batchUpload(items: List<String>, itemUploader: MediaUploader): Boolean {
  val jobs = items.map { item ->
    val startTime = System.currentTimeMillis()
    // Because map runs in list order and suspends here, the items get their timestamps and start
    // their jobs one after another, at least 1 ms apart.
    delay(1)
    async(Dispatchers.IO, block = MediaDownloader(item, startTime, itemUploader, null) as suspend CoroutineScope.() -> Any?)
  }.awaitAll()
  // Always true once awaitAll returns; if a job fails, awaitAll throws instead of returning.
  return true
}
