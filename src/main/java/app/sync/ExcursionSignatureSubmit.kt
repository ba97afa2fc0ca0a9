package app.sync

import android.graphics.Bitmap
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.callUpdateChildExcursion
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A parent's answer to an excursion (children/excursions/update): the signature is uploaded to the
 * media storage (under the centre's folder), then the form is sent with its URL. Emits the
 * loading state, then true when the server answers "updated" (false otherwise), or the error; an
 * upload that fails stops with upload_fails.
 */
fun ReportSource.addExcursionSignature(
    signature: Bitmap,
    centreAlias: String,
    centreId: String,
    userId: String,
    token: String,
    centreName: String,
    excursionId: String,
    emergencyContact: String,
    relationship: String,
    emergencyContactNo: String,
    parentContactNo: String,
    parentName: String,
    children: String
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    // centreAlias is the alias path, which ends with its slash (AppUtils.getCentreAliasPath).
    val url = context.uploadBitmap(signature, "${centreAlias}excursions/${excursionId}_$userId.jpg")
    if (url.isEmpty()) {
        emit(ApiMessageError(2, null, app.di.StringResources.upload_fails))
        return@flow
    }
    val excursion = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("ParentId", userId)
        addProperty("ExcursionId", excursionId)
        addProperty("EmergencyContact", emergencyContact)
        addProperty("Relationship", relationship)
        addProperty("EmergencyContactNo", emergencyContactNo)
        addProperty("ParentContactNo", parentContactNo)
        addProperty("ParentName", parentName)
        addProperty("Children", children)
        addProperty("Signature", url)
    }
    val body = JsonObject().apply { add("excursion", excursion) }
    val handler = service.api
    when (val result = handler.runSafely { handler.callUpdateChildExcursion(body) }) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "updated"))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
