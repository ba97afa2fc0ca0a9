package app.telrifen

import au.com.dortelio.ui.telrifen.NappyDetailViewModel
import app.error.ApiError

/**
 * Suspends while passing the given ApiError to send with errorChannel.
 */
suspend fun NappyDetailViewModel.sendToErrors(error: ApiError) {
    send(errorChannel, error)
}
