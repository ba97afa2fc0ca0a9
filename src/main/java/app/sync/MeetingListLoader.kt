/*
 * Loads meetings for a user and centre and emits them as domain models. After DefaultApiError,
 * SourceSaver's save runs inside runSafely. A payload result is cast to a list of MeetingEntity,
 * and each entry is mapped with EntityMapper.toModel. Other results become ApiMessageError.
 */
package app.sync

import au.com.dortelio.entity.MeetingEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.SourceSaver
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * (FlowCollector<ApiError>) -> Unit is accepted.
 */
class MeetingListLoader(
    private val repository: TimeSheetRepository,
    private val userId: String,
    private val token: String,
    private val centreId: String
) : suspend (FlowCollector<ApiError>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<ApiError>) = p1.load()

    private suspend fun FlowCollector<ApiError>.load() {
        emit(DefaultApiError())
        repository.service.runSafely {
SourceSaver(repository.service,
                centreId,
                userId,
                token).save()
}.also { apiResult ->
            return emit(
                when (apiResult) {
                    is ApiPayloadError -> {
                        // A null payload emits ApiPayloadError(null), not an empty list. Mapping
                        // keeps the entity order.
                        ApiPayloadError((apiResult.payload as List<MeetingEntity>?)?.map { EntityMapper.toModel(it) })
                    }

                    else -> ApiMessageError(
                        apiResult.code,
                        apiResult.message
                    )
                }
            )
        }
    }
}
