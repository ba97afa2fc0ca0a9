package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.QuadStringSaveCall
import app.ui.click.EntityMapper

internal suspend fun ApiState.loadMedicationList(
    repo: AttendanceApi,
    centreId: String,
    staffId: String,
    yearMonth: String,
    day: String,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    when (val result =
        repo.api.remote.runSafely {
            // QuadStringSaveCall takes its four strings positionally, so this argument order must
            // not change.
            medication.getMedicationList(
                QuadStringSaveCall(
                    centreId, staffId,
                    yearMonth, day
                )
            )
        }) {
        is ApiPayloadError -> {
            var payload: List<MedicationModel>? = null
            // A null list stays null but is still emitted as ApiPayloadError, while an empty list
            // maps to an empty list, so collectors see two different results.
            if (result.payload != null) {
                payload = result.payload.map {
                    EntityMapper.toMedicationModel(
                        it
                    )
                }
            }

            emit(ApiPayloadError(payload)) //Api success / error state
        }

        else -> emit(ApiMessageError(result.code, result.message)) //Api failed
    }
}
