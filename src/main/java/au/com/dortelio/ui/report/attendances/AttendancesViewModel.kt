package au.com.dortelio.ui.report.attendances

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.RoomModel
import app.ui.BaseViewModel
import app.bridge.MultiTargetHandler
import app.dortelio.helper.AppHelper
import app.holder.MultiTypeHolder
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
import android.app.AlertDialog
import android.widget.TextView
import app.attendances.loadAttendancesCoroutine
import app.attendances.observeListFlow
import app.attendances.observeRateFlow
import app.attendances.observeStateFlow
import app.attendances.observeTotalFlow
import app.attendances.signChildInOutData
import app.attendances.signChildrenInOutData
import app.error.ApiError
import app.error.ApiPayloadError
import app.sync.AttendanceRepository
import app.sync.AttendanceUpdater
import app.sync.CommentRepository
import app.sync.LoadChildTags
import app.sync.RecordAttendanceAction
import app.sync.revertAttendance
import app.sync.submitAttendance
import app.media.upload.ApiClient
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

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

    // The flows under the names the attendance helpers (observers and sign-in calls) use.
    val state get() = _uiState
    val listFlow get() = _list
    val countFlow get() = _count
    val totalFlow get() = _total
    val rateFlow get() = _rate
    val summaryFlow get() = _summary

    /** The centre's child tags, for the tag filter menu. */
    val childTagResultLiveData = MutableSharedFlow<List<ChildTagModel>>()

    private val centreId get() = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    private val userId get() = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    private val token get() = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

    /**
     * The day's attendances of a room ("-" for every room) with the child tag filter ("-" for
     * none), on summaryFlow.
     */
    fun fetchAttendanceList(roomId: String, date: String, tag: String, isLoading: Boolean) {
        attendanceRepository.observeRoster(centreId, userId, token, isLoading, date, roomId, tag, false)
            .onEach { loadAttendancesCoroutine(it as ApiError) }
            .launchIn(viewModelScope)
    }

    /** Loads the centre's child tags. */
    fun loadChildTags() {
        flow { LoadChildTags(CommentRepository(ApiClient(repository)), centreId, userId, token)(this) }
            .flowOn(Dispatchers.IO)
            .onEach { if (it is ApiPayloadError) childTagResultLiveData.emit((it.payload as List<ChildTagModel>?).orEmpty()) }
            .launchIn(viewModelScope)
    }

    /** Signs the checked children in (isIn) or out together; the result on countFlow. */
    fun onActionHeaderOnClick(children: ArrayList<ReportModel>, isIn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            signChildrenInOutData(userId, token, userId, children, RoomModel().copy(roomId = children.firstOrNull()?.roomId.orEmpty()), isIn)
        }
    }

    /**
     * Signs one child in or out (the confirm dialog's choice by the child's status) with the
     * comment typed in the dialog; the dialog closes. The result on countFlow.
     */
    fun onActionSignInOnClick(child: ReportModel, comment: Any?, alert: AlertDialog) {
        alert.dismiss()
        viewModelScope.launch(Dispatchers.IO) {
            signChildInOutData(
                userId, token, userId, child.status == 1, child.childId, child.roomId,
                (comment as TextView?)?.text?.toString().orEmpty()
            )
        }
    }

    /**
     * Marks the child as not attending today with the comment typed in the dialog; the dialog
     * closes. The message on rateFlow.
     */
    fun onActionLetChildOnClick(child: ReportModel, comment: Any?, alert: AlertDialog) {
        alert.dismiss()
        flow<Any?> {
            submitAttendance(
                settingsRepository, "", true, userId, token, "", child.childId, child.roomId,
                child.sessionOfCare, child.feesMatrixId, child.attendanceDate,
                (comment as TextView?)?.text?.toString().orEmpty(), null
            )
        }.flowOn(Dispatchers.IO)
            .onEach { observeRateFlow(it as ApiError) }
            .launchIn(viewModelScope)
    }

    /** Moves the children to the room roomId today; the result on totalFlow. */
    fun changeChildRoom(children: ArrayList<UserModel>, roomId: String) {
        observeRooms(
            children as ArrayList<Any>, RoomModel().copy(id = roomId),
            android.text.format.DateFormat.format("yyyy-MM-dd", java.util.Date()).toString()
        )
    }

    /** Reverts the changes made to the attendance on date; the message on rateFlow. */
    fun revertTimeSheet(attendanceId: String, date: String) {
        viewModelScope.launch {
            userRepository.revertAttendance(token, centreId, attendanceId, date, userId)
                .flowOn(Dispatchers.IO)
                .collect { observeRateFlow(it) }
        }
    }

    /** Adds a new attendance entry for the child; the result on state. */
    fun staffUpdate(childId: String) {
        val centre = AppHelper.prefs?.getString("pref_centre_name", "") ?: ""
        flow { RecordAttendanceAction(AttendanceRepository(repository), centreId, userId, token, centre, childId).invoke(this) }
            .flowOn(Dispatchers.IO)
            .onEach { observeStateFlow(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Signs the children in (isPublicMode, the dialog's in/out flag) or out of newRoom; the result on
     * countFlow.
     */
    fun signChildrenInOut(
        userId: String, token: String, staffName: String, list: ArrayList<ReportModel>,
        newRoom: RoomModel, isPublicMode: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            signChildrenInOutData(userId, token, userId, list, newRoom, isPublicMode)
        }
    }

    /**
     * Signs one child out (signIn: the child is signed in now) or in, with the reason as the
     * comment; the result on countFlow.
     */
    fun signChildInOut(
        userId: String, token: String, staffName: String, signIn: Boolean, roomId: String,
        childId: String, reason: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            signChildInOutData(userId, token, userId, signIn, childId, roomId, reason)
        }
    }

    /** Marks the child as not attending on date with the reason; the message on rateFlow. */
    fun updateAttendance(
        date: String, childId: String, reason: String, roomId: String, sessionOfCare: String,
        userId: String, token: String, staffName: String, feesMatrixId: String
    ) {
        flow<Any?> {
            submitAttendance(
                settingsRepository, "", true, userId, token, "", childId, roomId, sessionOfCare,
                feesMatrixId, date, reason, null
            )
        }.flowOn(Dispatchers.IO)
            .onEach { observeRateFlow(it as ApiError) }
            .launchIn(viewModelScope)
    }

    fun observeRooms(
        rows: ArrayList<Any>?, room: RoomModel, date: String
    ) {
        // Missing preferences yield empty strings; the request is still made with them.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Collection runs in viewModelScope and stops when the view model is cleared.
        flow {
            AttendanceUpdater(
                attendanceRepository, centreId, userId, token,
                (rows ?: arrayListOf()) as ArrayList<UserModel>, room, date
            ).run(this)
        }.flowOn(Dispatchers.IO)
            .onEach { observeTotalFlow(it) }
            .launchIn(viewModelScope)
    }
}
