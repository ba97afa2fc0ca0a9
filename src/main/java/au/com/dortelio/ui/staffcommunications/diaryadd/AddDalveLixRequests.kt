package au.com.dortelio.ui.staffcommunications.diaryadd

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.media.upload.ApiClient
import app.sync.ComponentBundle
import app.sync.DalveLixAdder
import app.sync.ReportRepository
import app.sync.loadUserList
import au.com.dortelio.domain.model.MediaModel
import dalvelix.async.loadAddDalveLix
import dalvelix.async.refreshAddDalveLix
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Loads the centre's staff (staff/getall) for the team member picker; the list goes to the state. */
fun AddDalveLixViewModel.getAllCentreTeamMembers(centreId: String, userId: String, token: String) {
    flow<ApiError> { loadUserList(ReportRepository(ApiClient(sharedRepository.service)), userId, centreId, token) }
        .onEach { refreshAddDalveLix(this, it) }
        .launchIn(viewModelScope)
}

/**
 * Adds a diary entry (staff/diary/add) with its media, uploaded under [folder], and, for a task,
 * the staff it is for; the result goes to the events.
 */
fun AddDalveLixViewModel.addToDairy(
    userId: String,
    centreId: String,
    token: String,
    staffIds: ArrayList<String>,
    title: String,
    eventType: String,
    startTime: String,
    endTime: String,
    note: String,
    media: List<MediaModel>,
    folder: String,
) {
    val bundle = ComponentBundle(ApiClient(addDiaryRepository.binding), addDiaryRepository.context, 3)
    flow<ApiError> {
        DalveLixAdder(media, bundle, folder, centreId, userId, token, staffIds, title, eventType, startTime, endTime, note).add(this)
    }.onEach { loadAddDalveLix(this, it) }
        .launchIn(viewModelScope)
}
