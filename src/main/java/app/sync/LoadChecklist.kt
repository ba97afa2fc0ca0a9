/*
 * Fetches checklists for a centre, checklist id, type and date, and emits one as a CheckListModel.
 * run emits DefaultApiError, then invokes SearchWithFiveKeys inside runSafely on the repository's
 * handler. A result that is not a payload is passed on as an ApiMessageError with that result's
 * own code and message. Otherwise the payload list is mapped and emitted.
 */
package app.sync

import app.media.upload.ApiClient
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.network.ApiVarietyHandler
import app.remote.SearchWithFiveKeys
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.entity.ChecklistEntity
import kotlinx.coroutines.flow.FlowCollector

internal class LoadChecklist(
    private val repository: ReportRepository2,
    private val token: String,
    private val centreId: String,
    private val date: String,
    private val type: String,
    private val checklistId: String,
) {
    internal suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val service: ApiClient = repository.api
        val apiHandler: ApiVarietyHandler = service.api
        val result = apiHandler.runSafely { SearchWithFiveKeys(apiHandler, centreId, checklistId, token, type, date)() }
        if (result !is ApiPayloadError) {
            scope.emit(ApiMessageError(result.code, result.message))
            return
        }
        val items = result.payload as Collection<*>?
        // only the first checklist of the response is used
        val model: CheckListModel? = if (items != null && !items.isEmpty()) {
            EntityMapper.toCheckListModel((result.payload as List<*>)[0] as ChecklistEntity)
        } else {
            null
        }
        scope.emit(ApiPayloadError(model))
    }
}
