package app.sync

import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.MediaEntity
import app.network.NetworkResult
import app.remote.MediaPageCall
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
    suspend fun run(scope: FlowCollector<NetworkResult<List<MediaModel>?>>) {
        scope.emit(NetworkResult.Loading())
        val api = holder.client.api
        val result = api.runSafely(
            MediaPageCall(api, token, userId, centreId, mediaType, null)
        )
        when (result) {
            is NetworkResult.Success -> {
                // The cast is unchecked. A null body gives null data, not an empty list.
                val list = (result.data as List<MediaEntity>?)?.map { it.toMediaModel() }
                // Kotlin's map builds an ArrayList, so this cast to MutableList succeeds.
                scope.emit(NetworkResult.Success(list as MutableList<MediaModel>?))
            }

            else -> scope.emit(NetworkResult.Error(result.code, result.message))
        }
    }
}
