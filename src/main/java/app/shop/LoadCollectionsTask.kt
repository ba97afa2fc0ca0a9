/*
 * Emits enabled = true on cartState, then starts the collections query, whose ShopGraphCallback
 * handlers later emit the success or failure result on the same flow.
 */
package app.shop

import app.model.RequestOptions
import app.storefront.StorefrontQueryDefiner
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.Storefront
import kotlinx.coroutines.delay

internal suspend fun LoadCollectionsTask(
    model: ShopViewModel
) {
    delay(100)

    model.cartState.emit(
        RequestOptions(enabled = true)
    )

    model.client.query(
        Storefront.query(StorefrontQueryDefiner.defineCollectionQuery(model.client)),
        ShopGraphCallback.onCollectionSuccess(model),
        ShopGraphCallback.onCollectionFailure(model)
    )
}
