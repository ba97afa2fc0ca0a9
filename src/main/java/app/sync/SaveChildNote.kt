/*
 * Saves a text note about a child on behalf of a staff member, emitting a loading state and then
 * whether the server recorded it.
 */
package app.sync

import app.remote.AddNoteContinuation
import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

suspend fun ActivityHost.saveChildNote(
    token: String,
    centreId: String,
    notes: String,
    staffId: String,
    staff: String,
    childId: String,
    child: String,
    centre: String
) = flow {
    emit(DefaultApiError())

    val handler = apiClient.handler
    val json = JsonObject()
    json.addProperty("Token", token)
    json.addProperty("Notes", notes)
    json.addProperty("StaffId", staffId)
    // MediaUrl is always sent empty, so a note from this call has no media.
    json.addProperty("MediaUrl", "")
    json.addProperty("Child", child)
    json.addProperty("ChildId", childId)
    json.addProperty("Staff", staff)
    json.addProperty("Centre", centre)
    // The body sent is the one addAndWrap returns from the object, the centre id and the "notes"
    // label.
    val body = ImageJsonHelper.addAndWrap(json, "CentreId", centreId, "notes", json)
    val result = handler.runSafely { AddNoteContinuation(handler, body)() }

    // Success is a Boolean, true only when the result equals "recorded"; a null payload or other
    // result gives false, while failures pass the server's code and message on.
    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "recorded"))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
