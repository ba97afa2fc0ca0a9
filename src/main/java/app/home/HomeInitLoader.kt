/*
 * Forwards an API error to the home view model's handleError, aimed at its mutableState holder.
 */
package app.home

import app.error.ApiError
import au.com.dortelio.ui.home.HomeViewModel

class HomeInitLoader(private val owner: HomeViewModel) {
    suspend operator fun invoke(apiError: ApiError) {
        owner.handleError(owner.mutableState, apiError)
    }
}
