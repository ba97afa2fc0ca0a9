/*
 * Books casual attendance days for one child, emitting a default state, then a NorroTiaResult
 * payload or a message error. Each booking becomes a JSON object that repeats the user, centre,
 * room and child fields with its own attendance date. Several bookings go as a "bookings" array
 * through one request, while a single booking goes as a "booking" object through another.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.domain.model.NorroTiaModel
import app.norrotia.listeners.NorroTiaResult
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.remote.requestJsonFifth
import app.remote.requestJsonNinth
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun ParentRepository.submitCasualBookings(
    collector: FlowCollector<Any>,
    userId: String,
    token: String,
    centreId: String,
    parentName: String,
    roomId: String,
    childId: String,
    childName: String,
    isEarlyDrop: Boolean,
    bookings: ArrayList<NorroTiaModel>,
) {
    collector.emit(DefaultApiError())

    val bookingsArray = JsonArray()
    bookings.map {
        JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("ParentName", parentName)
            addProperty("RoomId", roomId)
            addProperty("ChildId", childId)
            addProperty("ChildName", childName)
            addProperty("AttendanceDate", it.attendanceDate)

            // "Points" is added only for an early drop; otherwise the key is left out rather than
            // set to another value.
            if (isEarlyDrop) addProperty("Points", "yes")
        }
    }.forEach { bookingsArray.add(it) }

    val bodyChildAttendance = JsonObject()
    val result = when {
        bookings.size > 1 -> {
            bodyChildAttendance.add("bookings", bookingsArray)
            api.api.run { runSafely { requestJsonNinth(bodyChildAttendance) } }
        }

        else -> {
            // This branch also runs for an empty list, where bookingsArray[0] has nothing to read,
            // so callers need at least one booking.
            bodyChildAttendance.add("booking", bookingsArray[0])
            api.api.run { runSafely { requestJsonFifth(bodyChildAttendance) } }
        }
    }

    if (result is ApiPayloadError) {
        // A missing result becomes an empty string, while the message may stay null.
        collector.emit(ApiPayloadError(NorroTiaResult(result = (result.payload as BaseEntity?)?.result ?: "", message = (result.payload as BaseEntity?)?.message)))
    } else {
        collector.emit(ApiMessageError(result.code, result.message))
    }
}
