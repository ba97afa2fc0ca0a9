/*
 * Runs a hazard log update as a callable flow block. Invoking it emits a loading state, posts the
 * log fields nested under "log", and then emits either a boolean payload or an error built from
 * the failed result's code and message.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.requestUpdateElteRex
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates a hazard log's status ([level]) and progress notes ([comment]); emits true once the
 * server took the update.
 */
class AddProgressNoteContinuation(
    private val repository: ReportRepository2,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val fullName: String,
    private val elteRexId: String,
    private val level: String,
    private val comment: String,
    continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val body = JsonObject().apply {
            add("log", JsonObject().apply {
                addProperty("Id", elteRexId)
                addProperty("CentreId", centreId)
                addProperty("StaffId", userId)
                addProperty("Staff", fullName)
                addProperty("Token", token)
                // Status is sent lower-cased, so a level of "High" goes out as "high".
                addProperty("Status", level.lowercase())
                addProperty("ProgressNotes", comment)
            })
        }
        val api = repository.api.api
        // Only a payload whose result is "added" yields true. A null body or any other result
        // yields false, while a non-payload result becomes a message error.
        when (val result = api.runSafely { api.requestUpdateElteRex(body) }) {
            is ApiPayloadError -> collector.emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "added"))
            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
