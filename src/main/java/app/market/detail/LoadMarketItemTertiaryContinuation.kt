/*
 * Forwards an ApiError into the view model's mutableItemState through emitResult, so it must run
 * inside a coroutine.
 */
package app.market.detail

import au.com.dortelio.ui.lanlenix.details.MarketItemDetailViewModel
import app.ui.emitResult
import app.error.ApiError

internal suspend fun MarketItemDetailViewModel.loadMarketItemTertiaryContinuation(value: ApiError) {
    emitResult(this.mutableItemState, value)
}
