package app.employee

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel

// Passes the collected result on to the view model's state flow.
suspend fun EmployeeDetailsStateCollector(input: ApiError, viewModel: EmployeeDetailsViewModel) {
    // Goes to uiState; the event collector sends its input to events instead.
    viewModel.handleResult(viewModel.uiState, input)
}
