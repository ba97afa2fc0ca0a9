/*
 * Backs the non-attending screen with two calls, each starting a flow collected in viewModelScope.
 * The date-only submit fetches that day's non-attending children, and the seven-argument submit
 * sends the absence record. Each result is passed with this view model to collectQuasaDexData or
 * collectQuasaDexStatus.
 */
package au.com.dortelio.ui.quasadex

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils as SessionHelper
import app.holder.MultiTypeHolder as PlacementService
import app.model.RequestOptions
import quasadex.collectQuasaDexData
import quasadex.collectQuasaDexStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sync.CasualDetailUseCase
import app.ui.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class QuasaDexViewModel @Inject constructor(
    private val repository: CasualDetailUseCase,
    private val service: PlacementService,
) : BaseViewModel() {

    /**
     * The private backing flow is still exposed as mutable, because the public name refers to the
     * same object.
     */
    private val _submitEvents = MutableSharedFlow<RequestOptions>()
    val submitEvents = _submitEvents

    private val _errorEvents = MutableSharedFlow<RequestOptions>()
    val errorEvents = _errorEvents

    /** The streams under the names the result collectors use. */
    val submitChannel get() = _submitEvents
    val errorChannel get() = _errorEvents

    /**
     * Credentials come from the shared preferences, with blank fallbacks. There is no flowOn, so
     * the repository's upstream runs on viewModelScope's dispatcher unless it switches itself.
     * Each call adds another collection.
     */
    fun submit(date: String) {
        repository.getNonAttendingChildren(
            AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
            date
        ).onEach { collectQuasaDexData(this, it) }
            .launchIn(viewModelScope)
    }

    fun submit(
        childIds: String,
        roomId: String,
        sessionsOfCare: String?,
        feesMatrix: String?,
        dates: String,
        signature: Bitmap,
        reason: String,
    ) {
        // Unlike the date lookup, credentials and user name come from SessionHelper. The session
        // and fee values may be null when several dates were chosen.
        service.submitQuasaDex(
            false,
            SessionHelper.getCentreId(),
            SessionHelper.getUserId(),
            SessionHelper.getUserToken(),
            childIds,
            roomId,
            sessionsOfCare,
            feesMatrix,
            dates,
            signature,
            SessionHelper.getUserName(),
            reason
        ).onEach { collectQuasaDexStatus(this, it) }
            .launchIn(viewModelScope)
    }
}
