/*
 * Shows the shopper's cart and a list of related products, and turns taps on them into cart view
 * model calls. Row taps arrive through onItemClick: cart lines change quantity or are removed, and
 * products open a detail screen whose OK result reloads the cart. Back and checkout taps arrive
 * through onClick. initObservers builds both adapters before the first cart query, and results
 * come back on the three flows watched in initListeners.
 */
package au.com.dortelio.ui.evvelin.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.UICartLine
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.product.ProductDetailActivity
import app.feedback.MultiTypeAdapter
import app.cart.CartUpdateCallback
import contracts.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ActionListBinding
import extensions.openUrlInViewer
import app.ui.ItemClickListener
import app.adapter.ItemAdapter
import au.com.dortelio.R
import app.view.ViewProvider

@AndroidEntryPoint
class CartActivity: Hilt_CartActivity<ActionListBinding>(),
    View.OnClickListener, ItemClickListener {
    val viewModel: CartViewModel by viewModels()
    lateinit var cartAdapter: MultiTypeAdapter
    lateinit var likeProductsAdapter: ItemAdapter
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * only RESULT_OK reloads the cart, and any other code from the detail screen is ignored.
     */
    val productDetailResult =
        registerForActivityResult(ResultContract(6)) {
            when(it.resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.queryCoroutine()
                }
            }
        }
    override fun onItemClick(data: Any?, view: View, position: Int) {
        when {
            data is UICartLine -> {
                when (view.id) {
                    R.id.btn_remove -> {
                        viewModel.removeCartItemLine(data.lineId)
                    }
                    // Both buttons send data.quantity as it stands, because the view id does not
                    // alter it, so the line's quantity must already hold the wanted value.
                    R.id.btn_minus_cart,
                    R.id.btn_add_cart -> {
                        viewModel.updateCartItemLine(
                            lineId = data.lineId,
                            merchandiseId = data.merchandiseId,
                            quantity = data.quantity
                        )
                    }
                }
            }
            data is UIProduct -> {
                val intent = Intent(this, ProductDetailActivity::class.java)
                intent.putExtra("ext_product", data)
                productDetailResult.launch(intent)
            }
        }
    }
    override fun inflateBinding(): ActionListBinding = ActionListBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.btn_check_out -> {
                val note = binding.inputEditText.text.toString()
                // A non-empty note that differs from the cart's saved note is saved first;
                // otherwise checkout opens at once, e.g. note "gift" against saved "gift" skips
                // the update. An empty note never clears a saved one, and a null cart or URL does
                // nothing.
                if (note.isNotEmpty() && note != viewModel.cart?.note) {
                    viewModel.updateCartNote(note)
                } else {
                    viewModel.cart?.checkoutUrl?.let { openUrlInViewer(it, null) }
                }
            }
        }
    }
    override fun initListeners() {
        // Each flow is read by the cart observer of its kind: 0 the cart, 1 the related products,
        // 2 the note update (which then opens checkout).
        viewModel.errorEvents.asLiveData().observe(this, CartUpdateCallback(this, 1))

        viewModel.cartEvents.asLiveData().observe(this, CartUpdateCallback(this, 0))

        viewModel.loadingState.asLiveData().observe(this, CartUpdateCallback(this, 2))
    }
    override fun initObservers() {
        cartAdapter = MultiTypeAdapter(this).apply {
            listener = this@CartActivity
        }
        binding.secondRecyclerView.adapter = cartAdapter

        likeProductsAdapter = ItemAdapter(4).apply {
            listener = this@CartActivity
        }
        binding.firstRecyclerView.adapter = likeProductsAdapter

        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)

        // Runs after both adapters are set, so cart results have lists to fill.
        viewModel.queryCoroutine()
    }
}
