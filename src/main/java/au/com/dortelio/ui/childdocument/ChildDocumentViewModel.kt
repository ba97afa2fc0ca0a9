/*
 * Loads one child's documents. loadDocuments reads the centre id, user id and token from shared
 * preferences, with "" when missing, and asks the repository for that child's documents. It runs
 * the flow on the IO dispatcher and publishes each emission as a new RequestOptions through state.
 */
package au.com.dortelio.ui.childdocument

import app.sync.getChildDocuments
import androidx.lifecycle.viewModelScope

import app.ui.BaseViewModel

import app.dortelio.helper.AppHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import app.sync.ReportRepository2

import app.model.RequestOptions

class ChildDocumentViewModel(val repository: ReportRepository2): BaseViewModel() {

    val mutableState = MutableStateFlow(RequestOptions(selected = true))
    val state = mutableState

    /**
     * Each call launches another collection in viewModelScope without cancelling earlier ones.
     * Collection stops when the view model is cleared.
     */
    fun loadDocuments(childId: String) {
        repository.getChildDocuments(
            AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            AppHelper.prefs?.getString(
                "pref_user_tkn",
                ""
            ) ?: "",
            childId).flowOn(Dispatchers.IO).onEach {
            // The whole state is replaced, so later values no longer carry selected = true.
            mutableState.value = RequestOptions(extra = it)
        }.launchIn(viewModelScope)
    }
}
