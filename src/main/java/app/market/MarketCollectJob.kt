package app.market

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.lanlenix.list.MarketViewModel

// Passes the collected result on to the view model's results flow.
suspend fun MarketCollectJob(input: ApiError, viewModel: MarketViewModel) {
    // Suspends until handleResult returns; the input is passed on unchanged.
    viewModel.handleResult(viewModel.mutableResults, input)
}
