/*
 * Fetches calendar events for a centre between startDate and endDate and turns them into
 * CalendarModel objects. run emits a DefaultApiError and calls fiveStringCall. It reads the raw
 * ResponseBody as a string, checks it with AppUtils.isValidResponse and parses it with Gson into
 * CalendarEntity items.
 */
package app.sync

import app.remote.fiveStringCall
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiError
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.entity.CalendarEntity
import app.di.StringResources
import app.dortelio.helper.AppUtils
import app.ui.click.toCalendarModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 拉取日历事件列表。
 */
class CalendarFetcher(
    private val holder: FragmentComponent,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val startDate: String,
    private val endDate: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val api = holder.client.api
        val result = api.runSafely { fiveStringCall(api, startDate, endDate, centreId, userId, token) }
        when (result) {
            is ApiPayloadError -> {
                // string() reads the whole body once; a null payload gives a null string, which
                // then goes to the validity check.
                val response = (result.data as ResponseBody?)?.string()
                if (AppUtils.isValidResponse(response)) {
                    // A parse failure yields an empty list rather than an error, so a response
                    // that passes the check but fails to parse emits an empty successful list.
                    val list = try {
                        Gson().fromJson<List<CalendarEntity>>(
                            response,
                            CalendarListToken().type
                        )
                    } catch (e: Exception) {
                        arrayListOf()
                    }
                    scope.emit(ApiPayloadError(list?.map { it.toCalendarModel() }))
                } else scope.emit(ApiMessageError(2, null, StringResources.invalid_user))
            }

            else -> scope.emit(ApiMessageError(result.code, result.message))
        }
    }
}
