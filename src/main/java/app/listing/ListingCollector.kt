/*
 * Passes each ApiError, together with the view model's listingStatus, to the handleError
 * extension.
 */
package app.listing

import app.error.ApiError
import app.ui.handleError
import au.com.dortelio.ui.report.listing.ListingViewModel

class ListingCollector(private val viewModel: ListingViewModel) {
    suspend operator fun invoke(value: ApiError) {
        viewModel.handleError(viewModel.listingStatus, value)
    }
}
