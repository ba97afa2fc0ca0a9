/*
 * Submits a centre check-in or check-out for a child through the repository's service and reports
 * it as a flow. It emits a DefaultApiError before the call, then either a CentreCheckInResult
 * payload or the call's code and message.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.centre.checkin.CentreCheckInResult
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.flow

fun TimeSheetRepository.checkedInCentre(
    isCheckOut: Boolean,
    childId: String, parentId: String, centreId: String, username: String, deviceId: String
) = flow {
    emit(DefaultApiError())

    val reason = if (isCheckOut) "centre checkout" else "centre checkin"

    val result = service.submitRoomStatus(
        childId,
        parentId,
        centreId,
        username,
        "",
        deviceId,
        reason
    )

    if (result is ApiPayloadError) {
        val res = (result.payload as BaseEntity?)?.result
        // Only a result of "logged" counts as success, and it carries the flipped flag, so a
        // check-in gives true. Anything else, null included, keeps isCheckOut and false.
        if (res == "logged") {
            emit(ApiPayloadError(CentreCheckInResult(!isCheckOut, true)))
        } else {
            emit(ApiPayloadError(CentreCheckInResult(isCheckOut, false)))
        }
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
