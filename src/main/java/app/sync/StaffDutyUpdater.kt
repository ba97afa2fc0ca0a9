/*
 * A suspend block over a FlowCollector that a flow builder runs. It emits the loading state, then
 * exactly one result: a Boolean payload or an ApiMessageError. The signature upload has to finish
 * first, because its returned URL goes into the request body.
 */
package app.sync

import android.graphics.Bitmap
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.di.StringResources
import app.dortelio.helper.AppUtils
import app.media.upload.bitmapUpload
import app.remote.requestSignInResponsiblePerson
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Signs a staff member in as the centre's responsible person: uploads the signature image under
 * the centre's alias, then sends the sign-in; emits true when the server signed the person in.
 */
class StaffDutyUpdater(
    private val userId: String?,
    private val token: String?,
    private val hasStorage: Boolean,
    private val repository: MediaUploadRepository,
    private val currentDate: String?,
    private val centreId: String?,
    private val image: Bitmap?,
    private val alias: String,
) : suspend (FlowCollector<Any>) -> Unit {

    /**
     * The loading state goes out before any network work. When an image was given but its upload
     * fails, the block returns here, so no sign-in request is sent.
     */
    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DefaultApiError())
        // With no image, the sign-in is still sent, but its Signature is an empty string.
        var signature = ""
        if (image != null) {
            // The file name joins the user id and the current time in milliseconds. A null userId
            // gives "_<millis>.jpg". An empty returned URL counts as a failed upload.
            signature = bitmapUpload(image, repository.mediaUploader, alias, "signatures", "${userId.orEmpty()}_${System.currentTimeMillis()}.jpg")
            if (signature.isEmpty()) {
                collector.emit(ApiMessageError(2, null, StringResources.injury_report_media_fails))
                return
            }
        }
        // Null ids and token are sent as empty strings, not JSON null.
        val body = JsonObject().apply {
            addProperty("StaffId", userId.orEmpty())
            addProperty("StaffName", if (currentDate.isNullOrEmpty()) AppUtils.getFullName() else currentDate)
            addProperty("Token", token.orEmpty())
            addProperty("CentreId", centreId.orEmpty())
            addProperty("Signature", signature)
        }
        val api = repository.api.handler
        // A payload counts as true only when its result word is "signed_in". A null payload or any
        // other word emits false, still as a payload. A failure passes on the call's own code and
        // message.
        when (val result = api.runSafely { api.requestSignInResponsiblePerson(body) }) {
            is ApiPayloadError -> collector.emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "signed_in"))
            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
