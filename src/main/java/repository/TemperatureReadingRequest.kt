package repository

import app.sync.RosterRepository
import app.sync.TemperatureReportLoader
import kotlinx.coroutines.flow.FlowCollector

/**
 * The centre's temperature readings (tasks/temperature/v2/report, see TemperatureReportLoader) as
 * the block a flow runs: the loading state, then the sorted readings or the error.
 */
class TemperatureReadingRequest(
    private val repository: RosterRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        TemperatureReportLoader(repository, centreId, userId, token).load(collector)
}
