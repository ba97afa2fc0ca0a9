/*
 * Exposes time-sheet fetching and submission as cold flows that run on Dispatchers.IO only when
 * collected.
 */
package app.sync

import app.bridge.MultiTargetHandler
import au.com.dortelio.domain.model.TimeSheetModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TimeSheetRepository(val service: MultiTargetHandler) {
    fun fetchRecords(centreId: String, userId: String, token: String) = UserListFetchCall(
        this, centreId, userId, token
    ).invoke().flowOn(Dispatchers.IO)

    fun submitTimeSheet(
        staffId: String, token: String, centreId: String,
        centreName: String, timeSheetModel: TimeSheetModel
    ) = flow<Any?> {
        // The flow builder's collector is passed as the last argument, so anything signInOut emits
        // through it reaches the collector of submitTimeSheet.
        signInOut(this@TimeSheetRepository, centreId, centreName, staffId, token, timeSheetModel, this)
    }.flowOn(Dispatchers.IO)
}
