/*
 * Sends a like for a report. The flow emits a DefaultApiError first, then either a true/false
 * payload or the call's error message.
 */
package app.sync

import app.remote.jsonSubmitCall
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

fun ReportRepository.like(centreID: String, userID: String, token: String, userName: String, reportID: String) = flow {
    emit(DefaultApiError())
    val json = JsonObject().apply {
        addProperty("UserId", userID)
        addProperty("Token", token)
        addProperty("Id", reportID)
        addProperty("Username", userName)
    }
    val body = ImageJsonHelper.addProperties(json, "CentreId", centreID, "like", json)
    val result = api.api.runSafely { jsonSubmitCall(api.api, body) }
    if (result is ApiPayloadError) {
        // The payload is true only when the returned entity's result is exactly "liked"; a null
        // entity or any other value gives false.
        emit(ApiPayloadError((result.data as BaseEntity?)?.result == "liked"))
    } else {
        emit(ApiMessageError(1, result.message, null))
    }
}
