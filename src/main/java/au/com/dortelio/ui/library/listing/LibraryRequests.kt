package au.com.dortelio.ui.library.listing

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.library.LibraryFetchCoroutine
import app.library.LibraryItemsLoader
import app.library.LibraryLoadCoroutine
import app.sync.FetchFilteredListCoroutine
import app.sync.LoadLibraries
import app.sync.WelterexRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/*
 * The library list's requests: the filter's categories go to events, a page of items to state and
 * the result of a like to refresh.
 */

/** Loads the library's categories (the filter's extra entries). */
fun LibraryViewModel.fetchFilteredList() {
    flow<ApiError> {
        FetchFilteredListCoroutine(preferences, AppUtils.getUserId(), AppUtils.getUserToken(), AppUtils.getCentreId())(this)
    }.flowOn(Dispatchers.IO)
        .onEach { LibraryFetchCoroutine(this).run(it) }
        .launchIn(viewModelScope)
}

/** Loads one page of items for filter and sortBy, starting at the offset skip. */
fun LibraryViewModel.loadLibraries(filter: String, sortBy: String, skip: Int) {
    flow<ApiError> {
        LoadLibraries(
            WelterexRepository(repository), AppUtils.getCentreId(), filter, sortBy,
            AppUtils.getUserId(), AppUtils.getUserToken(), skip
        )(this)
    }.flowOn(Dispatchers.IO)
        .onEach { LibraryLoadCoroutine(this).run(it) }
        .launchIn(viewModelScope)
}

/** Likes or unlikes the item libraryId for the current user. */
fun LibraryViewModel.fetchFilteredListDetails(libraryId: String) {
    viewModelScope.launch { LibraryItemsLoader(libraryId) }
}
