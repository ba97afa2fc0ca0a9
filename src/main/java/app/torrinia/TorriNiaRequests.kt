/*
 * Starts loading the centre's staff. The centre id, user id and token read from preferences go to
 * fetchRecords, and each emitted value goes to a TorriNiaLoadContinuation collected in
 * viewModelScope.
 */
package app.torrinia

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.torrinia.TorriNiaViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Loads the centre's staff into uiState, the ones in selected marked as checked. */
fun TorriNiaViewModel.loadData(selected: ArrayList<UserModel>) {
    val loaded = TorriNiaLoadContinuation(this, selected)
    // Absent preferences become empty strings.
    repository.fetchRecords(
        AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
        AppHelper.prefs?.getString("pref_user_id", "") ?: "",
        AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    ).onEach { loaded(it) }
        .launchIn(viewModelScope)
}
