package app.telrifen

import au.com.dortelio.ui.telrifen.NappyDetailViewModel
import app.error.ApiError

/**
 * Suspends while passing the given ApiError to send with formState.
 */
suspend fun NappyDetailViewModel.sendToForm(error: ApiError) {
    send(formState, error)
}
