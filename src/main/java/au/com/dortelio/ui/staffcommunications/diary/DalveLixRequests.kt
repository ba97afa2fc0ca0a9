package au.com.dortelio.ui.staffcommunications.diary

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.AttendanceRepository
import app.sync.diaryLoad
import app.sync.updateDalveLix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The diary requests, under the name the screen reads. */
val DalveLixViewModel.repository: AttendanceRepository get() = diaryRepository

/** The centre's diary (staff/diary): its entries and tasks. */
fun AttendanceRepository.getDiaryCount(centreId: String, userId: String, token: String): Flow<ApiError> =
    diaryLoad(token, centreId, userId)

/** The diary's results go to the state the pages take their entries from. */
suspend fun DalveLixViewModel.onDiaryCountLoaded(result: ApiError) = handleResult(mutableState, result)

/**
 * Marks the task [id] at [position] of the list as done, with [comment]; the result (and the
 * position) goes to the events.
 */
fun DalveLixViewModel.updateDalveLix(
    centreId: String,
    userId: String,
    token: String,
    fullName: String,
    position: Int,
    id: String,
    comment: String,
) {
    flow<Any?> { updateDalveLix(sharedRepository, centreId, userId, token, fullName, arrayOf(id, comment), position, this) }
        .onEach { handleResult(mutableEvents, it as ApiError) }
        .launchIn(viewModelScope)
}
