package app.sync

import android.graphics.BitmapFactory
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads the user's new profile picture (the image file at [photoPath]) to the storage path the
 * avatars are read from (image/<centre alias>/<user type>/<user id>.jpg, [alias] ending in "/")
 * with [session]'s uploader, and emits whether it was stored: loading, then true or false.
 */
class UserPictureUploader(
    private val session: SessionBinding,
    private val photoPath: String,
    private val alias: String,
    private val userId: String,
    private val userType: String,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val bitmap = BitmapFactory.decodeFile(photoPath)
        val url = if (bitmap == null) "" else session.context.uploadBitmap(bitmap, "$alias$userType/$userId.jpg")
        collector.emit(ApiPayloadError(url.isNotEmpty()))
    }
}
