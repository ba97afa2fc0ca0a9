/*
 * Fetches one child's detail for a date key and emits it to a flow collector. It emits
 * DefaultApiError first, then runs SubmitRecordJob under runSafely, then emits either the mapped
 * detail or an ApiMessageError carrying the response's code and message. The secondary constructor
 * wraps ReportRepository3's api in a CommentRepository and passes its date as childKey, and invoke
 * simply forwards the collector to run.
 */
package app.sync

import app.ui.click.EntityMapper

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
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The block ReportRepository3.fetchReportsPage runs: childId's day on date. */
    constructor(repository: ReportRepository3, centreId: String, userId: String, token: String, childId: String, date: String, continuation: Any?) :
        this(CommentRepository(repository.api), token, userId, centreId, childId, date)

    override suspend fun invoke(collector: FlowCollector<Any?>) = run(collector)
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val target = repo.api.api
        // getChildDailyStats takes centreId, userId, token, the child and the date key in turn.
        val response = target.runSafely {
            SubmitRecordJob(target, centreId, userId, token, childId, childKey).execute()
        }

        when (response) {
            is ApiPayloadError -> {
                // A null payload skips mapping, so the collector receives ApiPayloadError(null)
                // instead of an error.
                val detail = (response.payload as ChildDetailEntity?)
                    ?.let { EntityMapper.toChildDetail(it) }
                scope.emit(ApiPayloadError(detail))
            }
            else -> scope.emit(ApiMessageError(response.code, response.message))
        }
    }
}
