/*
 * Re-emits the view model's current items as the extra of a RequestOptions on filterState.
 */
package app.shop

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.main.ShopViewModel

internal suspend fun RefreshProductsTask(
    model: ShopViewModel
) {
    model.filterState.emit(
        RequestOptions(
            extra = model.items
        )
    )
}
