package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.callWithFourStrings
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.BookingRoomModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The rooms childId can be booked into (children/bookingroom) as the block a flow runs: the
 * loading state, then the list of BookingRoomModel or the call's code and message. roomId and
 * date are the caller's current selection; the rooms do not depend on them.
 */
class RoomDataRequest(
    private val repository: ApiRepository,
    private val centreId: String?,
    private val userId: String?,
    private val token: String?,
    private val childId: String,
    private val roomId: String,
    private val date: String?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val handler = repository.services.api
        val result = handler.runSafely {
            handler.callWithFourStrings(centreId.orEmpty(), childId, userId.orEmpty(), token.orEmpty())
        }
        if (result is ApiPayloadError) {
            collector.emit(ApiPayloadError(EntityMapper.mapList<BookingRoomModel>(result.payload as List<*>?, BookingRoomModel::class.java)))
        } else {
            collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
