/*
 * Fetches the children a parent has booked at the centre, for the hand-over form. It emits a
 * loading marker, then runs the three-string call through runSafely on Dispatchers.IO. A payload
 * of UserEntity items is mapped to user models, and any other result becomes a message error.
 */
package au.com.dortelio.ui.handover

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.threeStringCall
import app.sync.ApiRepository
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The parent's children booked at the centre (bookings/children/rooms), for the hand-over form. */
fun ApiRepository.fetchData(centreId: String, userId: String, token: String): Flow<ApiError> = flow {
    // This marker is emitted before the request so the collector can show loading before the real
    // result arrives.
    emit(DefaultApiError())
    val handler = api.api
    // A null payload stays null through ?.map rather than becoming an empty list, and every
    // non-payload result keeps its code and message.
    when (val result = handler.runSafely { threeStringCall(handler, centreId, userId, token) }) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}.flowOn(Dispatchers.IO)
