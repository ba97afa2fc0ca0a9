package app.sync

import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.entity.MarketEntity
import app.network.NetworkResult
import app.remote.MarketListCall
import app.ui.click.toMarketModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 拉取市场列表。
 */
class MarketFetcher(
    private val holder: ActivityHost,
    private val centreId: String,
    private val token: String,
    private val userId: String,
    private val marketId: Int
) {
    suspend fun run(scope: FlowCollector<NetworkResult<List<MarketModel>?>>) {
        scope.emit(NetworkResult.Loading())
        val api = holder.client.api
        val result = api.runSafely(
            MarketListCall(api, centreId, token, userId, marketId, null)
        )
        // Non-success results keep the call's own code and message.
        when (result) {
            is NetworkResult.Success -> {
                // The cast is unchecked, so element types are not verified here. Null data passes
                // through as null rather than an empty list.
                val list = (result.data as List<MarketEntity>?)?.map { it.toMarketModel() }
                scope.emit(NetworkResult.Success(list))
            }

            else -> scope.emit(NetworkResult.Error(result.code, result.message))
        }
    }
}
