package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.tripleStringDashCall
import app.ui.click.EntityMapper
import au.com.dortelio.entity.NappyReportEntity
import au.com.dortelio.domain.model.NappyReportModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AttendanceRepository.fetchNappyReports(
    centreId: String,
    authorized: String,
    first: String,
    collector: FlowCollector<ApiError>
) {
    collector.emit(DefaultApiError())

    val response = api.runSafely { api.tripleStringDashCall(centreId, authorized, first) }
    if (response !is ApiPayloadError) {
        collector.emit(
            ApiMessageError(response.code, response.message)
        )
        return
    }
    // Reports are ordered by authorizedNumber, then by dateCreated when the numbers are equal.
    collector.emit(
        ApiPayloadError(
            EntityMapper.mapList<NappyReportModel>(
                (response.payload as List<NappyReportEntity>?)?.sortedWith { first, second ->
                    when {
                        first.authorizedNumber != second.authorizedNumber -> first.authorizedNumber.compareTo(
                            second.authorizedNumber
                        )

                        else -> first.dateCreated.compareTo(second.dateCreated)
                    }
                }?.sortedWith { first, second ->
                    when {
                        // This pass returns -1 when the first report is RM and the second is not,
                        // 1 in the reverse case, and every other pair compares as 0. sortedWith is
                        // stable, so pairs that compare as 0 keep the order from the first pass.
                        !first.isRM -> {
                            if (second.isRM) 1 else 0
                        }

                        first.isRM && second.isRM -> {
                            0
                        }

                        else -> {
                            -1
                        }
                    }
                },
                NappyReportModel::class.java
            )
        )
    )
}

/**
 * The nappy changes of the centre (all rooms) for the user, after the loading state: the block a
 * nappy detail screen's state flow runs.
 */
class NappyReportFetch(
    private val repository: AttendanceRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) =
        repository.fetchNappyReports(centreId, userId, token, collector)
}
