/*
 * Fetches a page of notifications between a start and end date. A successful body is read once,
 * parsed with Gson into NotificationEntity items and mapped to notification models. Those models
 * are wrapped with the unreadOnly flag in a GetNotificationsResult inside an ApiPayloadError.
 */
package app.sync

import okhttp3.ResponseBody
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppUtils
import app.ui.click.toNotificationModel
import au.com.dortelio.entity.NotificationEntity
import com.google.gson.Gson
import app.remote.FetchPagedJob
import fragment.GetNotificationsResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs one paged notifications call through the repository's API service and
 * emits the loading, success or error state to the collector.
 */
class NotificationsFetcher(
    private val repository: NotificationsRepositoryImpl,
    private val authToken: String,
    private val centreId: String,
    private val startDate: String,
    private val endDate: String,
    private val pageNumber: Int,
    private val unreadOnly: Boolean,
) {

    suspend fun fetch(scope: FlowCollector<Any>) {
        scope.emit(DefaultApiError())

        val apiService = repository.api.api
        val stringCall = apiService.runSafely {
            // unreadOnly is not sent to FetchPagedJob; it only travels through to the emitted
            // result.
            FetchPagedJob(
                apiService,
                authToken,
                centreId,
                startDate,
                endDate,
                pageNumber
            ).execute()
        }

        if (stringCall is ApiPayloadError) {
            val responseString = (stringCall.payload as ResponseBody?)?.string()
            if (AppUtils.isValidResponse(responseString)) {
                try {

                    // The null-safe mapTo leaves notificationList null when Gson returns null, as
                    // it does for an empty string, so the result can carry null here as well as
                    // from the catch.
                    val notificationList = Gson().fromJson<List<NotificationEntity>>(
                        responseString,
                        NotificationListToken().type
                    )?.mapTo(ArrayList()) {

                        it.toNotificationModel()
                    }
                    scope.emit(
                        ApiPayloadError(
                            GetNotificationsResult(
                                notificationList,
                                unreadOnly
                            )
                        )
                    )
                } catch (e: Exception) {
                    // A parsing or mapping failure is not reported as an error; the collector gets
                    // a successful result with a null list.
                    scope.emit(ApiPayloadError(GetNotificationsResult(null, unreadOnly)))
                }

            } else {
                scope.emit(ApiMessageError(2, null, StringResources.invalid_user))
            }
        } else {
            // Unlike the invalid-body case, which uses code 2 and a string resource, this failure
            // is emitted with code 1 and the result's message, not its own code.
            scope.emit(ApiMessageError(1, stringCall.message, null))
        }
    }
}
