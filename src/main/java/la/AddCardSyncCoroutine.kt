/*
 * Passes an API error to the view model's handleError along with _dateState.
 */
package la

import app.error.ApiError
import au.com.dortelio.ui.board.addcard.AddCardViewModel

suspend fun AddCardViewModel.addCardSyncCoroutine(error: ApiError) =
    handleError(_dateState, error)
