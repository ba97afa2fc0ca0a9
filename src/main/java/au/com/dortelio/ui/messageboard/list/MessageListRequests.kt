package au.com.dortelio.ui.messageboard.list

import app.error.ApiError
import app.sync.ReportRepository3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The number of unread board messages (the loading state, then the count). */
fun ReportRepository3.fetch(centreId: String, userId: String, token: String): Flow<ApiError> =
    (fetchReportsByCentre(centreId, userId, token) as Flow<Any?>).map { it as ApiError }
