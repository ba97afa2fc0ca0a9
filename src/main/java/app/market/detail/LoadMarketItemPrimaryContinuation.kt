/*
 * Forwards an ApiError into the view model's mutableRefreshSignal by way of emitResult, so it must
 * be called from a coroutine.
 */
package app.market.detail

import au.com.dortelio.ui.lanlenix.details.MarketItemDetailViewModel
import app.ui.emitResult
import app.error.ApiError

internal suspend fun MarketItemDetailViewModel.loadMarketItemPrimaryContinuation(value: ApiError) {
    emitResult(this.mutableRefreshSignal, value)
}
