package childdetail

import app.error.ApiError
import app.ui.postResult
import au.com.dortelio.ui.childdetail.ChildDetailViewModel

// Hands each received item on to the view model's done flow
fun ChildDetailViewModel.summaryLoader(): suspend (ApiError) -> Unit = { error ->
    postResult(flowDone, error)
}
