/*
 * Loads submitted re-enrolments for a year from the repository, using the centre, user and token
 * stored in preferences. Each emission goes to WelteRexLoadCoroutine along with this view model.
 */
package au.com.dortelio.ui.reenrolments.list

import app.sync.getSubmittedReEnrolments
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.sync.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dortelio.helper.AppHelper.prefs
import app.error.ApiError
import app.model.RequestOptions
import app.welterex.submitted.WelteRexLoadCoroutine

class SubmittedWelteRexViewModel(private val repository: ApiRepository) : BaseViewModel() {
    /**
     * Created with default settings and no replay, so values emitted while nothing is collecting
     * are not kept for later observers.
     */
    private val _results = MutableSharedFlow<RequestOptions>()
    val results: SharedFlow<RequestOptions> = _results
    val mutableResults get() = _results

    fun loadReEnrolments(
        year: String,
        mIsProgressVisible: Boolean
    ) {
        // flowOn(Dispatchers.IO) runs the repository flow's upstream work off the main thread.
        // launchIn ties collection to viewModelScope, so it is cancelled when the view model is
        // cleared.
        repository.getSubmittedReEnrolments(
            prefs?.getString("pref_centre_id", "") ?: "",
            prefs?.getString("pref_user_id", "") ?: "",
            prefs?.getString("pref_user_tkn", "") ?: "",
            year
        )
            .flowOn(Dispatchers.IO)
            .onEach {
                WelteRexLoadCoroutine(this, it as ApiError, mIsProgressVisible)
            }
            .launchIn(viewModelScope)
    }
}
