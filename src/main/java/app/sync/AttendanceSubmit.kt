/*
 * Records an attendance entry for a child and reports the outcome to the collector. It first emits
 * a DefaultApiError, then uploads the signature bitmap if there is one, builds a JSON body nested
 * under "attendance" and sends it through the handler's update call. A returned ApiPayloadError is
 * turned into a message resource chosen by the entity's result string. Any other result becomes an
 * ApiMessageError with code 2.
 */
package app.sync

import app.remote.jsonUpdateCall
import android.graphics.Bitmap
import app.bridge.MultiTargetHandler
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.holder.MultiTypeHolder
import app.media.upload.MediaUploader
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.submitAttendance(
    holder: MultiTypeHolder,
    imageUri: String,
    isStaff: Boolean,
    keyId: String,
    token: String,
    signInParent: String,
    childId: String,
    roomId: String,
    sessionOfCare: String?,
    feesMatrixId: String?,
    attendanceDate: String?,
    notes: String,
    signature: Bitmap?
) {
    emit(DefaultApiError())

    // Upload the signature first; an empty URL means no signature is sent
    val signatureUrl = if (signature == null) {
        ""
    } else {
        (holder.uploader as MediaUploader).uploadBitmap(signature, imageUri)
    }
    val handler = holder.handler as MultiTargetHandler

    // keyId goes under "StaffId" when isStaff is true and under "SignInParentId" otherwise, so
    // exactly one of the two keys is sent.
    val attendance = JsonObject().apply {
        if (isStaff) {
            addProperty("StaffId", keyId)
        } else {
            addProperty("SignInParentId", keyId)
        }
        addProperty("Token", token)
        addProperty("ChildId", childId)
        addProperty("RoomId", roomId)
        // Null session and fees ids leave their keys out entirely, while a null AttendanceDate is
        // still sent, as an empty string.
        if (sessionOfCare != null) {
            addProperty("SessionOfCare", sessionOfCare)
        }
        if (feesMatrixId != null) {
            addProperty("FeesMatrixId", feesMatrixId)
        }
        addProperty("AttendanceDate", attendanceDate ?: "")
        addProperty("SignInParent", signInParent)
        // The signature key appears only when the upload returned a non-empty URL, so a null
        // signature leaves it out.
        if (signatureUrl.isNotEmpty()) {
            addProperty("Signature", signatureUrl)
        }
        // Empty notes leave out "Comments".
        if (0 < notes.length) {
            addProperty("Comments", notes)
        }
    }
    val json = JsonObject().apply {
        add("attendance", attendance)
    }
    // The safe cast makes every result that is not an ApiPayloadError null, which sends it to the
    // failure branch below.
    val entity = with(handler) {
        runSafely { jsonUpdateCall(this, json) }
    } as? ApiPayloadError
    if (null != entity) {
        val result = (entity.payload as BaseEntity?)?.result
        // For example, "not_recorded" maps to the already-recorded error. A null payload or any
        // unknown string maps to the generic failure, yet it is still emitted as an
        // ApiPayloadError.
        val msgRes = when (result) {
            "nonattendance_recorded" -> StringResources.msg_not_attendance_success
            "not_recorded" -> StringResources.err_not_attendance_already
            else -> StringResources.err_not_attendance_fails
        }
        emit(ApiPayloadError(msgRes))
    } else {
        emit(ApiMessageError(2, null, StringResources.err_not_attendance_fails))
    }
}
