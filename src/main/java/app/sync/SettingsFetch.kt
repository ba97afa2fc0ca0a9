package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReportRepository.fetchSettings(
    type: Int,
    centreId: String,
    authorized: String,
    first: String,
    collector: FlowCollector<ApiError>
) {
    collector.emit(DefaultApiError())

    // Types 1 and 2 pick their own endpoint. Every other value, including 0 or a negative number,
    // uses getSettingsType3.
    val response = when (type) {
        1 -> {
            api.run {
                getSettingsType1(centreId, authorized, first)
            }
        }

        2 -> {
            api.run { getSettingsType2(centreId, authorized, first) }
        }

        else -> {
            api.run { getSettingsType3(centreId, authorized, first) }
        }
    }

    // A failure forwards its message and code and returns, so no payload follows it.
    if (response !is ApiPayloadError) {
        collector.emit(
            ApiMessageError(response.code, response.message)
        )
        return
    }
    collector.emit(
        ApiPayloadError(
            response.payload?.map { entity ->
                EntityMapper.mapSetting(entity)
            }
        )
    )
}
