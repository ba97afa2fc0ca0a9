/*
 * Fetches reflection discussions for a centre, staff member and email and emits them as
 * ReflectionDiscussionModel items. A DefaultApiError goes out first, and any non-payload result
 * becomes an ApiMessageError that ends the call.
 */
package app.sync

import app.remote.stringQuadCall
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import kotlinx.coroutines.flow.FlowCollector

class LoadDiscussionsAction(
    val repository: RosterRepository,
    val centreId: String,
    val staffId: String,
    val token: String,
    val email: String,
) {
    suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val service = repository.api
        val r = service.runSafely { service.stringQuadCall(centreId, email, staffId, token) }
        if (r !is ApiPayloadError) { collector.emit(ApiMessageError(r.code, r.message)); return }
        // A null payload is emitted as an ApiPayloadError holding null, not an empty list.
        collector.emit(ApiPayloadError(
            (r.payload as List<*>?)?.let { EntityMapper.mapList<ReflectionDiscussionModel>(it, ReflectionDiscussionModel::class.java) }
        ))
    }
}
