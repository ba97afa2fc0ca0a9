package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.model.RequestOptions
import app.remote.LeftMenuDataContinuation
import app.ui.click.toRoomModel
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.entity.RoomEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/*
 * The loads the roster screen starts, as screen states (RequestOptions, like state.ResultState):
 * loading (enabled) first, then the data (extra) or the error text (label).
 */

/**
 * The centre's staff for the roster (staff/getall, see fetchRecords) as a screen state: the
 * UserModel list as data.
 */
fun TimeSheetRepository.fetchRosterSync(centreId: String, userId: String, token: String): Flow<RequestOptions> = flow {
    fetchRecords(centreId, userId, token).collect { result ->
        when (result) {
            is ApiPayloadError -> emit(RequestOptions(extra = result.payload))
            is ApiMessageError -> emit(RequestOptions(label = result.message))
            else -> emit(RequestOptions(enabled = true))
        }
    }
}

/**
 * The centre's rooms with their children and staff (staff/dataforleftmenu) as a screen state: the
 * RoomModel list as data. Nothing is kept between calls, so every call (forceUpdate or not) asks
 * the server.
 */
fun ReportRepository3.getCentreData(centreId: String, userId: String, token: String, forceUpdate: Boolean): Flow<RequestOptions> = flow {
    emit(RequestOptions(enabled = true))
    val handler = api.api
    val result = handler.runSafely { LeftMenuDataContinuation(handler, centreId, userId, token)() }
    if (result is ApiPayloadError) {
        emit(RequestOptions(extra = (result.payload as List<RoomEntity>?).orEmpty().map { it.toRoomModel() }))
    } else {
        emit(RequestOptions(label = result.message))
    }
}.flowOn(Dispatchers.IO)

/** The signed-in staff member's time sheets of the week of date (staff/timesheet/personal), see getTimeSheets. */
fun TimeSheetRepository.getMyWeeklyTimeSheets(centreId: String, userId: String, token: String, date: String) =
    getTimeSheets(RosterRepository(service), centreId, userId, token, date)

/** Signs a staff member in or out on their time sheet (staff/checkinout/admin), see submitTimeSheet. */
fun TimeSheetRepository.saveTimeSheet(centreId: String, centreName: String, userId: String, token: String, timeSheet: TimeSheetModel) =
    submitTimeSheet(userId, token, centreId, centreName, timeSheet)
