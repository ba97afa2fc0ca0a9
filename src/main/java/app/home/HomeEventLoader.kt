/*
 * Forwards an API error to the home view model's handleError, aimed at its mutableExtraState
 * holder.
 */
package app.home

import app.error.ApiError
import au.com.dortelio.ui.home.HomeViewModel

class HomeEventLoader(private val owner: HomeViewModel) {
    suspend operator fun invoke(apiError: ApiError) {
        owner.handleError(owner.mutableExtraState, apiError)
    }
}
