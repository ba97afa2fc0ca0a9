package app.library

import au.com.dortelio.ui.library.listing.LibraryViewModel
import app.model.RequestOptions
import app.dortelio.helper.AppUtils
import app.ui.emitResponse

suspend fun LibraryViewModel.LibraryItemsLoader(searchCode: String?) {
    // Emitted before the request so the loading indicator shows while getLibraryItems runs.
    refresh.emit(RequestOptions(enabled = true))
    // searchCode is passed through unchanged; null is allowed.
    val response = repository.getLibraryItems(
        centreId = AppUtils.getCentreId(),
        userId = AppUtils.getUserId(),
        userToken = AppUtils.getUserToken(),
        centreName = AppUtils.getCentreName(),
        fullName = AppUtils.getFullName(),
        searchCode = searchCode
    )
    emitResponse(refresh, response)
}
