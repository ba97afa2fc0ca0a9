package childdetail

import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.ChildDetailFetcher
import app.sync.ReportRepository2
import app.sync.ReportRepository3
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * A child's day page's requests.
 */

/** The child's day on date (meals, sleep, notes, rooms, attendance...): loading, then a ChildDetailV2Model, or the error. */
fun ReportRepository2.getDailyInfo(centreId: String, userId: String, token: String, childId: String?, date: String?): Flow<ApiError> = flow {
    ChildDetailFetcher(this@getDailyInfo, token, centreId, userId, childId.orEmpty(), date.orEmpty()).fetch(this)
}

/** The UV info of the centre's location (an InfoModel), as the responsible-person card reads it. */
fun ReportRepository3.getUvAlert(date: String, location: String): Flow<Any?> = fetchReports(AppUtils.getCentreId(), location) as Flow<Any?>

/** Hands a result of the day's load on to mutableUiState. */
suspend fun ChildDetailViewModel.onDailyInfoLoaded(result: ApiError) = loadChildStatusCoroutine(this, result)

/** Hands a result of the UV info's load on to mutableLoading. */
suspend fun ChildDetailViewModel.onUvAlertLoaded(result: Any?) = loadChildCoroutine(this, result as ApiError)
