/*
 * Extensions that load, update and delete bottle reports for LanreZaViewModel. The ids and token
 * come from prefs through getters that read them again on every request. Each call launches in
 * viewModelScope and sends its results through handleResult into effects, uiEvents or events.
 */
package app.lanreza

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.JsonRecordSyncer
import app.report.daily.getDailyInfo
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * These are getters, not stored values, so a sign-in change is seen on the next call; a missing
 * store or key gives "".
 */
private val centreId get() = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
private val userId get() = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
private val token get() = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

/** Loads the centre's rooms ("All" first) into effects. */
fun LanreZaViewModel.bottles() {
    // Each item is cast to ApiError before it reaches effects.
    repository.syncReports(centreId, userId, token, true)
        .onEach { handleResult(effects, it as ApiError) }
        .launchIn(viewModelScope)
}

/** Loads the bottle reports of the room ("all" for every room) into uiEvents. */
fun LanreZaViewModel.loadBottles(roomId: String) {
    firstArg.getDailyInfo(centreId, userId, token, roomId, false)
        .onEach { handleResult(uiEvents, it) }
        .launchIn(viewModelScope)
}

/** Records the flagged reports' bottles at time; the outcome reaches events. */
fun LanreZaViewModel.updateBottles(time: String, reports: List<ReportModel>) {
    // ArrayList copies reports, so later changes to the caller's list do not reach the request.
    secondArg.observeShiftAssignments(userId, time, ArrayList(reports))
        .onEach { handleResult(events, it) }
        .launchIn(viewModelScope)
}

/** Deletes the report's bottle record; the outcome reaches events. */
fun LanreZaViewModel.deleteBottle(report: ReportModel) {
    val body = JsonObject().apply {
        add("bottle", JsonObject().apply {
            // An empty bottleId falls back to the report id: bottleId "" with reportId "r1" sends
            // "r1".
            addProperty("Id", report.bottleId.ifEmpty { report.reportId })
            addProperty("Token", token)
            addProperty("StaffId", userId)
            addProperty("CentreId", centreId)
        })
    }
    // A loading value goes out first, then the reply, with all of it produced on IO.
    flow<ApiError> {
        emit(DefaultApiError())
        val handler = bottleRef.api
        // Only a payload whose result is "deleted" gives true; any other outcome becomes
        // ApiMessageError with code 1.
        when (val result = handler.runSafely { JsonRecordSyncer(handler, body).sync() }) {
            is ApiPayloadError -> emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "deleted"))
            else -> emit(ApiMessageError(1, result.message, null))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(events, it) }
        .launchIn(viewModelScope)
}
