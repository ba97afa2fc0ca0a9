package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.remote.SubmitRecordJob
import app.ui.click.EntityMapper
import app.wrapper.DelegatingWrapper
import au.com.dortelio.entity.ChildDetailEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads the day (children/dailystats) of each of children on date at once, with the API client of
 * the repository the wrapper holds (ReportRepository3), and answers the results in the same order:
 * a ChildDetailModel payload (null for an empty reply) or the call's code and message each.
 */
class PrefetchAllCoroutine(
    private val children: List<String>,
    private val wrapper: DelegatingWrapper,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val date: String
) : suspend (CoroutineScope) -> List<ApiError> {
    override suspend fun invoke(scope: CoroutineScope): List<ApiError> {
        val handler = (wrapper.target as ReportRepository3).api.api
        return children.map { childId ->
            scope.async {
                val result = handler.runSafely { SubmitRecordJob(handler, centreId, userId, token, childId, date).execute() }
                if (result is ApiPayloadError) {
                    ApiPayloadError((result.payload as ChildDetailEntity?)?.let { EntityMapper.toChildDetail(it) })
                } else {
                    ApiMessageError(result.code, result.message)
                }
            }
        }.awaitAll()
    }
}
