package app.sync

import app.remote.jsonSubmitContinuation
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Submits a nappy change for the child described by [user].
 *
 * Emits a loading state first. The request body is wrapped under `nappyChange`. On success it
 * emits whether the server result is `recorded`; any other outcome emits an
 * [ApiMessageError] with `code = 1` and the failure message.
 */
class NappyChangeSender(
    private val repository: RosterRepository,
    private val changedBy: String,
    private val token: String,
    private val user: UserModel
) {
    suspend fun send(collector: FlowCollector<ApiError>) {
        // Loading state goes out before the request so the collector can show progress while the
        // call is pending.
        collector.emit(DefaultApiError())
        val handler = repository.api
        val nappyChange = JsonObject().apply {
            addProperty("Token", token)
            addProperty("ChangeBy", changedBy)
            addProperty("Child", user.child)
            addProperty("ChildId", user.childId)
            addProperty("Centre", user.centre)
            addProperty("ChangeType", user.changeType)
            addProperty("ChangeTime", user.changeTime)
            addProperty("CentreId", user.centreId)
        }
        val payload = JsonObject().apply { add("nappyChange", nappyChange) }
        val response = handler.runSafely { handler.jsonSubmitContinuation(payload) }
        when (response) {
            is ApiPayloadError -> {
                // The nullable cast means a missing payload gives a null result, which compares
                // unequal and emits false instead of throwing.
                val result = (response.payload as BaseEntity?)?.result
                collector.emit(ApiPayloadError(result == "recorded"))
            }
            else -> {
                // Every failure is reported with code 1; the response's own code is dropped and
                // only its message is kept.
                collector.emit(ApiMessageError(1, response.message, null))
            }
        }
    }
}
