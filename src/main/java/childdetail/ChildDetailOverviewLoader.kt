package childdetail

import app.error.ApiError
import app.ui.postResult
import au.com.dortelio.ui.childdetail.ChildDetailViewModel

// Hands each received item on to the view model's error flow
fun ChildDetailViewModel.overviewLoader(): suspend (ApiError) -> Unit = { error ->
    postResult(flowError, error)
}
