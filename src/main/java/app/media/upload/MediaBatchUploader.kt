/*
 * Uploads a batch of media models concurrently and reports one combined result. Each model gets
 * its own MediaUploadTask started with async in the caller's scope. All tasks share one
 * content-type flag array, a pending counter, a compress flag and a URL cache. Results are awaited
 * in list order. A single empty URL makes the whole batch return an empty result; otherwise the
 * URLs are joined with commas and the flags choose a media-type label.
 */
package app.media.upload

import android.util.ArrayMap
import au.com.dortelio.domain.model.MediaModel
import app.model.UploadResultModel
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

class MediaBatchUploader(
    private val tag: String,
    private val models: List<MediaModel>,
    private val config: MediaUploader,
    private val pathPrefix: String,
    private val prefix1: String,
    private val prefix2: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): UploadResultModel {
        // [0] video, [1] image, [2] pdf
        val contentFlags = BooleanArray(3)
        val metadata = StorageMetadata.Builder().setCustomMetadata("tags", tag).build()
        val compressFlag = Ref.BooleanRef()
        val urlCache = ArrayMap<String, UploadTask.TaskSnapshot>()
        // The counter starts at the model count, and tasks decrement it as they finish.
        val pendingCount = Ref.IntRef().apply { element = models.size }

        val deferredUrls = models.map { model ->
            scope.async {
                MediaUploadTask(
                    model = model,
                    contentFlags = contentFlags,
                    pendingCount = pendingCount,
                    config = config,
                    compressFlag = compressFlag,
                    pathPrefix = pathPrefix,
                    prefix1 = prefix1,
                    prefix2 = prefix2,
                    metadata = metadata,
                    urlCache = urlCache
                ).run(this)
            }
        }

        val allUrls = buildList {
            for (deferred in deferredUrls) {
                // Awaiting in list order keeps the joined URLs in model order, not completion
                // order.
                val url = deferred.await()
                when {
                    // Any empty URL aborts the whole batch with ("", ""), including one from a
                    // model with empty data.
                    url.isNotEmpty() -> add(url)
                    else -> return UploadResultModel("", "")
                }
            }
        }

        val mediaType = when {
            // A video and an image together give "multi", a video with a pdf gives "video", and an
            // image with a pdf gives "image". An empty model list gives "text" with an empty URL
            // string.
            contentFlags[0] && contentFlags[1] -> "multi"
            contentFlags[0] -> "video"
            contentFlags[1] -> "image"
            contentFlags[2] -> "pdf"
            else -> "text"
        }

        return UploadResultModel(mediaType, allUrls.joinToString(","))
    }
}
