/*
 * Passes an API error to emitState together with the view model's _formState.
 */
package app.addboard

import app.error.ApiError
import au.com.dortelio.ui.board.addboard.AddBoardViewModel

internal suspend fun AddBoardViewModel.handleAddBoardError(error: ApiError) {
    emitState(_formState, error)
}
