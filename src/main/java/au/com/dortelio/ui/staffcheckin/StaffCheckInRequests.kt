package au.com.dortelio.ui.staffcheckin

import app.error.ApiError
import app.media.upload.ApiClient
import app.sms.viewholders.roomSyncCoroutine
import app.sync.RoomRepositoryImpl
import app.sync.RoomsFetcher
import app.sync.RosterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The centre's rooms a staff member can check into: DefaultApiError, then the rooms or the error. */
fun RosterRepository.getStaffCheckInRooms(centreId: String, userId: String, token: String): Flow<ApiError> =
    flow<Any> { RoomsFetcher(RoomRepositoryImpl(ApiClient(api)), token, centreId, userId, false).fetch(this) }
        .map { it as ApiError }

/** The room list results go to the state flow (RoomListObserver mode 0). */
suspend fun StaffCheckInViewModel.onStaffRoomsLoaded(result: ApiError) = roomSyncCoroutine(this, result)
