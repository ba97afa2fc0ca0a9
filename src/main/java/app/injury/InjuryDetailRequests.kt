package app.injury

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.ProcessJsonJob
import app.sync.IncidentReportCoroutine
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.injurydetails.InjuryDetailViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Sends the parent's acknowledgement of the report: the stored signature (parentSignature) or the
 * drawn one (signature, uploaded first), the parent's name, the incident type and comment. A parent
 * resending a signed report only updates the comment. The result reaches events.
 */
fun InjuryDetailViewModel.sendIncidentReportSync(
    parentSignature: String?,
    signature: Bitmap?,
    draft: String?,
    comment: String,
    reportId: String,
    parentName: String,
    incidentType: String,
    isFromParent: Boolean
) {
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    flow<Any?> {
        IncidentReportCoroutine(
            parentSignature,
            repository,
            signature,
            "${reportId}_parent_${System.currentTimeMillis()}",
            centreId,
            userId,
            token,
            draft,
            reportId,
            parentName,
            incidentType,
            comment,
            isFromParent
        )(this)
    }.flowOn(Dispatchers.IO)
        .onEach { loadInjuryDetail(it as ApiError) }
        .launchIn(viewModelScope)
}

/**
 * Sends the staff's follow-up notes on the report; the reply word ("commented") reaches state with
 * the notes.
 */
fun InjuryDetailViewModel.addStaffComment(injuryId: String, notes: String) {
    val body = JsonObject().apply {
        add("incident", JsonObject().apply {
            addProperty("UserId", AppHelper.prefs?.getString("pref_user_id", "") ?: "")
            addProperty("Token", AppHelper.prefs?.getString("pref_user_tkn", "") ?: "")
            addProperty("CentreId", AppHelper.prefs?.getString("pref_centre_id", "") ?: "")
            addProperty("Id", injuryId)
            addProperty("FollowUpNotes", notes)
        })
    }
    flow<ApiError> {
        emit(DefaultApiError())
        val handler = repository.service.api
        when (val result = handler.runSafely { ProcessJsonJob(handler, body).execute() }) {
            is ApiPayloadError -> emit(ApiPayloadError((result.payload as BaseEntity?)?.result))
            else -> emit(ApiMessageError(result.code, result.message))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { saveInjuryDetail(notes, it) }
        .launchIn(viewModelScope)
}
