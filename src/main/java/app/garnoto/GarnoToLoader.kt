package app.garnoto

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.garnoto.goals.GarnoToViewModel

class GarnoToLoader(private val model: GarnoToViewModel) {
    /**
     * Hands the error to the shared handler for goalState, with no payload.
     */
    suspend fun load(error: ApiError?) {
        BaseViewModel.handleError(model, model.goalState, error, null)
    }
}
