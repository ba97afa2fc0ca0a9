package messageboard

import au.com.dortelio.ui.messageboard.add.AddMessageViewModel
import app.error.ApiError

/**
 * Hands a received result to the view model's state.
 */
suspend fun addMessageCollectorCoroutine(model: AddMessageViewModel, value: ApiError) {
    val flow = model.mutableState
    // Every received value reaches the state through onError, whatever it holds.
    model.onError(flow, value)
}
