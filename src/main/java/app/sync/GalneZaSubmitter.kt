/*
 * Submits a parent form by uploading an optional signature bitmap and optional media, then sending
 * the form response with the resulting URLs and emitting whether the server reported it as added.
 * submit emits a DefaultApiError first. If an upload step yields an empty URL, it emits an
 * ApiMessageError with code 2 and the media-failure string, then returns before the form is sent.
 * A skipped upload leaves its URL as an empty string in the request.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import android.graphics.Bitmap
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.di.StringResources
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

class GalneZaSubmitter(
    private val bitmap: Bitmap?,
    private val repository: SessionBinding,
    private val mediaName: String,
    private val mediaUrls: ArrayList<MediaModel>,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val centreName: String,
    private val username: String,
    private val formId: String,
    private val formResponse: JsonArray,
    private val selectedChildren: JsonArray?
) {

    suspend fun submit(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())

        var signatureUrl = ""
        var mediaUrl = ""

        // The signature upload runs before the media upload, so a failed signature also stops the
        // media upload.
        if (bitmap != null) {
            signatureUrl = repository.context.uploadBitmap(bitmap, mediaName)

            if (signatureUrl.isEmpty()) {
                collector.emit(
                    ApiMessageError(
                        2,
                        null,
                        StringResources.injury_report_media_fails
                    )
                )

                return
            }
        }

        if (mediaUrls.isNotEmpty()) {
            val uploadResult =
                repository.context.uploadMedia(
                    mediaName,
                    true,
                    "",
                    mediaUrls,
                    ""
                )
            // Only the returned mediaUrl is checked, and an empty value counts as a failed upload.
            if (uploadResult.mediaUrl.isEmpty()) {
                collector.emit(
                    ApiMessageError(
                        2,
                        null,
                        StringResources.injury_report_media_fails
                    )
                )

                return
            }

            mediaUrl = uploadResult.mediaUrl
        }

        // The emitted payload is a Boolean: true only when the result field equals "added", and
        // false for any other value or a null payload.
        when (val result = repository.service.sendParentForm(
            userId = userId,
            centreId = centreId,
            centreName = centreName,
            username = username,
            token = token,
            mediaUrl = mediaUrl,
            signature = signatureUrl,
            formId = formId,
            formResponse = formResponse,
            selectedChildren = selectedChildren
        )) {
            is ApiPayloadError -> collector.emit(
                ApiPayloadError(
                    (result.payload as BaseEntity?)?.result == "added"
                )
            )

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
