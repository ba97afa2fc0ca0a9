/*
 * Posts a blockout status for one staff member and reports acceptance as a Boolean. The flow emits
 * a DefaultApiError first. It then sends four fields nested under "staff" through a ReadJsonJob.
 * Last, it emits true only for a payload whose result is "blockout_added".
 */
package app.sync

import app.remote.ReadJsonJob
import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.media.upload.ApiClient
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Adds a blockout for a staff member; emits whether the API acknowledged it
 * as "blockout_added".
 */
internal fun RosterRepositoryImpl.addBlockoutContinuation(
    centreId: String,
    staffId: String,
    token: String,
    status: String
): Flow<ApiError> = flow {
    emit(DefaultApiError())

    val repositoryClient = apiClient
    val staff = JsonObject()
    staff.addProperty("StaffId", staffId)
    staff.addProperty("Token", token)
    staff.addProperty("CentreId", centreId)
    staff.addProperty("Status", status)
    val body = JsonObject()
    body.add("staff", staff)

    val client = repositoryClient.client as ApiClient
    // The body is passed to the job together with the API instance, and execute runs the request.
    val response = client.api.runSafely { ReadJsonJob(client.api, body).execute() }

    // Any non-payload response is reduced to false, so the caller cannot tell a failed call from a
    // rejected blockout.
    if (response !is ApiPayloadError) {
        emit(ApiPayloadError(false))
        return@flow
    }
    emit(ApiPayloadError((response.payload as BaseEntity?)?.result == "blockout_added"))
}
