package au.com.dortelio.ui.contact

import androidx.lifecycle.viewModelScope
import app.contact.listeners.ContactLoadJob
import app.error.ApiError
import app.sync.ReportRepository
import app.sync.loadInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The contact screen's request: the centre's details go to contactState.
 */

/** Loads the details of the centre centreId (centres/get). */
fun ContactViewModel.fetchContactInfo(centreId: String) {
    flow<ApiError> { loadInfoModel(ReportRepository(repository.api), centreId) }
        .flowOn(Dispatchers.IO)
        .onEach { ContactLoadJob(it) }
        .launchIn(viewModelScope)
}
