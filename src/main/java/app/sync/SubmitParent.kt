/*
 * Updates a parent's profile. Optional photo files are uploaded first, then the profile fields and
 * the photo URL are posted, and a Boolean outcome is emitted into the calling flow. An empty
 * upload URL stops the call with error code 2. The fields array must hold exactly ten values, in
 * the order Email, Address, Suburb, State, Postcode, Phone, WorkPhone, HomePhone, Crn, Dob. Fewer
 * values throw on indexing. With more, values[10] is an eleventh field rather than the photo URL.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import app.remote.jsonCheckContinuation
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiOutcome
import app.error.ApiSuccess
import app.error.Loading
import app.holder.ParentServices
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiOutcome<Boolean>>.submitParent(
        files: List<MediaModel>?,
        deps: ParentServices,
        progressMessage: String,
        centreId: String,
        id: String,
        token: String,
        fields: Array<String>,
) {
    emit(Loading())
    // A null or empty file list skips the upload and sends an empty photo URL.
    val r1 = if (files.isNullOrEmpty()) ""
    else {
        val upload = deps.uploader.uploadMedia(progressMessage, true, "parent", files, "")
        if (upload.mediaUrl.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        upload.mediaUrl
    }

    val api = deps.api
    // The uploaded photo URL follows the profile fields
    val values = arrayOf(*fields, r1)
    val json = JsonObject()
    json.apply {
        addProperty("Id", id)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("Email", values[0])
        addProperty("Address", values[1])
        addProperty("Suburb", values[2])
        addProperty("State", values[3])
        addProperty("Postcode", values[4])
        addProperty("Phone", values[5])
        addProperty("WorkPhone", values[6])
        addProperty("HomePhone", values[7])
        addProperty("Crn", values[8])
        addProperty("Dob", values[9])
    }
    // values[10] is the appended upload URL, passed under "PhotoId" to addImageField.
    val root = ImageJsonHelper.addImageField(json, "PhotoId", values[10], "parent", json)

    val result = api.api.runSafely { api.api.jsonCheckContinuation(root) }
    if (result is ApiSuccess) {
        // Only the result "updated" yields true. Any other result, or a null payload, emits
        // ApiSuccess(false).
        emit(ApiSuccess((result.payload as BaseEntity?)?.result == "updated"))
        return
    }

    // Every failure is reported as code 1 with the call's message, so the original code is lost.
    emit(ApiMessageError(1, result.message, null))
}
