/*
 * Saves a curriculum evaluation, uploading any attached media before the save. The flow emits a
 * DefaultApiError first. Next it gets an optional media URL, stopping with code 2 if the upload
 * yields nothing. It then sends the evaluation under "curriculum" through sendJsonCommand. Last,
 * it emits true only for a payload whose result is "updated".
 */
package app.sync

import app.remote.sendJsonCommand
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Updates the evaluation for a curriculum entry. Media files are uploaded
 * first; if that upload fails an error is emitted. Emits true if the API
 * returns "updated".
 */
internal fun ComponentBundle.curriculumEvaluationContinuation(
    listPath: List<MediaModel>?,
    uploadId: String,
    centreId: String,
    userId: String,
    token: String,
    programId: String,
    categoryId: String,
    day: String,
    evaluation: String
): Flow<ApiError> = flow {
    emit(DefaultApiError())

    // A null or empty list skips the upload, and the empty string then means there is no media.
    val mediaUrl = if (listPath.isNullOrEmpty()) {
        ""
    } else {
        val uploadResult = context.uploadMedia(uploadId, true, "", listPath, "")

        // An empty URL is the only upload failure checked here. It emits code 2 with a string
        // resource and returns before the API is called.
        if (uploadResult.mediaUrl.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return@flow
        }

        uploadResult.mediaUrl
    }

    val payload = JsonObject().apply {
        addProperty("Day", day)
        addProperty("Token", token)
        addProperty("UserId", userId)
        addProperty("ProgramId", programId)
        addProperty("CategoryId", categoryId)
        addProperty("Evaluation", evaluation)
        addProperty("CentreId", centreId)
        // The key is left out, not sent empty, when there is no media.
        if (mediaUrl.isNotEmpty())
            addProperty("EvaluationMediaUrl", mediaUrl)
    }
    val body = JsonObject()
    body.add("curriculum", payload)

    val apiClient = service.api
    val result = apiClient.runSafely { apiClient.sendJsonCommand(body) }

    if (result !is ApiPayloadError) {
        // A failed call uses code 1 and forwards the response's own message, unlike the code-2
        // upload error above.
        emit(ApiMessageError(1, result.message, null))
        return@flow
    }
    // A null payload or result compares unequal to "updated", so it gives false.
    emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "updated"))
}
