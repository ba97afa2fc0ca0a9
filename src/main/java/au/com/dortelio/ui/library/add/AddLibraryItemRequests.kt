package au.com.dortelio.ui.library.add

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.isbnBookLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The add-library-item screen's requests: the book found for a scanned ISBN goes to state.
 */

/** Looks up the book of the scanned ISBN isbn (the ISBN lookup server). */
fun AddLibraryItemViewModel.lookupBarcode(isbn: String) {
    flow<ApiError> { isbnBookLookup(isbn, repository) }
        .flowOn(Dispatchers.IO)
        .onEach { handleResult(state, it) }
        .launchIn(viewModelScope)
}
