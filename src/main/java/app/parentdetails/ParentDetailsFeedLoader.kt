/*
 * Forwards an API error to the parent-details view model's handleError, aimed at its mutableAlerts
 * holder.
 */
package app.parentdetails

import app.error.ApiError
import au.com.dortelio.ui.parentdetails.ParentDetailsViewModel

class ParentDetailsFeedLoader(private val owner: ParentDetailsViewModel) {
    suspend operator fun invoke(apiError: ApiError) {
        owner.handleError(owner.mutableAlerts, apiError)
    }
}
