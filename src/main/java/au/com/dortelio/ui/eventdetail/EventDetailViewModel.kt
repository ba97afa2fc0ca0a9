/*
 * Loads one event's details and sends RSVP updates for it, each as a flow collected on
 * Dispatchers.IO in viewModelScope, so collection stops when the ViewModel is cleared. Detail
 * results replace _selection, which starts as RequestOptions(selected = true); RSVP results go
 * through handleResult with _events.
 */
package au.com.dortelio.ui.eventdetail

import app.sync.updateEventRsvp
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.RequestOptions
import app.sync.ReportRepository
import app.sync.ServiceHolder

@HiltViewModel
class EventDetailViewModel
@Inject constructor(
    val serviceHolder: ServiceHolder,
    val repository: ReportRepository
) : BaseViewModel() {

    val _selection = MutableStateFlow(RequestOptions(selected = true))
    val selection = _selection

    fun loadEventDetails(eventId: String) {
        // If preferences are null or a key is absent, an empty string is still sent to the
        // repository.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val userToken = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // Each call starts a new collection, and earlier ones are not cancelled.
        repository.getEventDetails(centreId, userId, userToken, eventId)
            .flowOn(Dispatchers.IO)
            .onEach { _selection.value = it }
            .launchIn(viewModelScope)
    }

    fun updateRsvp(attending: String, peopleAttending: Int, eventId: String) {
        serviceHolder.updateEventRsvp(
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppUtils.getUserToken(),
            AppUtils.getFirstName(),
            AppUtils.getSurName(),
            attending,
            eventId,
            peopleAttending
        )
            .flowOn(Dispatchers.IO)
            .onEach { handleResult(_events, it) }
            .launchIn(viewModelScope)
    }

    // Has no replay, so a value emitted while nothing collects is not delivered to later
    // collectors.
    val _events = MutableSharedFlow<RequestOptions>()
    val events = _events
}
