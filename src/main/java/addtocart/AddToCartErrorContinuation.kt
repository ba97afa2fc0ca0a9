/*
 * Reports a failed add-lines request on state as a label, using "Unknown error" when the message
 * is null.
 */
package addtocart

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel
import com.shopify.buy3.GraphError

internal suspend fun addToCartError(model: AddProductToCartViewModel, error: GraphError) {
    model.state.emit(RequestOptions(label = error.message ?: "Unknown error"))
}
