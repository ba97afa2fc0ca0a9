/*
 * Starts a borrow request from the library details view model. It emits RequestOptions(true) to
 * mutableToasts, reads the centre and user details from AppUtils, sends them with itemId through
 * apiService.updateCentreUser, then branches on the type of the result.
 */
package app.syvelio

import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import app.error.ApiPayloadError
import app.dortelio.helper.AppUtils
import app.model.RequestOptions

suspend fun LibraryDetailsViewModel.BorrowBookAction(itemId: String) {
    mutableToasts.emit(RequestOptions(true))

    val centreId = AppUtils.getCentreId()
    val userId = AppUtils.getUserId()
    val token = AppUtils.getToken()
    val centreName = AppUtils.getCentreName()
    val userName = AppUtils.getFullName()

    // The like call (library/like): centre id, user id, token, centre, user name and the item id.
    val result = apiService.updateCentreUser(
        centreId, userId, token,
        centreName, userName, itemId
    )

    // An ApiPayloadError sets the item's borrow status to false; any other result has its message
    // emitted as a toast label.
    if (result is ApiPayloadError) {
        updateBorrowStatus(itemId, false)
    } else {
        mutableToasts.emit(
            RequestOptions(label = result.message)
        )
    }
}
