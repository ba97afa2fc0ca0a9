/*
 * Reads the centre, user and token from shared preferences and runs SettingsFetch for one document
 * type on the IO dispatcher, passing every result to handleResult on mutableEvents.
 */
package au.com.dortelio.ui.documents.list

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.sync.SettingsFetch
import flows.BlockFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the documents of [documentType] (0 useful, 1 my documents, 2 staff documents) into events:
 * loading, then the SettingModel list.
 */
fun DocumentViewModel.fetchDocuments(documentType: Int) {
    // A null preferences store or a missing key gives an empty string, which is still sent.
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    BlockFlow(SettingsFetch(documentType, repository, centreId, userId, token, null))
        .flowOn(Dispatchers.IO)
        .onEach { handleResult(mutableEvents, it as ApiError) }
        .launchIn(viewModelScope)
}
