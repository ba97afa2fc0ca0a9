package app.sync

import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.SendEntryJob
import app.ui.click.EntityMapper
import au.com.dortelio.entity.FormBuilderEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads form [formId] of centre [centreId] for user [userId]: emits loading, then the form as a
 * FormBuilderModel (null when there is none), or the request's error.
 */
class FormBuilderLoader(
    private val repository: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val formId: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val api = repository.api.api
        val response = api.runSafely { SendEntryJob(api, centreId, userId, token, formId).execute() }
        if (response is ApiPayloadError) {
            val form = (response.payload as List<*>?)?.firstOrNull()?.let { EntityMapper.mapFormBuilder(it as FormBuilderEntity) }
            collector.emit(ApiPayloadError(form))
        } else {
            collector.emit(response)
        }
    }
}
