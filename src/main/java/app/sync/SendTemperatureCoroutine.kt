package app.sync

import app.media.upload.MediaUploader
import app.media.upload.uploadFile
import app.store.MultiTypeHolder
import kotlinx.coroutines.coroutineScope

internal class SendTemperatureCoroutine(
    private val holder: MultiTypeHolder,
    private val token: String,
    private val childId: String,
    private val roomId: String,
    private val date: String,
) {
    /**
     * coroutineScope returns only after every child the uploader starts in this scope completes.
     */
    suspend operator fun invoke() = coroutineScope {
        // The file at the last path (token) goes to folder/subfolder/name (childId/roomId/date); the
        // answer is its URL, or "" when the upload fails.
        uploadFile(holder.secondary as MediaUploader, childId, roomId, date, token)
    }
}
