/*
 * Emits a DefaultApiError, uploads any attachments and builds a message JSON from the arguments
 * and the staff list. It then posts that JSON and emits whether the result string it gets back
 * matched. A null or empty attachment list skips the upload and sends an empty MediaUrl. The
 * request body wraps all fields under a single message key.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import app.remote.jsonRequestD
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.JsonDocumentImporter
import app.di.StringResources
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SendMessageCoroutine(
    collector: FlowCollector<ApiError>,
    attachments: List<MediaModel>?,
    params: ScreenParams,
    uploadParam: String,
    uploadOption: String,
    messageId: String?,
    centreId: String,
    centre: String,
    userId: String,
    token: String,
    staffName: String,
    message: String,
    staff: ArrayList<UserModel>
) {
    collector.emit(DefaultApiError())
    val mediaUrl: String
    if (attachments == null || attachments.isEmpty()) mediaUrl = ""
    else {
        val uploader = params.parent
        val uploadResult = uploader.uploadMedia(uploadParam, true, "", attachments, uploadOption)
        // An empty URL from the uploader counts as a failed upload: code 2 with the upload_fails
        // resource is emitted and nothing is sent.
        if (uploadResult.mediaUrl.isEmpty()) {
            collector.emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        mediaUrl = uploadResult.mediaUrl
    }
    val json = JsonObject()
    // A non-empty messageId adds Id and also selects jsonRequestD and the "updated" check below.
    if (!messageId.isNullOrEmpty()) json.addProperty("Id", messageId)
    json.addProperty("CentreId", centreId)
    json.addProperty("Centre", centre)
    json.addProperty("UserId", userId)
    json.addProperty("Token", token)
    json.addProperty("StaffName", staffName)
    json.addProperty("Message", message)
    json.addProperty("MediaUrl", mediaUrl)
    // Ids and names are filled in step, so index i of both arrays describes the same staff member;
    // an empty staff list still sends two empty arrays.
    val staffIds = ArrayList<String?>()
    val staffNames = ArrayList<String?>()
    if (staff.isNotEmpty()) {
        for (member in staff) {
            staffIds.add(member.id)
            staffNames.add(member.name)
        }
    }
    json.add("StaffIdArray", Gson().toJsonTree(staffIds))
    json.add("StaffNameArray", Gson().toJsonTree(staffNames))
    val request = JsonObject().apply { add("message", json) }
    val presenter = params.presenter; val api = presenter.api
    // New messages, those without a messageId, go through JsonDocumentImporter.
    val response: ApiError = if (messageId.isNullOrEmpty()) api.runSafely { JsonDocumentImporter(api, request).importDocument() }
    else              api.runSafely { jsonRequestD(api, request) }
    if (response is ApiPayloadError) {
        // A null payload or a null result makes both checks false, so the emitted payload is false
        // rather than an error.
        val result = (response.payload as BaseEntity?)?.result
        if (!messageId.isNullOrEmpty()) collector.emit(ApiPayloadError(result == "updated"))
        else                            collector.emit(ApiPayloadError(result == "message_posted"))
    } else collector.emit(ApiMessageError(1, response.message, null))
}
