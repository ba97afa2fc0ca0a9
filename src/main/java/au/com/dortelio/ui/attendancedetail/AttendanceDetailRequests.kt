package au.com.dortelio.ui.attendancedetail

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.inject.LoadAttendanceDetailCoroutine
import app.inject.ObserveAttendanceDetailCoroutine
import app.sync.fetchReportList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The weekly attendance report's requests; each result goes to the stream the screen observes.
 */

/** The centre's rooms ("All" first) for the report's room spinner, on events. */
fun AttendanceDetailViewModel.loadAttendanceDetailCoroutine() {
    attendanceFilter.syncReports(AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), true)
        .onEach { LoadAttendanceDetailCoroutine(this)(it as ApiError) }
        .launchIn(viewModelScope)
}

/** The attendance of the week starting at date in the room, one ReportModel per child, on uiState. */
fun AttendanceDetailViewModel.loadAttendanceListCoroutine(date: String, roomId: String) {
    flow<Any?> {
        fetchReportList(attendanceRepository, AppUtils.getCentreId(), AppUtils.getUserToken(), AppUtils.getUserId(), date, roomId, this)
    }.flowOn(Dispatchers.IO)
        .onEach { ObserveAttendanceDetailCoroutine(this)(it as ApiError) }
        .launchIn(viewModelScope)
}
