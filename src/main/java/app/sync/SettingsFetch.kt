package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.KeyedLookupCall
import app.remote.fetchStaffDocuments
import app.remote.tripleStringRequestD
import app.ui.click.EntityMapper
import au.com.dortelio.entity.SettingEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReportRepository.fetchSettings(
    type: Int,
    centreId: String,
    authorized: String,
    first: String,
    collector: FlowCollector<ApiError>
) {
    collector.emit(DefaultApiError())

    // Types 1 (my documents: staff/personaldocuments) and 2 (staff documents: staff/documents)
    // pick their own endpoint. Every other value, including 0 (useful documents) or a negative
    // number, uses the centre's policies (centres/policies).
    val response = when (type) {
        1 -> {
            api.api.run {
                runSafely { KeyedLookupCall(this, centreId, authorized, first)() }
            }
        }

        2 -> {
            api.api.run { runSafely { fetchStaffDocuments(centreId, authorized, first) } }
        }

        else -> {
            api.api.run { runSafely { tripleStringRequestD(this, centreId, authorized, first) } }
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
            (response.payload as List<SettingEntity>?)?.map { entity ->
                EntityMapper.mapSetting(entity)
            }
        )
    )
}

/**
 * The documents of documentType (see fetchSettings) as the block a flow runs: the loading state,
 * then the list of SettingModel or the error.
 */
class SettingsFetch(
    private val documentType: Int,
    private val repository: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        repository.fetchSettings(documentType, centreId, userId, token, collector)
}
