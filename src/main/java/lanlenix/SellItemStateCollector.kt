/*
 * Works like SellItemFlowCollector: each received ApiError goes to sendError, together with the
 * model's events.
 */
package lanlenix

import app.error.ApiError
import au.com.dortelio.ui.lanlenix.add.AddSellItemViewModel

class SellItemStateCollector(
    private val model: AddSellItemViewModel
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        model.sendError(model.events, error)
    }
}
