package au.com.dortelio.ui.notifications

import androidx.lifecycle.viewModelScope
import app.media.upload.ApiClient
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.sync.ReportRepository
import app.ui.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val repository: ApiClient,
    private val service: ReportRepository
) : BaseViewModel() {

    /**
     * There is no replay, so a page emitted before the screen starts collecting is lost.
     */
    val _listEvents = MutableSharedFlow<NotificationsObserver.Event?>()
    val listEvents = _listEvents

    private val _loadingEvents = MutableSharedFlow<NotificationsObserver.Event?>()
    val loadingEvents = _loadingEvents

    private val _errorEvents = MutableSharedFlow<NotificationsObserver.Event?>()
    val errorEvents = _errorEvents

    fun loadNotifications(filter: String, page: Int, refresh: Boolean) {
        // Missing preferences are sent as empty strings rather than stopping the request.
        service.getNotifications(
            AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
            filter,
            page,
            refresh
        ).flowOn(Dispatchers.IO)
            .onEach { _listEvents.emit(it) }
            .launchIn(viewModelScope)
    }

    fun markAsRead(position: Int, id: String) {
        // Credentials are read before launching, so the request uses the values current at call
        // time.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
        val token = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
        viewModelScope.launch {
            repository.markNotificationRead(centreId, userId, token, id)
                .collect {
                    // Every value the call produces emits MaskAsReadSucceed carrying the row
                    // position, so the list can update that row.
                    _listEvents.emit(NotificationsObserver.Event.MaskAsReadSucceed(position))
                }
        }
    }
}
