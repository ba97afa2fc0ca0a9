/*
 * Fetches the centre's rooms for the report screens. The centre id, user id and token come from
 * stored preferences, RoomsFetcher runs on the IO dispatcher, and each value it emits is cast to
 * ApiError and handed to handleResult for reportsState, collected in viewModelScope.
 */
package au.com.dortelio.ui.report.reports

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.sync.RoomRepositoryImpl
import app.sync.RoomsFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the centre's rooms, "All" first, into reportsState (the report fragments' room spinner).
 */
fun ReportsViewModel.getReports() {
    // Each value falls back to an empty string when the preferences store is null.
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    flow<Any> {
        RoomsFetcher(RoomRepositoryImpl(reportsRepository.api), token, centreId, userId, true).fetch(this)
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(reportsState, it as ApiError) }
        .launchIn(viewModelScope)
}
