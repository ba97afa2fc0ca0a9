/*
 * Runs as one suspend call: it emits a loading state, builds a request body from the stored
 * session and this item, sends it through the API wrapper, then emits one follow-up state chosen
 * by the result's type.
 */
package app.syvelio

import app.remote.requestReviewLibraryItem
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import com.google.gson.JsonObject
import app.error.ApiPayloadError
import app.dortelio.helper.AppUtils
import app.navigation.ImageJsonHelper
import state.UiState

/**
 * Posts a review for a library item and publishes the loading, error and result states
 * through the view model.
 */
class SyveLioSubmitter(
    private val viewModel: LibraryDetailsViewModel,
    private val itemId: String,
    private val itemType: String
) {

    suspend fun submit() {
        // Loading is emitted before any session value is read, so observers show progress for the
        // whole call.
        viewModel.mutableScroll.emit(UiState(isLoading = true))

        val centerId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        val centerName = AppUtils.getCentreName()
        val userName = AppUtils.getFullName()

        val params = JsonObject().apply {
            addProperty("CentreId", centerId)
            addProperty("Centre", centerName)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Username", userName)
            addProperty("Id", itemId)
        }

        // The same params object is passed as both params and options, with itemType given as
        // filePath.
        val jsonObject = ImageJsonHelper.addItemFields(
            params = params,
            jsonKey = "Review",
            filePath = itemType,
            fieldName = "item",
            options = params
        )

        // An ApiPayloadError result sets the item's borrow status to false and emits its payload
        // as data; any other result emits only its message.
        when (val result = viewModel.preferences.api.runSafely { viewModel.preferences.api.requestReviewLibraryItem(jsonObject) }) {
            is ApiPayloadError -> {
                viewModel.updateBorrowStatus(itemId, false)
                viewModel.mutableScroll.emit(UiState(data = result.payload))
            }
            else -> {
                viewModel.mutableScroll.emit(UiState(message = result.message))
            }
        }
    }
}
