/*
 * Serves as a suspend callback that passes an ApiError to BaseViewModel.emitResult on the view
 * model's events flow rather than its state flow.
 */
package app.ui.listeners

import au.com.dortelio.ui.medicationform.MedicationFormViewModel
import app.ui.BaseViewModel
import app.error.ApiError

class MedicationFormSaveCoroutine(private val viewModel: MedicationFormViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(data: ApiError) {
        BaseViewModel.emitResult(viewModel, viewModel.events, data)
    }
}
