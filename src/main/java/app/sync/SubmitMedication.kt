/*
 * Records a medication entry for a child. It first uploads an optional signature bitmap and any
 * attached files, then posts a single JSON object wrapped under "medication" through the
 * presenter's api, and emits a Boolean outcome. Each upload that returns an empty URL stops the
 * call with error code 2 before any later step runs. Skipped uploads send "" instead. The
 * isAdministered, isParent and personType inputs decide which identity, authorisation and admin
 * fields the request carries.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import app.remote.JsonCallStepTwelve
import au.com.dortelio.entity.BaseEntity
import android.graphics.Bitmap
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiOutcome
import app.error.ApiSuccess
import app.error.Loading
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.UserModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiOutcome<Boolean>>.submitMedication(
        bitmap: Bitmap?,
        ctx: ScreenParams,
        progressMessage: String,
        attachedFiles: ArrayList<MediaModel>?,
        user: UserModel,
        centreId: String,
        personId: String,
        token: String,
        centreName: String,
        personName: String,
        personType: String,
        authorisations: ArrayList<Any?>,
        parentName: String,
        contactedDate: String,
        authorisationComments: String,
        administered: ArrayList<AdministeredModel>,
        needAuthorisation: Boolean,
        isAdministered: Boolean,
        isProxy: Boolean,
        isParent: Boolean,
        medicationName: String,
        lastAdministered: String,
        recurringEndDate: String,
        expiredDate: String,
        medicationReason: String) {

    emit(Loading())
    // A null bitmap sends an empty ParentSignature without uploading anything.
    val parentSignature = if (bitmap == null) "" else {
        val p = ctx.parent.uploadBitmap(bitmap, progressMessage)
        if (p.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        p
    }
    // A null or empty attachment list skips the upload and sends "" as MediaUrl. When files are
    // attached, they are uploaded under the user's childId.
    val mediaUrl = if (attachedFiles.isNullOrEmpty()) "" else {
        val r = ctx.parent.uploadMedia(progressMessage, true, "", attachedFiles, user.childId)
        if (r.mediaUrl.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        r.mediaUrl
    }
    val presenter = ctx.presenter
    val json = JsonObject()
    // The administered branch identifies the sender by the user's pin and parent details and sends
    // no Token. The personId and personName inputs are ignored in that case.
    if (isAdministered) {
        json.addProperty("Pin", user.pin)
        json.addProperty("ParentId", user.parentId)
        json.addProperty("Parent", user.parentName)
    } else {
        json.addProperty("Token", token)
        if (isParent) {
            json.addProperty("ParentId", personId)
            json.addProperty("Parent", personName)
        } else {
            json.addProperty("StaffId", personId)
            json.addProperty("StaffName", personName)
        }
    }
    // Example: isAdministered=false and isParent=false gives StaffId/StaffName plus these four
    // authorisation fields. Setting isParent=true gives ParentId/Parent and omits them.
    if (!isAdministered && !isParent) {
        json.add("AuthorisationRecieved", Gson().toJsonTree(authorisations))
        json.addProperty("ParentName", parentName)
        json.addProperty("ContactedDate", contactedDate)
        json.addProperty("AuthorisationComments", authorisationComments)
    }

    // The comparison is exact and case-sensitive, and it is checked independently of isParent and
    // isAdministered.
    if ("staff" == personType) {
        json.addProperty("AdminCheck", isProxy)
    }
    json.addProperty("MediaUrl", mediaUrl)
    json.addProperty("ExpiryDate", expiredDate)
    json.addProperty("Recurring", needAuthorisation)
    json.addProperty("ChildId", user.childId)
    json.addProperty("Child", user.child)
    json.addProperty("MedicationName", medicationName)
    json.addProperty("MedicationReason", medicationReason)
    json.addProperty("CentreId", centreId)
    json.addProperty("Centre", centreName)
    json.addProperty("ParentSignature", parentSignature)
    json.addProperty("LastAdministered", lastAdministered)
    json.addProperty("RecurringEndDate", recurringEndDate)
    val administeredJson = JsonArray()
    // Each AdministeredModel becomes a {dosage, method, time} object in list order. An empty list
    // sends [].
    for (i in administered) {
        val item = JsonObject()
        item.addProperty("dosage", i.dosage)
        item.addProperty("method", i.method)
        item.addProperty("time", i.time)
        administeredJson.add(item)
    }
    json.add("ToBeAdministered", administeredJson)
    val root = JsonObject().apply { add("medication", json) }
    val result = presenter.api.runSafely { presenter.api.JsonCallStepTwelve(root) }
    // Any non-success outcome is reported with code 1 and the call's message. The outcome's own
    // code is dropped.
    if (result !is ApiSuccess) {
        emit(ApiMessageError(1, result.message, null))
        return
    }

    // Only the result "medication_recorded" yields true. A null payload or any other result emits
    // ApiSuccess(false).
    val isSuccess = (result.payload as BaseEntity?)?.result == "medication_recorded"
    emit(ApiSuccess(isSuccess))
}
