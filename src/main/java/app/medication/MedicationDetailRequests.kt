/*
 * Turns the medication screen's server calls into flows. One flow loads a child's records. The
 * other uploads signatures and then saves either a parent acknowledgement or one staff
 * administration on a record. Both flows run their block on Dispatchers.IO through flowOn, so
 * uploads and requests stay off the collector's thread. Both are cold: nothing is sent until
 * collection, and each new collection repeats the whole sequence. On every path the save flow
 * emits a single MedicationDetailEvent and stops.
 */
package app.medication

import android.graphics.Bitmap
import app.di.StringResources
import app.error.ApiPayloadError
import app.model.RequestOptions
import app.remote.LoadByIdJob
import app.remote.quadStringSaveCall
import app.sync.AttendanceSubmitter
import app.sync.ReportRepository3
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.MedicationEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The medication records of one child as the screen state: loading, then the MedicationModel
 * list as its data (extra), or the error text (label).
 */
fun ReportRepository3.loadMedicationDetails(
    centreId: String,
    userId: String,
    token: String,
    childId: String
): Flow<RequestOptions> = flow {
    // The loading state goes out before the request, so the screen can show progress at once; the
    // single result state emitted below replaces it.
    emit(RequestOptions(enabled = true))
    val handler = api.api
    // The call runs inside handler.runSafely. An ApiPayloadError result carries the records in its
    // payload, and any other result only gives its message as the label. A null payload maps to an
    // empty list, and an element that is not a MedicationEntity makes the cast throw.
    when (val result = handler.runSafely { quadStringSaveCall(handler, centreId, userId, token, childId) }) {
        is ApiPayloadError -> emit(
            RequestOptions(
                extra = (result.payload as List<*>?).orEmpty().map { EntityMapper.toMedicationModel(it as MedicationEntity) }
            )
        )

        else -> emit(RequestOptions(label = result.message))
    }
}.flowOn(Dispatchers.IO)

/**
 * Saves on the record medicationId either the parent's signature (isParent) or one administration
 * by staff with the staff and witness signatures. The signatures are uploaded first; a failed
 * upload or request gives an Error, a recorded one a Success whose message names what was saved.
 */
fun AttendanceSubmitter.saveAdministration(
    centreAliasPath: String,
    userId: String,
    token: String,
    fullName: String,
    medicationId: String,
    admin: AdministeredModel,
    isParent: Boolean,
    isAdminCheck: Boolean,
    signImgNurse: Bitmap?,
    signImgWitness: Bitmap?,
    signParentImg: Bitmap?,
    userType: String
): Flow<MedicationDetailEvent> = flow {
    // context is only used to look up the texts of the emitted events.
    val context = preferences.context
    // Base of the uploaded file names, so two saves of one record get different names. For
    // example, alias north, id m7 and time 42 give north_m7_42, and the staff signature is then
    // uploaded as north_m7_42_staff.
    val name = "${centreAliasPath}_${medicationId}_${System.currentTimeMillis()}"
    val json = JsonObject()
    json.addProperty("Id", medicationId)
    json.addProperty("UserId", userId)
    json.addProperty("Token", token)
    // Parent path: signParentImg must be non-null, or the !! throws. An empty string back from
    // uploadBitmap counts as a failed upload and ends the flow before any request is sent.
    if (isParent) {
        val parentSignature = preferences.uploadBitmap(signParentImg!!, "${name}_parent")
        if (parentSignature.isEmpty()) {
            emit(MedicationDetailEvent.Error(context.getString(StringResources.upload_fails)))
            return@flow
        }
        json.addProperty("ParentSignature", parentSignature)
        json.addProperty("AcknowledgedBy", fullName)
    } else {
        // Staff path: both bitmaps must be non-null. Both uploads run before either result is
        // checked, so a failed staff upload still uploads the witness image.
        val staffSignature = preferences.uploadBitmap(signImgNurse!!, "${name}_staff")
        val witnessSignature = preferences.uploadBitmap(signImgWitness!!, "${name}_witness")
        if (staffSignature.isEmpty() || witnessSignature.isEmpty()) {
            emit(MedicationDetailEvent.Error(context.getString(StringResources.upload_fails)))
            return@flow
        }
        // The administration goes as a one-element array. The staff name is the signed-in
        // fullName, while the witness name comes from admin.
        json.add("MedicationAdministered", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("dateTime", admin.dateTime)
                addProperty("dosage", admin.dosage)
                addProperty("method", admin.method)
                addProperty("staffName", fullName)
                addProperty("staffSignature", staffSignature)
                addProperty("witness", admin.witness)
                addProperty("witnessSignature", witnessSignature)
            })
        })
    }
    // AdminCheck is only added when userType equals "staff" exactly; any other value, including
    // another letter case, leaves the field out.
    if (userType == "staff") {
        json.addProperty("AdminCheck", isAdminCheck)
    }
    val body = JsonObject().apply { add("medication", json) }
    val handler = api.api
    val result = handler.runSafely { LoadByIdJob(handler, body, medicationId).execute() }
    // Success needs both an ApiPayloadError result and a payload whose result is
    // medication_recorded. A null payload or any other result text falls to the Error branch.
    if (result is ApiPayloadError && (result.payload as BaseEntity?)?.result == "medication_recorded") {
        emit(
            MedicationDetailEvent.Success(
                context.getString(
                    if (isParent) StringResources.successfully_submitted else StringResources.medication_administered
                )
            )
        )
    } else {
        // The result's own message is shown when it has one; otherwise the generic try-again text
        // is used.
        emit(MedicationDetailEvent.Error(result.message ?: context.getString(StringResources.error_try_again)))
    }
}.flowOn(Dispatchers.IO)
