/*
 * Fetches the market list for a centre and market id and converts each MarketEntity to a
 * MarketModel. run emits a DefaultApiError first and calls stringIntCall. It then emits either the
 * mapped list or the error's code and message.
 */
package app.sync

import app.remote.stringIntCall
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiError
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.entity.MarketEntity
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
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val api = holder.client.api
        val result = api.runSafely { stringIntCall(api, userId, token, centreId, marketId) }
        when (result) {
            is ApiPayloadError -> {
                // The payload is cast to a list of MarketEntity without a type check; a null
                // payload emits a null list.
                val list = (result.data as List<MarketEntity>?)?.map { it.toMarketModel() }
                scope.emit(ApiPayloadError(list))
            }

            else -> scope.emit(ApiMessageError(result.code, result.message))
        }
    }
}
