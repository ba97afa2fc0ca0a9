/*
 * Emits a DefaultApiError first, then runs DeleteEntryJob through runSafely. It then emits either
 * the list payload mapped by EntityMapper or a message error that carries the response code and
 * message.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import app.remote.DeleteEntryJob
import au.com.dortelio.entity.FormBuilderEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoadFormBuildersCoroutine(
    collector: FlowCollector<ApiError>,
    repository: ReportRepository2,
    first: String,
    second: String,
    third: String
) {
    collector.emit(DefaultApiError())
    val client = repository.api; val api = client.api
    val response: ApiError = api.runSafely { DeleteEntryJob(api, first, second, third).execute() }
    if (response is ApiPayloadError) {
        // A null payload yields a null list, and each element must be a FormBuilderEntity or the
        // cast throws.
        collector.emit(ApiPayloadError((response.payload as List<*>?)?.map { EntityMapper.mapFormBuilder(it as FormBuilderEntity) }))
    } else collector.emit(ApiMessageError(response.code, response.message))
}
