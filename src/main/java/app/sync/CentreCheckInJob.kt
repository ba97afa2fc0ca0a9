package app.sync

import app.centre.checkin.CentreCheckInResult
import app.error.ApiMessageError
import app.error.ApiPayloadError
import error.LoadingApiError
import kotlinx.coroutines.flow.flow

suspend fun TimeSheetRepository.centreCheckInJob(
    isCheckOut: Boolean,
    childId: String, parentId: String, centreId: String, username: String, deviceId: String
) = flow {
    emit(LoadingApiError())

    val reason = if (isCheckOut) "centre checkout" else "centre checkin"

    val result = service.submitRoomStatus(
        childId = childId,
        parentId = parentId,
        centreId = centreId,
        username = username,
        uniqueID = "",
        deviceId = deviceId,
        reason = reason
    )

    if (result is ApiPayloadError) {
        val res = result.payload?.result
        // A "logged" result emits the flipped state (!isCheckOut) with true; any other result,
        // including a null payload, emits isCheckOut unchanged with false.
        if (res == "logged") {
            emit(ApiPayloadError(CentreCheckInResult(!isCheckOut, true)))
        } else {
            emit(ApiPayloadError(CentreCheckInResult(isCheckOut, false)))
        }
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
