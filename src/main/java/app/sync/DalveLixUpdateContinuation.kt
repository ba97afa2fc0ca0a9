/*
 * Sends a description update for one item and reports the outcome as an UpdateDalveLixResult
 * tagged with the caller's position. It emits a DefaultApiError first and builds a JSON body from
 * the credentials, the staff id and the first value. It adds the second value through
 * ImageJsonHelper.withProperty and posts the body under runSafely. Success and failure are both
 * emitted wrapped in ApiPayloadError.
 */
package app.sync

import app.navigation.ImageJsonHelper
import app.remote.postJsonRequest
import au.com.dortelio.entity.BaseEntity
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dalvelix.UpdateDalveLixResult
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun updateDalveLix(
    repository: TimeSheetRepository,
    centreId: String,
    userId: String,
    token: String,
    staffId: String,
    values: Array<out String>,
    position: Int,
    result: FlowCollector<Any?>,
) {
    result.emit(DefaultApiError())
    // values must hold at least two entries, with index 0 sent as Id and index 1 as Description;
    // fewer entries throw ArrayIndexOutOfBoundsException.
    val valuesCopy = values.copyOf()
    val body =
        JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("Staff", staffId)
            addProperty("Id", valuesCopy[0])
        }
    val bodyObj = ImageJsonHelper.withProperty(body, "Description", valuesCopy[1], "dalveLix", body)
    val response = repository.service.runSafely {
        repository.service.postJsonRequest(bodyObj)
    }
    // The result is true only when the payload's result equals "dalvelix_updated". Every other
    // response gives false without a message. The same position comes back in both cases.
    when (response) {
        is ApiPayloadError ->
            result.emit(
                ApiPayloadError(
                    UpdateDalveLixResult(
                        (response.payload as BaseEntity?)?.result == "dalvelix_updated",
                        position,
                    ),
                ),
            )
        else ->
            result.emit(
                ApiPayloadError(
                    UpdateDalveLixResult(false, position),
                ),
            )
    }
}
