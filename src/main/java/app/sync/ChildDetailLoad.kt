package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.SubmitRecordJob
import au.com.dortelio.entity.ChildDetailEntity
import kotlinx.coroutines.flow.FlowCollector

class ChildDetailLoad(
    private val repo: CommentRepository,
    private val token: String,
    private val userId: String,
    private val centreId: String,
    private val childId: String,
    private val childKey: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val target = repo.api.api
        // getChildDailyStats takes centreId, userId, token, the child and the date key in turn.
        val response = target.runSafely {
            SubmitRecordJob(target, centreId, userId, token, childId, childKey).execute()
        }

        when (response) {
            is ApiPayloadError -> {
                // A null payload emits a null detail rather than an error. A payload of any other
                // type throws ClassCastException.
                val detail = (response.payload as ChildDetailEntity?)
                    ?.let { EntityMapper.toChildDetail(it) }
                scope.emit(ApiPayloadError(detail))
            }
            else -> scope.emit(ApiMessageError(response.code, response.message))
        }
    }
}
