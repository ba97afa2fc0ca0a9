/*
 * Uploads a note, with optional media, and reports its progress and outcome through the collector.
 * upload emits DefaultApiError first. It then uploads any files to get a media URL, builds the
 * note JSON and sends it through uploader.binding. The media step has to finish first because its
 * URL goes into the note payload.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel

import app.remote.queueJsonRequest
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class NoteUploader(
    private val files: List<MediaModel>?,
    private val uploader: ReflectionJsonBuilder,
    private val centreId: String,
    private val centreIdParam: String,
    private val staffId: String,
    private val token: String,
    private val centre: String,
    private val staff: String,
    private val childId: String,
    private val child: String,
    private val notes: String
) {
    suspend fun upload(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        // Stays empty when there are no files, so the note is still sent with an empty MediaUrl.
        var mediaUrl = ""
        if (!files.isNullOrEmpty()) {
            uploader.context.uploadMedia(centreId, true, "", files, "").let {
                // An empty URL from the media upload stops the whole operation: code 2 is emitted
                // and the note is never posted.
                if (it.mediaUrl.isEmpty()) {
                    scope.emit(ApiMessageError(2, null, StringResources.upload_fails))
                    return
                }
                mediaUrl = it.mediaUrl
            }
        }
        val params = JsonObject().apply {
            addProperty("Token", token)
            addProperty("Notes", notes)
            addProperty("StaffId", staffId)
            addProperty("MediaUrl", mediaUrl)
            addProperty("Child", child)
            addProperty("ChildId", childId)
            addProperty("Staff", staff)
            addProperty("Centre", centre)
        }
        val data = ImageJsonHelper.withField(params, "CentreId", centreIdParam, "notes", params)
        // A payload response becomes true only when its result is exactly "recorded", and a null
        // payload gives false. Any other response is reported with code 1 and its message.
        when(val it = uploader.binding.runSafely { uploader.binding.queueJsonRequest(data) }) {
            is ApiPayloadError -> scope.emit(ApiPayloadError((it.payload as BaseEntity?)?.result == "recorded"))
            else -> scope.emit(ApiMessageError(1, it.message, null))
        }
    }
}
