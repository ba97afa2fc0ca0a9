/*
 * Loads the checklists for one date and streams them as ApiError events: DefaultApiError first,
 * then the mapped list or an ApiMessageError. getChecklistTypes runs fetchChecklists inside
 * channelFlow and casts each sent item to ApiError, so every value sent must be an ApiError.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.UpdateByFourKeys
import app.ui.click.toModel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import app.error.ApiError
import au.com.dortelio.entity.ChecklistEntity

/** The checklists of [date] (tasks/checklisttype), as the events [fetchChecklists] sends. */
fun ReportRepository3.getChecklistTypes(centreId: String, user: String, token: String, date: String): Flow<ApiError> =
    channelFlow<Any> { fetchChecklists(this, this@getChecklistTypes, centreId, user, token, date) }.map { it as ApiError }

private suspend fun fetchChecklists(
    flow: SendChannel<Any>,
    commentList: ReportRepository3,
    centreId: String,
    user: String,
    token: String,
    date: String,
) {
    flow.send(DefaultApiError())
    val api = commentList.api.api
    val result = api.runSafely { UpdateByFourKeys(api, centreId, user, token, date)() }
    if (result is ApiPayloadError) {
        // A null payload sends ApiPayloadError(null); otherwise each ChecklistEntity becomes a
        // model through toModel, keeping the list's order.
        flow.send(ApiPayloadError((result.payload as List<ChecklistEntity>?)?.map { it.toModel() }))
    } else {
        flow.send(ApiMessageError(result.code, result.message))
    }
}
