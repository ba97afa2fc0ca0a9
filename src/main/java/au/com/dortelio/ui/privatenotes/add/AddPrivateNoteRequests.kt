package au.com.dortelio.ui.privatenotes.add

import app.di.StringResources
import app.dialog.PrivateNoteLoader
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.queueJsonRequest
import app.sync.ReflectionJsonBuilder
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The add private note screen's requests.
 */

/**
 * Uploads the attached media (if any), then adds the note on the child for the staff member:
 * loading, then true once recorded, or the error (upload_fails when an upload gives no URL).
 */
fun ReflectionJsonBuilder.addPrivateNote(
    medias: List<MediaModel>,
    alias: String,
    centreId: String,
    userId: String,
    token: String,
    centreName: String,
    staffName: String,
    childId: String,
    childName: String,
    desc: String
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val mediaUrl = if (medias.isEmpty()) "" else context.uploadMedia("${alias}_$childId", true, "privatenotes", medias, "").mediaUrl
    if (medias.isNotEmpty() && mediaUrl.isEmpty()) {
        emit(ApiMessageError(2, null, StringResources.upload_fails))
        return@flow
    }
    val json = JsonObject().apply {
        addProperty("Token", token)
        addProperty("UserId", userId)
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("StaffId", userId)
        addProperty("Staff", staffName)
        addProperty("ChildId", childId)
        addProperty("Child", childName)
        addProperty("Notes", desc)
        addProperty("MediaUrl", mediaUrl)
    }
    val result = binding.runSafely { binding.queueJsonRequest(json) }
    if (result is ApiPayloadError) {
        emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "recorded"))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}

/** Hands a result of the note's upload on to eventsFlow. */
suspend fun AddPrivateNoteViewModel.emitEvent(result: ApiError) = PrivateNoteLoader(this)(result)
