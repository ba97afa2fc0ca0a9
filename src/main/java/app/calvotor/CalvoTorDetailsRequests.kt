package app.calvotor

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.sync.LoadSleepReports
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Loads the sleep checks of a room ("all" for every room) into results.
 */
fun CalvoTorDetailsViewModel.onLoadCalvoTorDetail(roomId: String) {
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    flow<ApiError> { LoadSleepReports(preferences, centreId, userId, token, roomId).load(this) }
        .flowOn(Dispatchers.IO)
        .onEach { observeFlow(it) }
        .launchIn(viewModelScope)
}

/**
 * Deletes the tapped sleep check record (SleepRecordAdapter's click put the child's id in note and
 * the day in extraNote), then reloads the checks of every room.
 */
fun CalvoTorDetailsViewModel.deleteCalvoTor(item: Any?) {
    val record = item as SleepReportRecordModel
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    viewModelScope.launch(Dispatchers.IO) {
        submitCalvoTor(userId, token, record.recordId, record.note, record.extraNote)
        onLoadCalvoTorDetail("all")
    }
}
