/*
 * Fetches market data for a centre over a start and end range with FetchByIds, run through
 * runSafely. It emits a DefaultApiError first, then either the first entity mapped to a model or
 * the failure's code and message.
 */
package app.sync

import app.remote.FetchByIds
import au.com.dortelio.entity.MarketEntity

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.flow
import app.ui.click.EntityMapper

suspend fun ReportRepository.marketLoader(
    centreId: String,
    startedAt: String,
    endedAt: String
) = flow {
    emit(DefaultApiError())

    val result = api.api.let { h -> h.runSafely { FetchByIds(h, centreId, startedAt, endedAt)() } }
    if (result is ApiPayloadError) {
        // A null or empty list gives a null model rather than a failure, and entries after the
        // first are dropped.
        val marketEntity = result.payload as List<MarketEntity>?
        val marketModel = if (marketEntity.isNullOrEmpty()) null else EntityMapper.toMarketModel(marketEntity[0])
        emit(ApiPayloadError(marketModel))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
