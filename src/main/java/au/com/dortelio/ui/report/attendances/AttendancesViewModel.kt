package au.com.dortelio.ui.report.attendances

import androidx.lifecycle.viewModelScope
import attendances.AttendanceRoomsCollector
import au.com.dortelio.domain.model.RoomModel
import app.ui.BaseViewModel
import app.bridge.MultiTargetHandler
import app.dortelio.helper.AppHelper
import holder.MultiTypeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.RequestOptions
import app.sync.ReportRepository3
import app.sync.RosterRepository
import app.sync.TimeSheetRepository

class AttendancesViewModel(
    val repository: MultiTargetHandler,
    private val centreRepository: RosterRepository,
    private val dispatcherHolder: ReportRepository3,
    private val settingsRepository: MultiTypeHolder,
    private val userRepository: RosterRepository,
    private val attendanceRepository: RosterRepository,
    private val analytics: TimeSheetRepository
) : BaseViewModel() {

    /**
     * The initial state is selected = true, so collectors read that value before any update.
     */
    private val _uiState: MutableStateFlow<RequestOptions> =
        MutableStateFlow(
            RequestOptions(selected = true)
        )
    val uiStateFlow = _uiState
    /**
     * These flows have no replay, so values emitted while nothing is collecting are dropped.
     */
    private val _list: MutableSharedFlow<Any> =
        MutableSharedFlow()
    val listState = _list
    private val _count: MutableSharedFlow<Any> =
        MutableSharedFlow()
    val countState = _count
    private val _total: MutableSharedFlow<Any> =
        MutableSharedFlow()
    val totalState = _total
    private val _rate: MutableSharedFlow<Any> =
        MutableSharedFlow()
    val rateState = _rate
    private val _summary: MutableSharedFlow<Any> =
        MutableSharedFlow()
    val summaryState = _summary

    fun observeRooms(
        rows: ArrayList<Any>?, room: RoomModel, date: String
    ) {
        // Missing preferences yield empty strings; the request is still made with them.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Collection runs in viewModelScope and stops when the view model is cleared.
        attendanceRepository.getAttendanceLessRooms(
            centreId, userId, token,
            rows, room, date
        ).flowOn(Dispatchers.IO)
            .onEach(AttendanceRoomsCollector(this, null))
            .launchIn(viewModelScope)
    }
}
