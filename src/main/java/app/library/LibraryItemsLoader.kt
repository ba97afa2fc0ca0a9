package app.library

import au.com.dortelio.ui.library.listing.LibraryViewModel
import app.model.RequestOptions
import app.dortelio.helper.AppUtils
import app.ui.emitResponse

suspend fun LibraryViewModel.LibraryItemsLoader(searchCode: String?) {
    // Emitted before the request so the loading indicator shows while the like runs.
    refresh.emit(RequestOptions(enabled = true))
    // searchCode (the item's id) is passed through unchanged; null is allowed. The like call
    // (library/like) takes centre id, user id, token, centre, user name and the id in this order.
    val response = repository.updateCentreUser(
        AppUtils.getCentreId(),
        AppUtils.getUserId(),
        AppUtils.getUserToken(),
        AppUtils.getCentreName(),
        AppUtils.getFullName(),
        searchCode
    )
    emitResponse(refresh, response)
}
