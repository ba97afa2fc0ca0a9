package app.telrifen

import au.com.dortelio.ui.telrifen.NappyDetailViewModel
import app.error.ApiError

/**
 * Suspends while the error is sent to loadChannel.
 */
suspend fun NappyDetailViewModel.sendToLoad(error: ApiError) {
    send(loadChannel, error)
}
