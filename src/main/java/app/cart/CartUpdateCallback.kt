/*
 * Observes view-model results for the cart screen, and position chooses the handler. 0 renders a
 * UICart into the title, note, total, cart list and related section. 1 fills the related-products
 * adapter with a list of lines. Any other value opens the checkout URL. Each branch hands the
 * event to the base observer first.
 */
package app.cart

import app.di.StringResources
import java.text.DecimalFormat
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import extensions.invisible
import extensions.visible
import au.com.dortelio.domain.model.UICart
import au.com.dortelio.domain.model.UICartLine
import au.com.dortelio.ui.evvelin.cart.CartActivity

class CartUpdateCallback(
    private val activity: CartActivity,
    private val position: Int
) : BaseViewModelObserver(activity) {
    override fun onSuccess(event: Any?) {
        when (position) {
            0 -> {
                val data = event as UICart?
                super.onSuccess(data)

                data?.let {
                    activity.binding.bodyTextView.text =
                        "${activity.getString(StringResources.shopping_cart)} (${data.lines.size})"
                    activity.binding.inputEditText.setText(data.note)

                    var amount = 0.0f

                    data.lines.forEach { line ->
                        val price =
                            try {
                                line.price.amount.toFloat()
                            } catch (e: Exception) {
                                0.0f
                            }
                        amount += price * line.quantity
                    }

                    activity.binding.captionTextView.text =
                        "$" + DecimalFormat("0.00").format(amount)


                    // This let also runs on a null id. A null or empty first product id, as with
                    // an empty cart, hides the related section; otherwise related products load
                    // for the first line's product.
                    data.lines.firstOrNull()?.product?.id.let {
                        if (it.isNullOrEmpty()) {
                            activity.binding.headingTextView.invisible()
                            activity.binding.firstRecyclerView.invisible()
                        } else {
                            activity.binding.headingTextView.visible()
                            activity.binding.firstRecyclerView.visible()
                            activity.viewModel.loadRelatedProductData(data.lines.first().product)
                        }
                    }
                    activity.cartAdapter?.updateItems(data.lines)
                }
            }

            1 -> {
                val likeData = event as List<UICartLine>?
                super.onSuccess(likeData)
                activity.likeProductsAdapter?.updateItems(likeData)
            }

            else -> {
                super.onSuccess(event as UICart?)
                // The URL is read from the view model's cart, not from the event, and nothing
                // opens when either is null.
                activity.viewModel.cart?.checkoutUrl?.let {
                    AppHelper.openUrlInViewer(
                        activity,
                        it,
                        null
                    )
                }
            }
        }
    }
}
