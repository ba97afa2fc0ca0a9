package data

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.RegularVisitorsContinuation
import app.sync.ReportRepository2
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the centre's regular visitors (visitors/regular/get) through [repository]'s API client:
 * the loading state, then the list of UserModel, or the call's code and message.
 */
class RegularVisitorsFetch(
    private val repository: ReportRepository2,
    private val centreId: String,
    private val uid: String,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        when (val result = handler.runSafely { RegularVisitorsContinuation(handler, centreId, uid, token)() }) {
            is ApiPayloadError -> collector.emit(
                ApiPayloadError((result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) })
            )

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
