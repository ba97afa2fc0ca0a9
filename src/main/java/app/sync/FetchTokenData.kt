package app.sync

import app.wrapper.DelegatingWrapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.last

suspend fun DelegatingWrapper.fetchTokenData(
    token: String,
    centreId: String,
    text: String,
    id: String,
    action: String
) = coroutineScope {
    // Throws ClassCastException when the wrapped repository is not a ReportRepository3. The load's
    // final state (the day or the error) is the answer.
    (target as ReportRepository3).fetchReportsPage(token, centreId, text, id, action).last()
}
