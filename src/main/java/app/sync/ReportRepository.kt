package app.sync

import app.error.ApiPayloadError
import app.media.upload.ApiClient
import app.model.RequestOptions
import app.remote.InsertByFourKeys
import app.remote.quadStringRequestD
import app.ui.click.toCalendarModel
import app.ui.click.toDevSummaryModel
import au.com.dortelio.entity.BranoTorEntity
import au.com.dortelio.entity.CalendarEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The report-side repository: the API client its loaders send their requests with (api, also
 * reached as apiClient and service).
 */
class ReportRepository(val api: ApiClient) {
    val apiClient: ApiClient get() = api
    val service: ApiClient get() = api

    /**
     * The child's developmental summaries as a screen state: loading, then the DevSummaryModel
     * list as its data (extra), or the error text (label).
     */
    fun loadSummary(centreId: String, userId: String, token: String, uniqueId: String): Flow<RequestOptions> = flow {
        emit(RequestOptions(enabled = true))
        val handler = api.api
        val result = handler.runSafely { quadStringRequestD(handler, centreId, uniqueId, userId, token) }
        if (result is ApiPayloadError) {
            emit(RequestOptions(extra = (result.payload as List<BranoTorEntity>?).orEmpty().map { it.toDevSummaryModel() }))
        } else {
            emit(RequestOptions(label = result.message))
        }
    }

    /**
     * The event eventId as a screen state: loading, then its CalendarModel as the data (extra), or
     * the error text (label).
     */
    fun getEventDetails(centreId: String, userId: String, token: String, eventId: String): Flow<RequestOptions> = flow {
        emit(RequestOptions(enabled = true))
        val handler = api.api
        val result = handler.runSafely { InsertByFourKeys(handler, centreId, userId, token, eventId)() }
        if (result is ApiPayloadError) {
            emit(RequestOptions(extra = (result.payload as List<CalendarEntity>?)?.firstOrNull()?.toCalendarModel()))
        } else {
            emit(RequestOptions(label = result.message))
        }
    }

    /**
     * One page (skip page) of the user's notifications of type filter: the loading state, then a
     * GetNotificationsResult (appended to the shown list when loadMore) or the error.
     */
    fun getNotifications(
        centreId: String,
        userId: String,
        token: String,
        filter: String,
        page: Int,
        loadMore: Boolean
    ): Flow<Any> = flow {
        NotificationsFetcher(NotificationsRepositoryImpl(api), centreId, userId, token, filter, page, loadMore).fetch(this)
    }

    /** The centre's events of the month (month 1 to 12): the loading state, then the CalendarModel list or the error. */
    fun fetchCalendar(year: String, month: String, centreId: String, userId: String, token: String) = flow {
        CalendarFetcher(FragmentComponent(api), centreId, userId, token, year, month).run(this)
    }
}
