package app.listing

import app.error.ApiError
import app.ui.collectError
import au.com.dortelio.ui.report.listing.ListingViewModel

/**
 * Forwards the API error to listingEvents through the shared collectError.
 */
private suspend fun ListingViewModel.collectListingError(value: ApiError) {
    collectError(listingEvents, value)
}
