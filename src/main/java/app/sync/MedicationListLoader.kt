package app.sync

import au.com.dortelio.entity.MedicationEntity
import au.com.dortelio.domain.model.MedicationModel
import app.remote.quadStringSaveCall
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper

internal suspend fun ApiState.loadMedicationList(
    repo: ReportRepository,
    centreId: String,
    staffId: String,
    yearMonth: String,
    day: String,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    when (val result =
        repo.api.remote.runSafely {
            // quadStringSaveCall takes its four strings positionally, so this argument order must
            // not change.
            quadStringSaveCall(
                repo.api.remote,
                centreId, staffId,
                yearMonth, day
            )
        }) {
        is ApiPayloadError -> {
            var payload: List<MedicationModel>? = null
            // A null list stays null but is still emitted as ApiPayloadError, while an empty list
            // maps to an empty list, so collectors see two different results.
            if (result.payload != null) {
                payload = (result.payload as List<*>).map {
                    EntityMapper.toMedicationModel(
                        it as MedicationEntity
                    )
                }
            }

            emit(ApiPayloadError(payload)) //Api success / error state
        }

        else -> emit(ApiMessageError(result.code, result.message)) //Api failed
    }
}
