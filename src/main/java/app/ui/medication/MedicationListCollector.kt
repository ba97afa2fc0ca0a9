package app.ui.medication

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.medicationlist.MedicationListViewModel

class MedicationListCollector(
    private val viewModel: MedicationListViewModel,
) {
    /**
     * Hands every ApiError to handleResult along with the view model's events flow.
     */
    suspend operator fun invoke(
        value: ApiError,
    ) {
        handleResult(viewModel, viewModel.events, value)
    }
}
