/*
 * Uploads a plan element's images and then stores their URL on that element, reporting the outcome
 * for one button. invoke emits a DefaultApiError first. When files are given, it uploads them
 * through the parent repository. It then calls updateQipMethod on the presenter's API with the
 * resulting URL.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import app.error.ApiMessageError
import app.remote.requestJsonSeventh
import app.error.ApiPayloadError
import app.error.ApiError
import app.error.DefaultApiError
import app.di.StringResources
import au.com.dortelio.entity.BaseEntity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import qip.UpdateQipResult

class UploadMediaElement(
    private val imageFiles: List<MediaModel>?,
    private val repositories: ScreenParams,
    private val uploadType: String,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val elementId: String,
    private val buttonIndex: Int
) {
    suspend operator fun invoke(fc: FlowCollector<ApiError>) {
        fc.emit(DefaultApiError())

        // With a null or empty file list no upload happens, and the update is still sent with an
        // empty MediaUrl.
        var mediaUrl = ""
        if (!imageFiles.isNullOrEmpty()) {
            mediaUrl =
                repositories.parent.uploadMedia(
                    uploadType,
                    true,
                    "",
                    imageFiles,
                    "",
                ).mediaUrl
            // An empty URL from the upload ends the flow with error code 2 and the upload_fails
            // resource, so the element is never updated.
            if (mediaUrl.isEmpty()) {
                return fc.emit(
                    ApiMessageError(
                        2,
                        null,
                        StringResources.upload_fails
                    )
                )
            }
        }
        when (val apiError =
            repositories.presenter.api.updateQipMethod(
                token,
                userId,
                centreId,
                mediaUrl,
                elementId
            )) {
            is ApiPayloadError -> {
                // buttonIndex is echoed back with a success flag, which is true only when the
                // result equals "updated". Any other result is reported as code 1 with the
                // server's message.
                fc.emit(
                    ApiPayloadError(
                        UpdateQipResult(
                            buttonIndex,
                            (apiError.payload as BaseEntity?)?.result == "updated"
                        )
                    )
                )
            }

            else -> fc.emit(ApiMessageError(1, apiError.message, null))
        }
    }
}

/**
 * Sets the media of plan element [elementId] (a quality area's images) to [mediaUrl], the
 * comma-joined URLs.
 */
internal suspend fun app.bridge.MultiTargetHandler.updateQipMethod(
    token: String,
    userId: String,
    centreId: String,
    mediaUrl: String,
    elementId: String
): ApiError {
    val qip = com.google.gson.JsonObject()
    qip.addProperty("CentreId", centreId)
    qip.addProperty("UserId", userId)
    qip.addProperty("Token", token)
    qip.addProperty("ElementId", elementId)
    qip.addProperty("MediaUrl", mediaUrl)
    // The fields are nested under a single "qip" object, and the request is run under runSafely so
    // failures come back as an ApiError.
    val body = com.google.gson.JsonObject()
    body.add("qip", qip)
    return runSafely { requestJsonSeventh(body) }
}
