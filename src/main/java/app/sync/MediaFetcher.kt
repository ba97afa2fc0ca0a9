/*
 * Fetches one page of media for a centre, media type and start date, and reports each stage to a
 * flow collector. fetch emits a DefaultApiError first and then runs pagedSearchRequest through
 * runSafely. If the result is an ApiPayloadError, it reads the body, parses it with Gson into
 * MediaEntity items and emits their media models in a new ApiPayloadError. An invalid body, or any
 * other result, is emitted as an ApiMessageError.
 */
package app.sync

import app.remote.pagedSearchRequest
import okhttp3.ResponseBody
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppUtils
import app.ui.click.toMediaModel
import au.com.dortelio.entity.MediaEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class MediaFetcher(
    private val repository: NotificationsRepositoryImpl,
    private val authToken: String,
    private val centreId: String,
    private val mediaType: String,
    private val startDate: String,
    private val pageNumber: Int,
) {

    suspend fun fetch(scope: FlowCollector<Any>) {
        // Loading state
        scope.emit(DefaultApiError())

        val apiService = repository.api.api
        val stringCall = apiService.runSafely {
            pagedSearchRequest(pageNumber, centreId, startDate, authToken, mediaType, apiService)
        }

        if (stringCall is ApiPayloadError) {
            val responseString = (stringCall.payload as ResponseBody?)?.string()
            if (AppUtils.isValidResponse(responseString)) {
                scope.emit(
                    ApiPayloadError(
                        (try {
                            Gson().fromJson<List<MediaEntity>>(responseString, MediaArchiveListToken().type)
                        } catch (e: Exception) {
                            // A parse exception is swallowed here, so malformed JSON still reaches
                            // the collector as a successful but empty page.
                            listOf()
                        })
                            .map {
                                it
                                    .toMediaModel()
                            }

                    )
                )
            } else {
                scope.emit(ApiMessageError(2, null, StringResources.invalid_user))
            }

        } else {
            scope.emit(ApiMessageError(stringCall.code, stringCall.message))
        }

    }
}
