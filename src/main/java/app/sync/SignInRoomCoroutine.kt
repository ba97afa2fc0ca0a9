/*
 * Signs a staff member into a room with a PIN and streams the outcome as ApiError events, always
 * starting with DefaultApiError. The public signInRoom wraps the private one in channelFlow and
 * casts each event to ApiError.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import app.error.ApiError

/** Signs the staff member into a room: the events [signInRoom] sends, as a flow. */
fun RosterRepository.signInRoom(
    centreId: String,
    user: String,
    token: String,
    pin: String,
    roomId: String,
    classId: String,
): Flow<ApiError> = channelFlow<Any> {
    signInRoom(this, this@signInRoom, centreId, user, token, pin, roomId, classId)
}.map { it as ApiError }

private suspend fun signInRoom(
    flow: SendChannel<Any>,
    signInRepository: RosterRepository,
    centreId: String,
    user: String,
    token: String,
    pin: String,
    roomId: String,
    classId: String,
) {
    flow.send(DefaultApiError())
    // Unlike the other calls here, this goes straight to submitRoomStatus with the action
    // "signin", without a runSafely wrapper.
    val result = signInRepository.api.submitRoomStatus(
        centreId,
        user,
        token,
        pin,
        roomId,
        classId,
        "signin"
    )

    if (result is ApiPayloadError) {
        // "check_into_centre_first" sends two events: first the check-in-first message, then
        // roomId as payload. Any other result, a null payload included, reports checked_in.
        when ((result.payload as BaseEntity?)?.result) {
            "check_into_centre_first" -> {
                flow.send(
                    ApiMessageError(2, null, StringResources.err_please_check_in_centre_before_sign_in_room)
                )
                flow.send(ApiPayloadError(roomId))
            }
            else -> flow.send(ApiMessageError(2, null, StringResources.checked_in))
        }
    } else {
        // A failed call is reported with code 1 and its message; the call's own code is not passed
        // on.
        flow.send(ApiMessageError(1, result.message, null))
    }
}
