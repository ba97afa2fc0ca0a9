/*
 * Fetches media items of the given mediaType for a centre and converts each MediaEntity to a
 * MediaModel. run emits a DefaultApiError and invokes a QueryWithLimit built from the api and ids.
 * It then emits either the mapped list or the error's code and message.
 */
package app.sync

import app.remote.QueryWithLimit
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiError
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.MediaEntity
import app.ui.click.toMediaModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 拉取媒体列表。
 */
class MediaFetcher2(
    private val mediaType: Int,
    private val holder: FragmentComponent,
    private val centreId: String,
    private val token: String,
    private val userId: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val api = holder.client.api
        val result = api.runSafely { QueryWithLimit(api, userId, token, centreId, mediaType)() }
        when (result) {
            is ApiPayloadError -> {
                val list = (result.data as List<MediaEntity>?)?.map { it.toMediaModel() }
                // A null payload passes through as a null list; otherwise the mapped list is cast
                // to MutableList for the collector.
                scope.emit(ApiPayloadError(list as MutableList<MediaModel>?))
            }

            else -> scope.emit(ApiMessageError(result.code, result.message))
        }
    }
}
