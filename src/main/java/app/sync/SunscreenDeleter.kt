package app.sync

import app.remote.jsonQueryContinuation
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes a sunscreen record.
 *
 * Emits a loading state first, then posts `{ AppliedBy, Token, CentreId, Id }` wrapped under
 * `sunscreen`. On success it emits whether the server result is `deleted`; any other outcome
 * emits an [ApiMessageError] with `code = 1` and the failure message.
 */
class SunscreenDeleter(
    private val repository: NappyRepository,
    private val centreId: String,
    private val appliedBy: String,
    private val token: String,
    private val id: String
) {
    suspend fun delete(collector: FlowCollector<ApiError>) {
        // Loading state goes out before the request so the collector can show progress while the
        // call is pending.
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        val sunscreen = JsonObject().apply {
            addProperty("AppliedBy", appliedBy)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("Id", id)
        }
        val payload = JsonObject().apply { add("sunscreen", sunscreen) }
        val response = handler.runSafely { handler.jsonQueryContinuation(payload) }
        // Only the result string decides success; every failure is reported with code 1 and the
        // response message.
        when (response) {
            is ApiPayloadError -> {
                // A missing payload gives a null result, which compares unequal to `deleted` and
                // emits false.
                val result = (response.payload as BaseEntity?)?.result
                collector.emit(ApiPayloadError(result == "deleted"))
            }
            else -> collector.emit(ApiMessageError(1, response.message, null))
        }
    }
}
