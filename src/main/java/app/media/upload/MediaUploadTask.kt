/*
 * Turns one media model into its public URL, or an empty string when it is skipped or fails. run
 * chooses one of three paths. An already uploaded URL is reused without its query. An empty data
 * path is counted as done. Anything else goes through doUpload, which sets the shared content-type
 * flag, picks a folder and extension, may compress large images, builds a random-UUID storage path
 * and uploads bytes or a file to Firebase Storage. Videos also get a JPEG preview frame uploaded
 * beside them.
 */
package app.media.upload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.ArrayMap
import au.com.dortelio.domain.model.MediaModel
import com.google.firebase.storage.StorageMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import app.dortelio.helper.detectMediaType
import com.google.firebase.storage.UploadTask
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Uploads one MediaModel. The flags, counter and URL cache are shared with every other task in
 * the same batch; whether this task's image was compressed stays local to it.
 */
class MediaUploadTask(
    private val model: MediaModel,
    private val contentFlags: BooleanArray,
    private val pendingCount: Ref.IntRef,
    private val config: MediaUploader,
    private val compressFlag: Ref.BooleanRef,
    private val pathPrefix: String,
    private val prefix1: String,
    private val prefix2: Boolean,
    private val metadata: StorageMetadata,
    private val urlCache: ArrayMap<String, UploadTask.TaskSnapshot>
) {
    suspend fun run(scope: CoroutineScope): String = when {
        model.uploadedUrl.isNotEmpty() -> handleAlreadyUploaded()
        // This path decrements the shared counter and returns "", which makes the batch return an
        // empty result.
        model.data.isEmpty() -> { pendingCount.element--; "" }
        else -> doUpload(scope)
    }

    private fun handleAlreadyUploaded(): String {
        val uploadedUrl = model.uploadedUrl
        // Any type other than "video" or "pdf" is counted as an image.
        when (detectMediaType(uploadedUrl)) {
            "video" -> contentFlags[0] = true
            "pdf" -> contentFlags[2] = true
            else -> contentFlags[1] = true
        }
        pendingCount.element--
        val uri = Uri.parse(uploadedUrl)
        return "${uri.scheme}://${uri.host}${uri.path}"
    }

    private suspend fun doUpload(scope: CoroutineScope): String {
        var file = File(model.data)
        // This keeps the original data string even after file is replaced by the compressed copy,
        // so it can still choose between a file Uri and a content Uri later.
        val thumbPath = model.data
        var storageFolder: String
        var extension: String
        var compressed = false
        when {
            // The pdf check runs first, so a pdf model never sets the video or image flag, and its
            // extension is always "pdf".
            model.mediaType == "pdf" -> {
                contentFlags[2] = true
                extension = "pdf"
                storageFolder = "image/staffdocuments/"
            }
            else -> {
                extension = model.extension
                when {
                    model.isVideo -> {
                        contentFlags[0] = true
                        // If the model has no extension, the file's extension is used:
                        // "/x/clip.mp4" gives "mp4". A name without a dot leaves it empty, and the
                        // stored name then ends in ".".
                        if (extension.isEmpty()) extension = file.extension
                        storageFolder = "video/"
                    }
                    else -> {
                        contentFlags[1] = true
                        if (extension.isEmpty()) extension = file.extension
                        // Large images are compressed first and then uploaded as bytes
                        if (file.length() > 2000000L) {
                            // These limits are written onto the shared config writer, so every
                            // large image in the batch uses them.
                            config.thumbnailWriter.apply {
                                maxHeight = 1200.0f
                                maxWidth = 1400.0f
                                quality = 90
                            }
                            // If saveBitmap throws, file keeps the original and compressed stays
                            // false, so the image goes through the putFile path instead.
                            compressed = try {
                                // A data path containing "/storage/" is read as a filesystem path;
                                // anything else (a picked document) is parsed as a content Uri.
                                file = when (thumbPath.contains("/storage/")) {
                                    true -> config.thumbnailWriter.saveBitmap(file, file.name)
                                    else -> config.thumbnailWriter.saveBitmap(Uri.parse(thumbPath), file.name)
                                }
                                true
                            } catch (e: Exception) {
                                false
                            }
                        }
                        storageFolder = "image/"
                    }
                }
            }
        }
        return try {
            val uuid = UUID.randomUUID().toString()
            // With prefix1 "u/" and an empty pathPrefix, the path is "u/<uuid>". With pathPrefix
            // "p" it is "u/p/<uuid>" when prefix2 is true and "p/<uuid>" when it is false.
            val basePath = when {
                pathPrefix.isEmpty() -> "$prefix1$uuid"
                prefix2 -> "$prefix1$pathPrefix/$uuid"
                else -> "$pathPrefix/$uuid"
            }
            val fileName = "$basePath.$extension"
            // The returned URL is assembled from a fixed host and bucket plus the folder and file
            // name; it is not fetched from storage.
            val remoteUrl = "https://storage.googleapis.com/media-bucket/$storageFolder$fileName"
            val storageRef = config.firebaseStorage.reference.child(storageFolder).child(fileName)
            when {
                compressed -> {
                    // The compressed file is read into memory on the IO dispatcher and sent with
                    // putBytes, along with the shared tag metadata.
                    val bytes = ByteArray(file.length().toInt())
                    withContext(Dispatchers.IO) { FileInputStream(file).use { it.read(bytes) } }
                    val callback = UploadCallback(scope, urlCache, remoteUrl, config, pendingCount, 0)
                    val task = storageRef.putBytes(bytes, metadata)
                    task.f.a(ResultHolder(1, callback), null)
                    if (task.await().error == null) remoteUrl else ""
                }
                else -> {
                    // This uses the same "/storage/" test as compression: filesystem paths become
                    // file Uris and everything else is parsed as a content Uri.
                    val uri = when (thumbPath.contains("/storage/")) {
                        true -> Uri.fromFile(file)
                        else -> Uri.parse(thumbPath)
                    }
                    val callback = UploadCallback(scope, urlCache, remoteUrl, config, pendingCount, 1)
                    val task = storageRef.putFile(uri, metadata)
                    task.f.a(ResultHolder(2, callback), null)
                    // The main upload is awaited before frame extraction, so the preview is only
                    // attempted after the video transfer ends.
                    val putResult = task.await()
                    // Videos also get a JPEG preview frame stored next to them
                    if (model.isVideo) {
                        // The retriever is released in finally even if setDataSource throws. Any
                        // failure is logged and leaves thumbRef null, so the preview is skipped.
                        var thumbRef: Bitmap? = try {
                            withContext(Dispatchers.IO) {
                                val retriever = MediaMetadataRetriever()
                                try {
                                    retriever.setDataSource(config.context, uri)
                                    retriever.frameAtTime
                                } finally {
                                    retriever.release()
                                }
                            }
                        } catch (e: Exception) {
                            Timber.w(e.message)
                            null
                        }
                        when {
                            thumbRef != null -> {
                                val jpgRef = config.firebaseStorage.reference
                                    .child(storageFolder)
                                    .child("$basePath.jpg")
                                val byteArray = ByteArrayOutputStream().let {
                                    thumbRef.compress(Bitmap.CompressFormat.JPEG, 50, it)
                                    it.toByteArray()
                                }
                                // The preview is JPEG quality 50 and carries no tag metadata. If
                                // its upload fails, the exception reaches the outer catch and the
                                // task returns "" even though the video was stored.
                                jpgRef.putBytes(byteArray).await()
                            }
                            else -> {}
                        }
                        thumbRef = null
                    }
                    val isSuccess = putResult.error == null
                    when {
                        isSuccess -> remoteUrl
                        else -> ""
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and turned into "", which makes the batch report an empty
            // result.
            Timber.w(e.message)
            ""
        }
    }
}
