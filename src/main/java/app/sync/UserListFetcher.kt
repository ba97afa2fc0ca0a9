package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.tripleStringSubmit
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the visitors signed in at the centre (visitors/get) through [repository]'s API client, for
 * the kiosk's visitor sign-out: the loading state, then the list of UserModel, or the call's code
 * and message.
 */
class UserListFetcher(
    private val repository: ReportRepository2,
    private val centreId: String,
    private val uid: String,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        when (val result = handler.runSafely { handler.tripleStringSubmit(centreId, uid, token) }) {
            is ApiPayloadError -> collector.emit(
                ApiPayloadError((result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) })
            )

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
