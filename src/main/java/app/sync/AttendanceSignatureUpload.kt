/*
 * Uploads a signature bitmap, then records it against a child's attendance, reporting progress and
 * outcome to a FlowCollector of ApiError. The instance holds every request field. Invoking it runs
 * the whole sequence: emit a DefaultApiError, upload the bitmap, build the JSON request with the
 * returned signature, call the attendance update through runSafely, and emit either a result or an
 * upload_fails message.
 */
package app.sync

import app.error.ApiError

import app.di.StringResources

import app.navigation.ImageJsonHelper
import app.remote.requestUpdateChildAttendance
import android.graphics.Bitmap
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.attendance.UpdateAttendanceResult
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class AttendanceSignatureUpload(
    private val repository: AttendanceSubmitter,
    private val bitmap: Bitmap, private val imagePath: String, private val token: String,
    private val staffId: String, private val centreId: String, private val childId: String,
    private val attendanceDate: String, private val signInParentId: String,
    private val attendanceId: String
) {
    /**
     * Emits at most two values per call: the initial DefaultApiError, then exactly one outcome.
     */
    suspend operator fun invoke(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        // The string returned here is sent as the Signature field, and an empty string ends the
        // call before any request is made.
        val signature = repository.preferences.uploadBitmap(bitmap, imagePath)
        if (signature.isNotEmpty()) {
            val attendanceJSONRequest: JsonObject = JsonObject().apply {
                addProperty("Token", token)
                addProperty("StaffId", staffId)
                addProperty("CentreId", centreId)
                addProperty("ChildId", childId)
                addProperty("Signature", signature)
                addProperty("AttendanceDate", attendanceDate)
            }
            repository.api.api.runSafely {
                repository.api.api.requestUpdateChildAttendance(
                    ImageJsonHelper.addField(attendanceJSONRequest, "SignInParentId", signInParentId, "attendance", attendanceJSONRequest)
                )
            }
                .let { apiError ->
                    // Any outcome other than a confirmed update is reported as an upload failure
                    if (apiError is ApiPayloadError &&
                        (apiError.payload as BaseEntity?)?.result == "attendance_updated"
                    ) {
                        // The success payload carries the attendanceId given to the constructor
                        // and the uploaded signature, not values read from the server response.
                        scope.emit(
                            ApiPayloadError(
                                UpdateAttendanceResult().apply {
                                    id = attendanceId
                                    this.signature = signature
                                })
                        )
                    } else {
                        // The server's error code and message are dropped here, so callers only
                        // ever see upload_fails with an empty second argument.
                        scope.emit(
                            ApiMessageError(
                                StringResources.upload_fails,
                                ""
                            )
                        )
                    }
                }
        } else scope.emit(ApiMessageError(StringResources.upload_fails, ""))
    }
}
