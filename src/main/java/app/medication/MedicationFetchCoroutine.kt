/*
 * Forwards the ApiError to emitResult together with detailState.
 */
package app.medication

import app.error.ApiError
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel

suspend fun MedicationDetailViewModel.fetchMedication(item: ApiError) {
    emitResult(detailState, item)
}
