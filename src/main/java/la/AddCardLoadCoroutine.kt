/*
 * Passes an API error to the view model's handleError along with _descriptionState.
 */
package la

import app.error.ApiError
import au.com.dortelio.ui.board.addcard.AddCardViewModel

suspend fun AddCardViewModel.addCardLoadCoroutine(error: ApiError) =
    handleError(_descriptionState, error)
