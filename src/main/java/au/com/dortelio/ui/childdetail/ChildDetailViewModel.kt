/*
 * Backs a child's detail page. It holds the flows the page observes and exposes the repositories
 * under the names the pages use. It also provides a static helper that formats a duration as hours
 * and minutes. addAttendance reads the centre, user, token and centre name from shared
 * preferences, then starts the attendance request in viewModelScope.
 */
package au.com.dortelio.ui.childdetail

import app.sync.addAttendance
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import app.ui.BaseViewModel
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.media.upload.MediaUploader
import app.media.upload.ApiClient
import app.sync.ReportRepository2
import app.sync.ReportRepository3
import au.com.dortelio.R
import state.ChildDetailState
import app.model.RequestOptions
import childdetail.queryLoader
import java.util.concurrent.TimeUnit

/**
 * Three parameters share the type ReportRepository2 and two share ReportRepository3, so arguments
 * of the same type must be passed in the right order.
 */
class ChildDetailViewModel(
    val preferences: MediaUploader,
    val attendanceRepository: ApiClient,
    private val addAttendanceUseCase: ReportRepository2,
    private val removeAttendanceUseCase: ReportRepository2,
    private val apiService: ReportRepository3,
    private val syncUseCase: ReportRepository2,
    private val reportService: ReportRepository3,
) : BaseViewModel() {

    /**
     * These SharedFlows are created with no replay, so a value emitted while nothing is collecting
     * is lost.
     */
    private val _attendance = MutableSharedFlow<List<BookingRoomModel>>()
    val attendance: SharedFlow<List<BookingRoomModel>> = _attendance

    /**
     * The state starts as loading until the first result replaces it.
     */
    private val _uiState = MutableStateFlow(ChildDetailState(isLoading = true))
    val uiState: StateFlow<ChildDetailState> = _uiState

    private val _loading = MutableSharedFlow<Boolean>()
    val loading: SharedFlow<Boolean> = _loading

    private val _error = MutableSharedFlow<String>()
    val error: SharedFlow<String> = _error

    private val _success = MutableSharedFlow<String?>()
    val success: SharedFlow<String?> = _success

    private val _done = MutableSharedFlow<Unit>()
    val done: SharedFlow<Unit> = _done

    /**
     * The results a child's day page observes (ChildDetailObserver): the day's details on
     * mutableUiState, the centre's UV info on mutableLoading, the rooms to add attendance in on
     * flowError, the add-attendance results on flowSuccess, a finished check on flowDone; and a
     * new profile picture's result on mutableAttendance.
     */
    val mutableUiState get() = _uiState
    val mutableLoading = MutableSharedFlow<RequestOptions>()
    val flowError = MutableSharedFlow<RequestOptions>()
    val flowSuccess = MutableSharedFlow<RequestOptions>()
    val flowDone = MutableSharedFlow<RequestOptions>()
    val mutableAttendance = MutableSharedFlow<RequestOptions>()

    /** The repositories under the names the pages use. */
    val repository get() = addAttendanceUseCase
    /**
     * This exposes syncUseCase, and the line below exposes reportService.
     */
    val dailyInfoRepository get() = syncUseCase
    val uvRepository get() = reportService

    companion object {
        /**
         * Hours are truncated, and the minutes are what remains within the last hour. Seconds are
         * dropped. For example, 5,400,000 ms gives 1 hour and 30 minutes, which formats as "01
         * <hour> 30 <min>". Anything under 60,000 ms gives an empty string.
         */
        fun formatDuration(activity: BaseActivity<*>, millis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
            val minString = activity.getString(R.string.min)
            val hourString = activity.getString(R.string.hour)

            return when {
                hours == 0L && minutes == 0L -> ""
                // Single units also use two-digit padding, so 5 minutes becomes "05 <min>".
                hours == 0L -> String.format("%02d $minString", minutes)
                minutes == 0L -> String.format("%02d $hourString", hours)
                else -> String.format("%02d $hourString %02d $minString", hours, minutes)
            }
        }
    }

    fun addAttendance(child: UserModel, list: List<BookingRoomModel>?) {
        // When prefs is null, each of these values is an empty string, and the request is still
        // sent with those empty values.
        val centerId: String = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId: String = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token: String = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val centreName: String = AppHelper.prefs?.getString("pref_centre_name", "") ?: ""
        // The list is passed on unchanged, even when it is null. Each emission goes through the
        // queryLoader handler. The collection is tied to viewModelScope, so it is cancelled when
        // the view model is cleared, and nothing is returned to the caller.
        apiService.addAttendance(
            centerId,
            centreName,
            userId,
            token,
            child.childId,
            list
        ).onEach(queryLoader()).launchIn(viewModelScope)
    }

}
