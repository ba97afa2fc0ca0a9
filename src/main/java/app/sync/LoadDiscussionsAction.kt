package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.StringQuadCall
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
    suspend fun invoke(collector: FlowCollector<ApiError<List<ReflectionDiscussionModel>>>) {
        // Emitted before the request, so collectors always receive this before any result.
        collector.emit(DefaultApiError())
        val service = repository.api.service
        val r = service.runSafely(
            StringQuadCall(service, centreId, email, staffId, token, null)
        )
        // Any non-payload result is forwarded as a message error, and mapping is skipped.
        if (r !is ApiPayloadError) { collector.emit(ApiMessageError(r.code, r.message)); return }
        // A null payload gives a null list, not an empty one.
        collector.emit(ApiPayloadError<List<ReflectionDiscussionModel>>(
            r.payload?.let { EntityMapper.mapList(it, ReflectionDiscussionModel::class.java) }
        ))
    }
}
