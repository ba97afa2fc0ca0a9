package app.employee

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel

// Passes the collected result on to the view model's event flow.
suspend fun EmployeeDetailsEventCollector(input: ApiError, viewModel: EmployeeDetailsViewModel) {
    // Targets events, not uiState, unlike EmployeeDetailsStateCollector for the same view model.
    viewModel.handleResult(viewModel.events, input)
}
