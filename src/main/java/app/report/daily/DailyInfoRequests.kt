package app.report.daily

import app.error.ApiError
import app.sync.ChildDetailFetcher
import app.sync.ReportRepository
import app.sync.ReportRepository2
import app.sync.RosterRepository
import app.sync.fetchReport
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The daily information of the children of a room ("all" for every room), as a DailyChildResult
 * (isRefresh tells an update of the shown list from a new one).
 */
fun RosterRepository.getDailyInfo(
    centreId: String,
    userId: String,
    token: String,
    roomId: String,
    isRefresh: Boolean
): Flow<ApiError> = flow<Any?> {
    fetchReport(this@getDailyInfo, userId, centreId, token, roomId, isRefresh)
}.map { it as ApiError }.flowOn(Dispatchers.IO)

/**
 * The details of one child (allergy and dietary notes) on date.
 */
fun ReportRepository.getDailyReport(
    centreId: String,
    userId: String,
    token: String,
    childId: String,
    date: String
): Flow<ApiError> = flow {
    ChildDetailFetcher(ReportRepository2(api), token, centreId, userId, childId, date).fetch(this)
}.flowOn(Dispatchers.IO)

/**
 * Records the chosen meal (a string resource id) for the selected reports.
 */
suspend fun DailyViewModel.reportUpload(reports: ArrayList<ReportModel>, mealTimeId: Int) =
    ReportUploadSuspend(this, reports, mealTimeId).run()
