/*
 * Fetches the centre's user list with ChildrenContinuation, maps each UserEntity through
 * EntityMapper.toUserModel and emits the list wrapped in ApiPayloadError. A DefaultApiError is
 * emitted first, and any non-payload result is re-emitted as an ApiMessageError carrying its code
 * and message.
 */
package app.sync

import app.remote.ChildrenContinuation

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppUtils
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class UserModelLoader(
    private val repository: RosterRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {

    suspend fun load(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())

        when (val result = repository.api.let { h -> h.runSafely { ChildrenContinuation(h, centreId, userId, token)() } }) {
            is ApiPayloadError -> {
                // A null payload leaves rawUsers null, and it is passed through
                // orEmpty rather than emitted directly.
                val rawUsers = (result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) }

                // The mapped list keeps the payload's order, since no sorting or grouping happens
                // here.
                collector.emit(
                    ApiPayloadError(
                        rawUsers.orEmpty()
                    )
                )
            }

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
