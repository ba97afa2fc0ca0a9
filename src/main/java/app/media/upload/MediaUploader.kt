package app.media.upload

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import app.imagecache.ThumbnailWriter
import app.model.UploadProgressModel
import app.model.UploadResultModel
import au.com.dortelio.domain.model.MediaModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import flow.EventFlow
import flow.FlowUtils
import kotlinx.coroutines.coroutineScope
import java.util.UUID

/**
 * Uploads photos, signatures, files and attachments to the media storage, reporting the bytes sent
 * on [state], and saves media from their URLs to the device's gallery.
 */
class MediaUploader(@JvmField val context: Context) {

    @JvmField
    val resolver: ContentResolver = context.contentResolver

    /** Loads the bitmaps the uploads start from. */
    @JvmField
    val requestManager: RequestManager = Glide.with(context.applicationContext)

    /** Scales and compresses large images before they are uploaded. */
    @JvmField
    val thumbnailWriter = ThumbnailWriter(context)

    /** The progress of the running uploads. */
    @JvmField
    val state: EventFlow<UploadProgressModel> = FlowUtils.createFlow(0, 7, null)

    /** The same flow as [state]. */
    @JvmField
    val stateFlow: EventFlow<UploadProgressModel> = state

    /** The media storage (the default Firebase app's bucket). */
    val firebaseStorage: FirebaseStorage by lazy {
        FirebaseApp.initializeApp(context)
        FirebaseStorage.getInstance()
    }

    /** The same storage as [firebaseStorage]. */
    val storage: FirebaseStorage
        get() = firebaseStorage

    /**
     * Uploads bitmap as a JPEG under the storage's image folder at name and returns its URL, or ""
     * when the upload fails. A name ending in "/" is a folder: the upload gets a name of its own
     * there (a random UUID with ".jpg").
     */
    suspend fun uploadBitmap(bitmap: Bitmap, name: String): String =
        bitmapUpload(bitmap, this, "", "", if (name.endsWith("/")) "$name${UUID.randomUUID()}.jpg" else name)

    /**
     * Uploads each of models (see [MediaUploadTask] for how prefix1, pathPrefix and prefix2 build the
     * file names; tag goes into each upload's metadata) and returns the batch's media type and
     * comma-joined URLs, or ("", "") when one of them fails.
     */
    suspend fun uploadMedia(
        tag: String,
        prefix2: Boolean,
        prefix1: String,
        models: List<MediaModel>,
        pathPrefix: String
    ): UploadResultModel = coroutineScope {
        MediaBatchUploader(tag, models, this@MediaUploader, pathPrefix, prefix1, prefix2)(this)
    }

    /** Saves the media at each of urls to the gallery; true once all are done. */
    suspend fun saveMedia(urls: List<String>): Boolean = coroutineScope { batchUpload(urls, this@MediaUploader) }

    companion object {
        /** The storage path of a file: the non-empty parts joined with single slashes. */
        @JvmStatic
        fun buildPath(uploader: MediaUploader, folder: String, subfolder: String, fileName: String): String =
            listOf(folder, subfolder, fileName)
                .map { it.trim('/') }
                .filter { it.isNotEmpty() }
                .joinToString("/")

        /**
         * Emits the progress of the uploads whose latest snapshots are in snapshots, once all count
         * of them have reported (before that the total size is not known).
         */
        @JvmStatic
        suspend fun uploadMap(uploader: MediaUploader, snapshots: Map<String, UploadTask.TaskSnapshot>, count: Int) {
            if (snapshots.size < count) return
            var uploaded = 0L
            var total = 0L
            for (snapshot in snapshots.values) {
                uploaded += snapshot.bytesTransferred
                total += snapshot.totalByteCount
            }
            uploader.state.emit(UploadProgressModel(uploaded, total))
        }

        /**
         * Java's entry to [saveMedia] (a null list saves nothing); defaultsMask is the default-argument
         * mask of the compiled call and changes nothing.
         */
        @JvmStatic
        suspend fun uploadMedia(uploader: MediaUploader, urls: List<String>?, defaultsMask: Int): Boolean =
            uploader.saveMedia(urls.orEmpty())
    }
}
