package app.sync

import app.media.upload.FileUploader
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
        FileUploader(holder.secondary, childId, roomId, date, token)(this)
    }
}
