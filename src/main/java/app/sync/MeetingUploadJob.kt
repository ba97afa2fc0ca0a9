/*
 * Creates a staff meeting record, optionally uploading media first. When staffIds is non-empty,
 * uploadMedia runs and its URL goes into the request, and an empty URL aborts with an
 * upload-failure message. The meeting fields and the selected staff are then posted under
 * "staffMeeting" through jsonRequestA, and the collector gets true only when the reply's result is
 * "added".
 */
package app.sync

import app.remote.jsonRequestA
import app.bridge.MultiTargetHandler
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class MeetingUploadJob(
    private val staffIds: List<MediaModel>?,
    private val deps: ContextHolder,
    private val mediaPath: String,
    private val centreId: String,
    private val centreName: String,
    private val staffId: String,
    private val staffName: String,
    private val token: String,
    private val staffList: List<UserModel>,
    private val meetingFields: Array<String>
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        // With null or empty staffIds no upload happens and MediaUrl is sent as an empty string.
        val mediaUrl = if (staffIds.isNullOrEmpty()) {
            ""
        } else {
            val uploadRes = deps.context.uploadMedia(mediaPath, true, "", staffIds, "")
            if (uploadRes.mediaUrl.isEmpty()) {
                scope.emit(ApiMessageError(2, null, StringResources.upload_fails))
                return
            }
            uploadRes.mediaUrl
        }

        val target = deps.binding

        // meetingFields is read by position (0 title, 1 date, 2 time, 3 agenda, 4 notes), so it
        // needs at least five entries or the indexing throws.
        val safeFields = meetingFields.copyOf()
        val jsonData = JsonObject().apply {
            addProperty("StaffId", staffId)
            addProperty("Staff", staffName)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("Centre", centreName)
            addProperty("Title", safeFields[0])
            addProperty("MeetingDate", safeFields[1])
            addProperty("MeetingTime", safeFields[2])
            addProperty("Agenda", safeFields[3])
            addProperty("Notes", safeFields[4])
            addProperty("MediaUrl", mediaUrl)
            // Staff ids and names are serialized as two parallel arrays in staffList order.
            add("StaffIdArray", Gson().toJsonTree(staffList.map { it.id }))
            add("StaffNameArray", Gson().toJsonTree(staffList.map { it.name }))
        }
        val json = JsonObject().apply { add("staffMeeting", jsonData) }

        val response = target.runSafely { jsonRequestA(target, json) }
        when (response) {
            is ApiPayloadError -> scope.emit(ApiPayloadError((response.payload as BaseEntity?)?.result == "added"))
            else -> scope.emit(ApiPayloadError(false))
        }
    }
}
