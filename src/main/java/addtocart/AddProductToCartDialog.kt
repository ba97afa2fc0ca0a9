/*
 * A product dialog that shows the title, the first variant's price and a quantity counter capped
 * by totalInventory. The secondary button sends the counter value to viewModel.addProduct. The
 * outcome comes back through the state flow observed in onInitData. The counter's text is the only
 * place the chosen quantity is kept, so every button reads it from there. The listeners expect
 * product to have been read from the arguments in onInitView.
 */
package addtocart

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.binding2.ButtonTextLayout
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class AddProductToCartDialog : HiltBindingFragment<ButtonTextLayout>() {
    /**
     * Null until onInitView reads the "ext_product" argument; the click handlers use `!!` on it.
     */
    var product: UIProduct? = null
    val viewModel by viewModels<AddProductToCartViewModel>()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonTextLayout {
        // The layout's root must be a ConstraintLayout, because it is cast when the binding is
        // built.
        val view = inflater.inflate(LayoutRes.dialog_add_product_to_card, container, false)
        // A missing child view fails with the resource name of its id
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return ButtonTextLayout(
            view as ConstraintLayout,
            requireChild<MaterialButton>(ViewIds.btn_add_cart),
            requireChild<MaterialButton>(ViewIds.btn_add_to_cart),
            requireChild<MaterialButton>(ViewIds.btn_minus_cart),
            requireChild<MaterialTextView>(ViewIds.txt_number_add_cart),
            requireChild<MaterialTextView>(ViewIds.txt_price),
            requireChild<MaterialTextView>(ViewIds.txt_product_name),

            )
    }

    override fun onInitView() {
        product = arguments?.getParcelable<Parcelable>("ext_product") as? UIProduct
        // A missing argument, or one that is not a UIProduct, leads to dismiss.
        product ?: dismiss()

    }

    override fun onInitData() {
        // Observe the add-to-cart request state: the cart reports to the callback and closes the
        // dialog; an error is shown and leaves it open.
        viewModel.state.asLiveData().observe(this, ResultCallback(0, this))
    }

    /**
     * When product is null, the if block is skipped: the texts fall back and the buttons keep
     * their layout state.
     */
    override fun onInitListeners() {
        binding.bodyText.text = product?.title
        // Falls back to "$0" when product, its variants or the first variant's price is missing.
        binding.subtitleText.text = "$${product?.variants?.firstOrNull()?.price ?: "0"}"
        if (product != null) {
            // With no stock, the counter shows 0 and both submit and increment are disabled;
            // decrement also stops, since 0 is not above 1.
            if (product?.totalInventory == 0) {
                binding.buttonSecondary.text = getString(StringResources.out_of_stock)
                binding.buttonSecondary.isEnabled = false
                binding.buttonPrimary.isEnabled = false
                binding.titleText.text = "0"
            } else {
                binding.buttonSecondary.text = getString(StringResources.add_to_cart)
                binding.titleText.text = "1"

                binding.buttonSecondary.isEnabled = true
                // With a stock of 1, the counter already equals the stock, so increment starts
                // disabled.
                binding.buttonPrimary.isEnabled = product?.totalInventory!! > 1
            }
        }
        binding.buttonPrimary.setOnClickListener {
            var number: Int = binding.titleText.text.toString().toInt()
            // Only counts up while below the stock. With a stock of 3: 1→2 keeps increment
            // enabled, and 2→3 disables it.
            if (number < product?.totalInventory!!) number++ else return@setOnClickListener
            if (number == product?.totalInventory) {
                binding.buttonPrimary.isEnabled = false
                binding.buttonTertiary.isEnabled = true
            } else {
                binding.buttonPrimary.isEnabled = true
                binding.buttonTertiary.isEnabled = true
            }
            binding.titleText.text = number.toString()
        }
        binding.buttonTertiary.setOnClickListener {
            var number: Int = binding.titleText.text.toString().toInt()
            // The count never drops below 1. Any decrement leaves it under the stock, so increment
            // is enabled again.
            if (number > 1) number-- else return@setOnClickListener
            binding.buttonPrimary.isEnabled = true

            binding.titleText.text = number.toString()
        }
        binding.buttonSecondary.setOnClickListener {
            // Submits the displayed count of the product's first variant (the cart's merchandise).
            // The outcome arrives through the state observer set up in onInitData.
            viewModel.addProduct(product!!.variants.first().id, binding.titleText.text.toString().toInt())

        }
    }

    /**
     * Not assigned anywhere in this class; it stays null unless set from outside.
     */
    var callback: AddProductToCartCallback? = null
}
