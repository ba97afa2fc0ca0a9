/*
 * Sends a family-member invitation for a centre user and reports progress through the collector.
 * It emits a default state first, then either a message error or a boolean payload that tells
 * whether the invite went out.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.remote.sendJsonNotification
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun ReportRepository2.inviteFamilyMember(
    collector: FlowCollector<Any>,
    centreId: String,
    userId: String,
    token: String,
    firstName: String,
    lastName: String,
    email: String,
    relationship: String,
    access: String,
) {
    // The default state is emitted before any network work, so collectors always see it first.
    collector.emit(DefaultApiError())

    val data = JsonObject().apply {
        addProperty("Token", token)
        addProperty("Id", userId)
        addProperty("CentreId", centreId)
        addProperty("Firstname", firstName)
        addProperty("Surname", lastName)
        addProperty("Email", email)
        addProperty("Relationship", relationship)
        addProperty("Access", access)
    }
    // The member details are sent wrapped in a "family" object
    val body = JsonObject().apply { add("family", data) }

    val error = api.api.runSafely { api.api.sendJsonNotification(body) }

    // Any result other than a payload is passed on as its code and message, and the invite is not
    // treated as sent.
    if (error !is ApiPayloadError) {
        collector.emit(ApiMessageError(error.code, error.message))
        return
    }

    // True only when the payload's result equals "invite_sent"; a null payload or any other result
    // gives false.
    collector.emit(ApiPayloadError((error.payload as BaseEntity?)?.result == "invite_sent"))
}
