package childdetail

import app.error.ApiError
import app.ui.postResult
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel

// Hands each received item on to the view model's select-event flow
fun ChildDetailSharedViewModel.sharedLoader(): suspend (ApiError) -> Unit = { error ->
    postResult(selectionEvents, error)
}
