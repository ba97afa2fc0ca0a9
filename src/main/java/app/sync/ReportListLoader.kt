/*
 * Loads a month's reports for a user at a centre and emits a loading value. It then emits the list
 * mapped to ReportModel entry by entry, or an error with the call's code and message.
 */
package app.sync

import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.domain.model.ReportModel
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.StringCallStepNine
import app.ui.click.EntityMapper

internal suspend fun ApiState.loadReportList(
    service: ParentRepository,
    centreId: String,
    userId: String,
    token: String,
    yearMonth: String,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    when (val result =
        service.api.source.runSafely {
            service.api.source.StringCallStepNine(
                centreId, userId, token,
                yearMonth
            )
        }) {
        is ApiPayloadError -> {
            var payload: List<ReportModel>? = null
            // A null payload is emitted as a success with a null list, not as an error; an empty
            // list maps to an empty list.
            if (result.payload != null) {
                payload = (result.payload as List<ReportEntity>).map { EntityMapper.toReportModel(it) }
            }
            emit(ApiPayloadError(payload)) //Api success / error state
        }

        else -> emit(ApiMessageError(result.code, result.message)) //Api failed
    }
}
