package app.staffnews

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.rssFeedLoader
import au.com.dortelio.ui.staffnews.StaffNewsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Loads the educator news feed (RSS) into uiState (a list of StaffNewsModel). */
fun StaffNewsViewModel.loadStaffNews() {
    repository.rssFeedLoader()
        .flowOn(Dispatchers.IO)
        .onEach { handleResult(mutableUiState, it as ApiError) }
        .launchIn(viewModelScope)
}
