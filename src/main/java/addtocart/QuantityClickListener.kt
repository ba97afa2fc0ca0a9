/*
 * Uses the dialog's title text as the only store of the chosen quantity, reading it again on every
 * click and writing it back after a change. The increase and decrease paths also switch the
 * primary button's enabled state against the product's total inventory. The add path passes the
 * shown count to the view model.
 */
package addtocart

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Kind 0 increases the quantity, 1 decreases it, any other kind adds the first variant to the cart
class QuantityClickListener(private val fragment: AddProductToCartDialog, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                var num = 0
                try {
                    // Text that does not parse, including blank text, leaves num at 0.
                    num = fragment.binding!!.titleText.text.toString().toInt()
                } catch (e: Exception) {
                }
                val product = fragment.product
                if (product != null && product.totalInventory > num) {
                    num++
                    val binding = fragment.binding!!
                    // For example, with inventory 5 and 4 shown, num becomes 5 and the button is
                    // disabled.
                    if (product.totalInventory == num) {
                        binding.buttonPrimary.isEnabled = false
                    }
                    binding.titleText.text = num.toString()
                }
            }
            1 -> {
                var num = 0
                try {
                    num = fragment.binding!!.titleText.text.toString().toInt()
                } catch (e: Exception) {
                }
                // The quantity never drops below 1, so a shown 1 does nothing.
                if (num > 1) {
                    val binding = fragment.binding!!
                    binding.titleText.text = (--num).toString()
                    fragment.product?.totalInventory?.let { remaining ->
                        if (remaining > num) {
                            // For example, with inventory 5 and 5 shown, num becomes 4, which is
                            // below 5, so the button is enabled again.
                            binding.buttonPrimary.isEnabled = true
                        }
                    }
                }
            }
            else -> {
                var num = 0
                try {
                    num = fragment.binding!!.titleText.text.toString().toInt()
                } catch (e: Exception) {
                }
                // A zero or unparsable quantity, a missing product or an empty variant list adds
                // nothing.
                if (num > 0) {
                    fragment.product?.let { product ->
                        product.variants.firstOrNull()?.let { variant ->
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch {
                                viewModel.addProduct(variant.id, num)
                            }
                        }
                    }
                }
            }
        }
    }
}
