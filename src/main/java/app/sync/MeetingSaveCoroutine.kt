/*
 * Saves a staff meeting and emits a Boolean outcome. Any attached media is uploaded first, then a
 * JSON record is built and submitted under a "staffMeeting" key. DefaultApiError comes first, and
 * an upload that returns an empty URL ends the flow with an ApiMessageError using the upload_fails
 * string. Otherwise the flow ends with ApiPayloadError(true) only when the response result is
 * "updated", and with ApiPayloadError(false) in every other case, including a failed call.
 */
package app.sync

import app.remote.submitJsonBatch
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

internal suspend fun FlowCollector<ApiError>.meetingSaveCoroutine(
    branchId: List<MediaModel>?,
    holder: ContextHolder,
    Id: String,
    CentreId: String,
    StaffId: String,
    Token: String,
    Staff: String,
    Role: String,
    DBId: String,
    items: List<UserModel>,
    agenda: String?,
    ID: Array<String>
) {
    emit(DefaultApiError())
    // With no media nothing is uploaded and MediaUrl stays an empty string.
    val MediaUrl = if (branchId.isNullOrEmpty()) "" else {
        val upload = holder.context.uploadMedia(Id, true, "", branchId, "")
        if (upload.mediaUrl.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        upload.mediaUrl
    }

    val db = holder.binding
    val _ID = ID.copyOf()

    var json = JsonObject().also {
        it.addProperty("Id", DBId)
        it.addProperty("StaffId", StaffId)
        it.addProperty("Token", Token)
        it.addProperty("Staff", Staff)
        it.addProperty("CentreId", CentreId)

        // A non-empty agenda sends only StaffAgenda beside the identity fields, so ID, items and
        // MediaUrl are not sent, although any upload above has already happened.
        if (!agenda.isNullOrEmpty()) {
            it.addProperty("StaffAgenda", agenda)
        } else {
            // ID is read by position: 0 to 4 are Title, MeetingDate, MeetingTime, Notes and
            // Agenda, and 5 and 6 are Minutes and NextMeeting, read only for "admin". It therefore
            // needs seven entries for admin and five otherwise.
            if (Role == "admin") {
                it.addProperty("Minutes", _ID[5])
                it.addProperty("NextMeeting", _ID[6])
            }
            it.addProperty("Title", _ID[0])
            it.addProperty("MeetingDate", _ID[1])
            it.addProperty("MeetingTime", _ID[2])
            it.addProperty("Notes", _ID[3])
            it.addProperty("Agenda", _ID[4])
            it.addProperty("MediaUrl", MediaUrl)

            // Both lists are filled in one pass, so position k in each array refers to items[k];
            // null ids or names are kept as JSON nulls.
            val ids = ArrayList<String?>()
            val names = ArrayList<String?>()
            for (data in items) {
                ids.add(data.id)
                names.add(data.name)
            }
            it.add("StaffIdArray", Gson().toJsonTree(ids))
            it.add("StaffNameArray", Gson().toJsonTree(names))
        }
    }

    val body = JsonObject()
    body.add("staffMeeting", json)

    val result: ApiError = db.runSafely { db.submitJsonBatch(body) }
    // The failed call's code and message are not passed on; collectors see only false.
    if (result !is ApiPayloadError) {
        emit(ApiPayloadError(false))
        return
    }

    val t = result.payload as BaseEntity?
    val ans = (t?.result == "updated")
    emit(ApiPayloadError(ans))
}
