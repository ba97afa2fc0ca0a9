package app.alrilia

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.alrilia.AlriLiaViewModel

// Passes the collected result on to the view model's state flow.
suspend fun AlriLiaCollector(input: ApiError, viewModel: AlriLiaViewModel) {
    // Suspends until handleResult returns; the input is passed on unchanged.
    viewModel.handleResult(viewModel.mutableState, input)
}
