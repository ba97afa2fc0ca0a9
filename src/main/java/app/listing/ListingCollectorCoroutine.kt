package app.listing

import app.error.ApiError
import app.ui.collectError
import au.com.dortelio.ui.report.listing.ListingViewModel

/**
 * Forwards the API error to listingEventsFlow (which ReportListingActivity observes) through the
 * shared collectError.
 */
private suspend fun ListingViewModel.collectListingError(value: ApiError) {
    collectError(listingEventsFlow, value)
}

/**
 * Collects ReportListingActivity's session load into the view model (collectListingError).
 */
class ListingCollectorCoroutine(private val viewModel: ListingViewModel, continuation: Any?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.collectListingError(value as ApiError)
    }
}
