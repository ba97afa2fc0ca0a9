/*
 * Uploads any attached media first, then posts a document record and reports the outcome to a flow
 * collector. run emits a DefaultApiError before any work, then one result: an ApiMessageError when
 * the upload yields no URL or the post does not return an ApiPayloadError, otherwise an
 * ApiPayloadError holding a Boolean.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import app.remote.PostJsonJob
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.R
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class DocumentUploadCoroutine(
    private val img: List<MediaModel>?,
    private val app: ComponentBundle,
    private val userId: String,
    private val centreId: String,
    private val centreName: String,
    private val staffId: String,
    private val token: String,
    private val title: String,
    private val notes: String,
    private val type: String,
) {

    suspend fun run(featureGo: FlowCollector<Any?>) {
        featureGo.emit(DefaultApiError())

        // Stays empty when img is null or empty, so the document is posted with an empty MediaUrl.
        var mediaUrl = ""
        if (!img.isNullOrEmpty()) {
            val sResult = app.context.uploadMedia(userId, true, "", img, "")
            if (sResult.mediaUrl.isNotEmpty()) {
                mediaUrl = sResult.mediaUrl
            } else {
                // Returning here skips the post entirely; code 2 and the string resource are the
                // only error details sent.
                featureGo.emit(ApiMessageError(2, null, R.string.upload_fails)); return
            }
        }

        val document = JsonObject().apply {
            addProperty("StaffId", staffId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("Centre", centreName)
            addProperty("Title", title)
            addProperty("Notes", notes)
            addProperty("Type", type)
            addProperty("MediaUrl", mediaUrl)
        }

        val json = JsonObject()
        json.add("document", document)
        val entity = app.service.api.runSafely {
            PostJsonJob(app.service.api, json).execute()
        }

        // A null payload, or any result other than document_added, yields false.
        if (entity !is ApiPayloadError) {
            featureGo.emit(ApiMessageError(entity.code, entity.message))
        } else {
            featureGo.emit(ApiPayloadError((entity.payload as BaseEntity?)?.result == "document_added"))
        }
    }

}
