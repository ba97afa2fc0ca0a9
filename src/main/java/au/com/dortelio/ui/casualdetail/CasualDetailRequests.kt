package au.com.dortelio.ui.casualdetail

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.BookingRequestJob
import app.sync.lookupItem
import app.ui.items.CasualDetailCollector
import app.ui.items.CasualDetailLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The casual detail screen's requests: the parent's casual and waitlisted days go to casualState,
 * the reply to marking a day absent (cancelling it) to eventState.
 */

/** Loads the parent's booked and waitlisted casual days. */
fun CasualDetailViewModel.lookupCasualDetail(centreId: String, userId: String, token: String) {
    flow<Any?> { lookupItem(casualRepository, centreId, userId, token) }
        .flowOn(Dispatchers.IO)
        .onEach { CasualDetailLoader(this).invoke(it as ApiError) }
        .launchIn(viewModelScope)
}

/** Marks childId absent on attendanceDate in roomId: the casual day is cancelled. */
fun CasualDetailViewModel.callAbsentApi(
    childId: String,
    roomId: String,
    centreId: String,
    userId: String,
    userToken: String,
    attendanceDate: String
) {
    flow<ApiError> {
        BookingRequestJob(authRepository, centreId, userId, userToken, childId, roomId, attendanceDate)(this)
    }.flowOn(Dispatchers.IO)
        .onEach { CasualDetailCollector(this).invoke(it) }
        .launchIn(viewModelScope)
}
