/*
 * Emits DefaultApiError, then hands the collector, repository and credentials to
 * RoomSelectionLoader, using an empty string in place of a null centreId.
 */
package app.sync

import app.error.DefaultApiError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SyncCentreCoroutine(
    private val repository: ReportRepository,
    private val centreId: String?,
    private val userId: String,
    private val token: String
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>
    ) {
        flow.emit(DefaultApiError())
        coroutineScope {
            RoomSelectionLoader(flow, repository, centreId.orEmpty(), userId, token).load()
        }
    }
}
