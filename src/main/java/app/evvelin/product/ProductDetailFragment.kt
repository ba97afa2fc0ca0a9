/*
 * Shows one product's details and lets the user set a quantity, add it to the cart, favorite it,
 * zoom its images and share it. The product id comes from the fragment arguments. It drives the
 * first load in onViewCreated and the favorite and like-state calls, and it is replaced when a
 * related product is tapped. Three view-model flows are observed as LiveData: events toggle
 * progress and trigger related products, messages fill the related-products adapter, and results
 * report the add-to-cart outcome. Every button goes through one onClick that dispatches on view
 * id.
 */
package app.evvelin.product

import app.adapter.ItemAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.R
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.preview.PreviewActivity
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import app.bridge.MultiTargetHandler
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProductDetailBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.ItemClickListener
import app.shop.ShopFragment

@AndroidEntryPoint
class ProductDetailFragment : ShopHiltFragment<FragmentProductDetailBinding>(), ItemClickListener,
    View.OnClickListener {

    @Inject
    lateinit var cartManager: MultiTargetHandler

    /**
     * Created in onInitObservers; as a lateinit property, reading it before then throws.
     */
    lateinit var productAdapter: ItemAdapter

    private val viewModel by viewModels<ProductDetailViewModel>()

    /**
     * Holds the product currently shown: set from the arguments, then overwritten on each
     * related-product tap.
     */
    private var productId: String? = null

    /**
     * Only UIProduct items react: the page scrolls back to the top, productId switches to the
     * tapped item and its detail loads in place. Other item types are ignored.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        when (item) {
            is UIProduct -> {
                binding.root.smoothScrollTo(0, 0)
                productId = item.id
                loadProductAsync(viewModel = viewModel, productId = productId!!)
                return
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parents: ViewGroup?) =
        FragmentProductDetailBinding.inflate(inflater, parents, false)

    override fun onInitListeners() {
        // Missing arguments or key leave productId null, so onViewCreated skips the load.
        productId = arguments?.getString("ext_product_id")
    }

    override fun onInitFlows() {
        // Loading shows progress until the product arrives; the loaded product then asks for its
        // related products.
        viewModel.events.asLiveData().observe(this) { event ->
            if (event.enabled) showLoading() else hideLoading()
            (event.extra as? UIProduct)?.let { viewModel.loadRelatedProductData(it) }
        }
        // A label is an error to show. Otherwise extra is taken as the related-products list, and
        // a null extra is passed on as null.
        viewModel.messages.asLiveData().observe(this) { message ->
            message.label?.let { msg ->
                showMessage(msg)
                return@observe
            }
            productAdapter.updateItems(message.extra as List<Any?>?)
        }
        // A label is shown as an error; a non-null extra counts as success; a result with neither
        // shows nothing.
        viewModel.results.asLiveData().observe(this) { result ->
            result.label?.let { msg ->
                showMessage(msg)
                return@observe
            }
            if (result.extra != null) {
                showMessage(getString(R.string.mgs_success))
            }
        }
    }

    override fun onInitObservers() {
        productAdapter = ItemAdapter(4)
        productAdapter.listener = this
        // The fragment is the adapter's listener, so taps on related products come back through
        // onItemClick.
        binding.revLikeProducts.adapter = productAdapter

        likeStateAsync()

        binding.apply {
            btnFavorite.setOnClickListener(this@ProductDetailFragment)
            btnSortReviews.setOnClickListener(this@ProductDetailFragment)
            btnMinusCart.setOnClickListener(this@ProductDetailFragment)
            btnAddToCart.setOnClickListener(this@ProductDetailFragment)
            btnBack.setOnClickListener(this@ProductDetailFragment)
            btnZoom.setOnClickListener(this@ProductDetailFragment)
            btnAddCart.setOnClickListener(this@ProductDetailFragment)
            btnShareX.setOnClickListener(this@ProductDetailFragment)
            btnShareFb.setOnClickListener(this@ProductDetailFragment)
            btnSharePinterest.setOnClickListener(this@ProductDetailFragment)
        }
    }

    // Shares through the target app when it is installed, otherwise through its web share page.
    private fun shareProduct(targetPackage: String) {
        // Nothing is shared until the view model holds a loaded product.
        val product = viewModel.product ?: return
        val linkProduct = "https://shop.example/products/${product.handle}"
        val packageManager = context?.packageManager
        // A null launch intent, from a missing context or an app that is not installed, selects
        // the web fallbacks below.
        val launchIntent: Intent? = packageManager?.getLaunchIntentForPackage(targetPackage)
        val description = product.description
        val title = product.title
        if (launchIntent != null) {
            // Sent only to the target package; the text is the description, a newline, then the
            // product link.
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                setPackage(targetPackage)
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_TEXT, "$description\n$linkProduct")
            }
            startActivity(intent)
        } else {
            // Each known package opens its own web share URL built from the link and title. Any
            // other package sends a plain ACTION_SEND with no package set, leaving the system to
            // resolve the receiving app.
            when (targetPackage) {
                "com.twitter.android" -> {
                    val url = "https://twitter.com/intent/tweet?url=$linkProduct&text=$title"
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }

                "com.pinterest" -> {
                    val url =
                        "https://www.pinterest.com/pin/create/button/?url=$linkProduct&description=$title"
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }

                "com.facebook.katana" -> {
                    val url = "https://www.facebook.com/sharer/sharer.php?u=$linkProduct"
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }

                else -> {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TITLE, title)
                        putExtra(Intent.EXTRA_TEXT, "$description\n$linkProduct")
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Inside a ShopFragment, back only hides its overlay; otherwise it finishes the whole
        // activity.
        if (id == R.id.btn_back) {
            when {
                (parentFragment as? ShopFragment) != null -> (parentFragment as ShopFragment).hideOverlay()
                else -> activity?.finish()
            }
        } else if (id == R.id.btn_zoom) {
            val product = viewModel.product
            if (product != null) {
                val activity = requireBaseActivity()
                // All image URLs open in the preview, starting at index 0.
                val images = product.images.map { it.url }
                startActivity(PreviewActivity.newIntent(activity, images, 0))
            }
        } else if (id == R.id.btn_favorite) {
            addFavoriteAsync()
        } else if (id == R.id.btn_sort_reviews) {
            // Item 1 is preselected, and choosing any item only dismisses the dialog.
            MaterialAlertDialogBuilder(requireBaseActivity())
                .setSingleChoiceItems(R.array.sort_reviews_by, 1) { dialog, which -> dialog.dismiss() }
                .create().show()
        } else if (id == R.id.btn_minus_cart) {
            // The counter text is the quantity; any parse failure reads as 0.
            val currentValue =
                try {
                    binding.txtNumberAddCart.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
            // The counter never goes below 1 here. Example: inventory 3 and counter 3 with add
            // disabled; minus gives 2, and 3 > 2 re-enables add.
            if (currentValue > 1) {
                binding.txtNumberAddCart.text = (currentValue - 1).toString()
                val product = viewModel.product
                if (product != null && product.totalInventory > (currentValue - 1)) {
                    binding.btnAddCart.isEnabled = true
                }
            }
        } else if (id == R.id.btn_add_cart) {
            val currentValue =
                try {
                    binding.txtNumberAddCart.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
            val product = viewModel.product
            // Increments only while below inventory and disables add on reaching it. Example:
            // inventory 3 and counter 2 becomes 3, and add turns off.
            if (product != null && product.totalInventory > currentValue) {
                if (product.totalInventory == (currentValue + 1)) {
                    binding.btnAddCart.isEnabled = false
                }
                binding.txtNumberAddCart.text = (currentValue + 1).toString()
            }
        } else if (id == R.id.btn_add_to_cart) {
            val product = viewModel.product
            if (product != null) {
                // Needs nonzero inventory and a positive counter; only the first variant is added,
                // with the counter as its quantity.
                if (product.totalInventory != 0) {
                    val quantity =
                        try {
                            binding.txtNumberAddCart.text.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }
                    if (quantity > 0) {
                        // A missing id, product or variant ends the click without any message.
                        if (productId.isNullOrEmpty()) return
                        val product2 = viewModel.product ?: return
                        val variant = product2.variants.firstOrNull() ?: return
                        viewModel.addProductToCart(variant.id, quantity)
                    }
                }
            }
        } else if (id == R.id.btn_share_x) {
            shareProduct("com.twitter.android")
        } else if (id == R.id.btn_share_fb) {
            shareProduct("com.facebook.katana")
        } else if (id == R.id.btn_share_pinterest) {
            shareProduct("com.pinterest")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only for an id taken from the arguments; related-product taps load through
        // onItemClick instead.
        if (!productId.isNullOrEmpty()) {
            loadProductAsync(viewModel = viewModel, productId = productId!!)
        }
    }

    private fun loadProductAsync(viewModel: ProductDetailViewModel, productId: String) {
        viewModel.loadProduct(productId = productId)
    }

    private fun addFavoriteAsync() {
        // Runs in lifecycleScope, so the call is cancelled when the fragment's lifecycle is
        // destroyed; the same holds for likeStateAsync.
        lifecycleScope.launch {
            viewModel.addFavorite(productId = productId ?: "")
        }
    }

    private fun likeStateAsync() {
        lifecycleScope.launch {
            viewModel.likeState(productId = productId ?: "")
        }
    }
}
