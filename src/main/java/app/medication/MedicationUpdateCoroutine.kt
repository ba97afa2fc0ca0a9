/*
 * Forwards the ApiError to emitResult together with mutableState.
 */
package app.medication

import app.error.ApiError
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel

suspend fun MedicationDetailViewModel.updateMedication(item: ApiError) {
    emitResult(mutableState, item)
}
