/*
 * Builds an add-attendance request for one child from the staff credentials and any booked rooms,
 * sends it through the repository's api, and reports progress on the collecting flow. A
 * DefaultApiError is emitted first. The flow then ends with either an ApiMessageError carrying the
 * failed call's code and message, or an ApiPayloadError whose payload is the response list mapped
 * to AddAttendanceResult models.
 */
package app.sync

import app.remote.callWithJsonBody
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.ui.childdetail.AddAttendanceResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiError>.addAttendanceCoroutine(
    repository: ReportRepository3,
    CentreId: String,
    Centre: String,
    StaffId: String,
    Token: String,
    ChildId: String,
    rooms: List<BookingRoomModel>?

) {
    // Emitted before the request is built, so collectors receive it ahead of any outcome.
    emit(DefaultApiError())
    val result: ApiError

    val db = repository.api.api

    var json = JsonObject().also {
        it.addProperty("Token", Token)
        it.addProperty("StaffId", StaffId)
        it.addProperty("ChildId", ChildId)
        it.addProperty("Centre", Centre)
        it.addProperty("CentreId", CentreId)

        // When rooms is null or empty the Rooms key is left out entirely rather than sent as an
        // empty array.
        if (!rooms.isNullOrEmpty()){
            val arr = JsonArray()
            for (room in rooms){
                val obj = JsonObject()
                    .also {
                        // Each booked room becomes one object with these four fields, kept in the
                        // order of the rooms list.
                        it.addProperty("RoomId", room.roomId)
                        it.addProperty("Room", room.roomName)
                        it.addProperty("FeesMatrixId", room.feesMatrix)
                        it.addProperty("SessionOfCare", room.sessionOfCare)
                    }
                arr.add(obj)
            }
            it.add("Rooms", arr)
        }
    }

    val body = JsonObject()
    // The attendance fields are nested under the "attendances" key rather than sent at the top
    // level.
    body.add("attendances", json)

    result = db.runSafely { db.callWithJsonBody(body) }
    // Any result other than ApiPayloadError ends the flow here, re-emitted as a message error
    // built from that result's code and message.
    if (result !is ApiPayloadError) {
        emit(ApiMessageError(result.code, result.message))
        return
    }

    // A null payload passes through as ApiPayloadError(null) and skips the mapping.
    emit(ApiPayloadError(
        (result.payload as List<*>?)?.let { EntityMapper.toModelList<AddAttendanceResult>(it, AddAttendanceResult::class.java) }
    ))
}
