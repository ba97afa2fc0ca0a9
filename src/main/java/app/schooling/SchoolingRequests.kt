/*
 * Starts the schooling feed load in viewModelScope, so it is cancelled when the view model is
 * cleared; each ApiError the flow gives goes to a SchoolingLoader bound to this view model.
 */
package app.schooling

import androidx.lifecycle.viewModelScope
import app.accounts.adapter.SchoolingLoader
import app.error.ApiError
import app.sync.FragmentComponent
import app.sync.youtubeFeedLoader
import au.com.dortelio.ui.schoolingonline.SchoolingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Loads the schooling-online video feed into schoolingState (SchoolingLoader). */
fun SchoolingViewModel.loadFeeds() {
    val loader = SchoolingLoader(this)
    // flowOn moves only the loading upstream onto Dispatchers.Default; onEach still runs in
    // viewModelScope's context.
    flow<ApiError> { youtubeFeedLoader(FragmentComponent(repository.api)) }
        .flowOn(Dispatchers.Default)
        .onEach { loader(it) }
        .launchIn(viewModelScope)
}
