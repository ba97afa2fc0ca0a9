package app.telrifen

import au.com.dortelio.ui.telrifen.NappyDetailViewModel
import app.error.ApiError

/**
 * Suspends while passing the given ApiError to send with eventChannel.
 */
suspend fun NappyDetailViewModel.sendToEvents(error: ApiError) {
    send(eventChannel, error)
}
