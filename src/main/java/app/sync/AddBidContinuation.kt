/*
 * Sends a shift bid for one staff member and reports whether the server accepted it. The flow
 * first emits a DefaultApiError. It then nests seven string fields under a "staff" object and
 * posts that through JsonCallStepFourteen. Last, it emits an ApiPayloadError holding a Boolean, so
 * a collector sees exactly two values.
 */
package app.sync

import app.remote.JsonCallStepFourteen
import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.media.upload.ApiClient
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Adds a shift bid for a staff member; emits whether the API acknowledged it
 * as "bid_added".
 */
internal fun NappyRepositoryImpl.addBidContinuation(
    centreId: String,
    staffId: String,
    token: String,
    day: String,
    weekStarting: String,
    roomId: String,
    shift: String
): Flow<ApiError> = flow {
    // This comes before any request, so a collector gets a starting state. The real outcome always
    // arrives as the second emission.
    emit(DefaultApiError())

    val repositoryClient = apiClient
    val baseJson = JsonObject()
    baseJson.addProperty("StaffId", staffId)
    baseJson.addProperty("Token", token)
    baseJson.addProperty("CentreId", centreId)
    baseJson.addProperty("RoomId", roomId)
    baseJson.addProperty("Shift", shift)
    baseJson.addProperty("Day", day)
    baseJson.addProperty("WeekStarting", weekStarting)

    val resultJson = JsonObject()
    resultJson.add("staff", baseJson)

    // The cast throws ClassCastException inside the flow if the repository's client is not an
    // ApiClient.
    val client = repositoryClient.client as ApiClient
    val response = client.api.runSafely { client.api.JsonCallStepFourteen(resultJson) }

    if (response !is ApiPayloadError) {
        emit(ApiPayloadError(false))
        return@flow
    }
    // A null payload or a null result makes the safe call yield null, and null never equals
    // "bid_added", so the emitted value is false.
    emit(ApiPayloadError((response.payload as BaseEntity?)?.result == "bid_added"))
}
