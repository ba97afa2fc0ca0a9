/*
 * Emits DefaultApiError first, then calls callWithFourStrings through runSafely. A payload result
 * becomes a list of BookingRoomModel, and any other result becomes a message error that keeps its
 * code and message.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.callWithFourStrings
import app.ui.click.mapToModels
import au.com.dortelio.domain.model.BookingRoomModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiError>.BookingRoomsRequest(
    repository: ReportRepository2,
    centreId: String,
    date: String,
    childId: String,
    roomId: String
) {
    emit(DefaultApiError())
    // The arguments are passed as centreId, roomId, date, childId, which is not the parameter
    // order.
    when (val res = repository.api.api.let { h -> h.runSafely { h.callWithFourStrings(
        centreId,
        roomId,
        date,
        childId
    ) } }) {
        is ApiPayloadError -> emit(ApiPayloadError((res.payload as List<*>?)?.mapToModels<BookingRoomModel>(BookingRoomModel::class.java)))
        else -> emit(ApiMessageError(res.code, res.message))
    }
}
