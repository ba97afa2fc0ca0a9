package app.sync

import app.bridge.MultiTargetHandler
import au.com.dortelio.domain.model.TimeSheetModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class TimeSheetRepository(val service: MultiTargetHandler) {
    /**
     * Both calls run their upstream on Dispatchers.IO through flowOn, while collectors stay on
     * their own context.
     */
    fun fetchRecords(centreId: String, token: String, staffId: String) = UserListFetchCall(
        this, centreId, token, staffId
    ).invoke().flowOn(Dispatchers.IO)

    fun submitTimeSheet(
        staffId: String, token: String, centreId: String,
        centreName: String, timeSheetModel: TimeSheetModel
    ) = SignInOutContinuation(
        this, staffId, token, centreId, centreName, timeSheetModel
    ).invoke().flowOn(Dispatchers.IO)
}
