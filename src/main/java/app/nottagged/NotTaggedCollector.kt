package app.nottagged

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.nottagged.NotTaggedViewModel

// Passes the collected result on to the view model's state flow.
suspend fun NotTaggedCollector(input: ApiError, viewModel: NotTaggedViewModel) {
    // Suspends until handleResult returns; the input is passed on unchanged.
    viewModel.handleResult(viewModel.state, input)
}
