/*
 * Sends a staff member's comments for a centre and reports the outcome through a flow collector.
 * CommentAdder is the suspend block handed to a flow, and its invoke wraps the factory's
 * repository and delegates to addComment. Collectors see a loading value first, then one outcome
 * value.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.remote.FetchJsonSummary
import app.remote.IndexRefresher
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * The block of ReportFlowFactory.createFlow: sends a staff member's check-in (isCheckIn) or
 * check-out comments and emits true when they were added.
 */
class CommentAdder(
    private val factory: ReportFlowFactory,
    private val staffId: String,
    private val centreId: String,
    private val token: String,
    private val comments: String,
    private val isCheckIn: Boolean,
    continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Arguments go in by position, so staffId fills addComment's token parameter and token fills
     * userId. After the JSON mapping below, "Id" holds staffId and "Token" holds token.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.addComment(ReportRepository(factory.repository), staffId, token, centreId, comments, isCheckIn)
}

internal suspend fun ApiState.addComment(
    img: ReportRepository,
    token: String,
    userId: String,
    centreId: String,
    comments: String,
    isStaff: Boolean,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    val json = JsonObject().apply {
        addProperty("Id", token)
        addProperty("Token", userId)
        addProperty("CentreId", centreId)
    }.let { ImageJsonHelper.addField(it, "Comments", comments, "staff", it) }
    // isStaff, which is isCheckIn here, picks the call: true runs IndexRefresher.refresh and false
    // runs FetchJsonSummary. Both run in runSafely, so the same branches handle either result.
    when (val result = if (isStaff)
        img.api.remote.runSafely { IndexRefresher(img.api.remote, json).refresh() }
    else
        img.api.remote.runSafely { FetchJsonSummary(img.api.remote, json)() }) {
        is ApiPayloadError -> {
            // Only the exact result "comments_added" emits true; a null payload or any other text
            // emits false.
            if ((result.payload as BaseEntity?)?.result == "comments_added") {
                emit(ApiPayloadError(true))
            } else {
                emit(ApiPayloadError(false))
            }

        } //Api success / error state
        else -> emit(ApiMessageError(result.code, result.message)) //Api failed

    }
}
