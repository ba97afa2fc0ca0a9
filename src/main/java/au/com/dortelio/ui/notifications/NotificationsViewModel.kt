/*
 * Loads, marks read and deletes the signed-in user's notifications. Each call reads the centre id,
 * user id and token from the shared preferences, using a blank string when the preferences or a
 * key are missing. The work then goes to a repository flow or to a job started in viewModelScope.
 * Results go to the screen through three shared flows; the collector and the jobs are given this
 * view model, so they can reach those flows.
 */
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
import app.error.ApiResult
import app.model.RequestOptions
import fragment.DeleteNotificationJob
import fragment.MarkNotificationReadJob
import fragment.NotificationResultCollector
import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val repository: ApiClient,
    private val service: ReportRepository
) : BaseViewModel() {

    /**
     * The public name points at the same MutableSharedFlow, not a read-only view. With no replay,
     * anything emitted while nobody collects is dropped.
     */
    val _listChannel = MutableSharedFlow<RequestOptions>()
    val listChannel = _listChannel

    /** Rows marked read (MarkNotificationReadJob). */
    val _listEvents = MutableSharedFlow<RequestOptions>()
    val listEvents = _listEvents

    /** Rows deleted (DeleteNotificationJob). */
    val _errorChannel = MutableSharedFlow<RequestOptions>()
    val errorChannel = _errorChannel

    /**
     * flowOn moves only the repository's upstream work to IO, while onEach runs on
     * viewModelScope's dispatcher. Each call starts a new collection and leaves earlier ones
     * running, so overlapping loads can all deliver. Every emitted value is cast to ApiResult
     * before the collector runs.
     */
    fun loadNotifications(filter: String, page: Int, refresh: Boolean) {
        service.getNotifications(
            AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
            filter,
            page,
            refresh
        ).flowOn(Dispatchers.IO)
            .onEach { NotificationResultCollector(this).run(it as ApiResult) }
            .launchIn(viewModelScope)
    }

    /**
     * The credentials are read before the launch, so the job uses the values current at call time.
     * The row position goes through unchanged so the job can refer back to the row.
     */
    fun markAsRead(position: Int, id: String) {
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
        val token = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
        viewModelScope.launch {
            MarkNotificationReadJob(this@NotificationsViewModel, centreId, userId, token, id, position).run()
        }
    }

    /** Marks every notification read: the id "-" (all, as the list's filter says it), position -1. */
    fun markAllAsRead() = markAsRead(-1, "-")

    /**
     * Same order as markAsRead: credentials are read first, then the job runs in viewModelScope
     * with the id and row position.
     */
    fun delete(position: Int, id: String) {
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
        val token = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
        viewModelScope.launch {
            DeleteNotificationJob(this@NotificationsViewModel, centreId, userId, token, id, position).run()
        }
    }
}
