/*
 * Serves as a suspend callback that passes an ApiError to BaseViewModel.emitResult on the
 * medication form view model's state flow.
 */
package app.ui.listeners

import au.com.dortelio.ui.medicationform.MedicationFormViewModel
import app.ui.BaseViewModel
import app.error.ApiError

class MedicationFormLoadCoroutine(private val viewModel: MedicationFormViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(data: ApiError) {
        BaseViewModel.emitResult(viewModel, viewModel.state, data)
    }
}
