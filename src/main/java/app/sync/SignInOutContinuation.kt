/*
 * Records a staff sign-in or sign-out for a centre. signInOut emits a DefaultApiError and builds
 * the body from the caller's staff id and token plus the time sheet's name, target staff and time.
 * The two staff ids may differ. It adds the check-in/out status through
 * ImageJsonHelper.withProperty and sends the body with jsonLookupContinuation under runSafely.
 */
package app.sync

import app.remote.jsonLookupContinuation
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun signInOut(
    repository: TimeSheetRepository,
    centreId: String,
    centreName: String,
    staffId: String,
    token: String,
    timeSheet: TimeSheetModel,
    result: FlowCollector<Any?>,
) {
    result.emit(DefaultApiError())
    val fields =
        JsonObject().apply {
            addProperty("Id", staffId)
            addProperty("Token", token)
            addProperty("StaffName", timeSheet.staffName)
            addProperty("CentreId", centreId)
            addProperty("Centre", centreName)
            addProperty("StaffToSignInOut", timeSheet.staffId)
            addProperty("StatusTime", timeSheet.checkInOutTime)
        }
    val body =
        ImageJsonHelper.withProperty(
            fields,
            "CentreCheckInOutStatus",
            timeSheet.checkInOutStatus,
            "staff",
            fields,
        )
    val response =
        repository.service.runSafely {
            repository.service.jsonLookupContinuation(body)
        }
    // A payload response yields a Boolean that is true only when its result is
    // "successfully_logged". Any other response becomes an ApiMessageError with code 1 and the
    // response's message, and the response's own code is not passed on.
    when (response) {
        is ApiPayloadError ->
            result.emit(
                ApiPayloadError(
                    (response.payload as BaseEntity?)?.result == "successfully_logged",
                ),
            )
        else -> result.emit(ApiMessageError(1, response.message, null))
    }
}
