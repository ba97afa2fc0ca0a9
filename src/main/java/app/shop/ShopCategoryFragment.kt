/*
 * Shows one category's title and products in a list and routes item, filter and cart events. The
 * category comes from the "category" argument read in onInitListeners; onInitObservers then
 * fetches the evvelin list, builds the adapter with it and loads the category's products. Item
 * clicks open an add-to-cart dialog, save favourites, or ask the parent ShopFragment for product
 * detail; cart updates ask that parent to refresh.
 */
package app.shop

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import addtocart.AddProductToCartCallback
import addtocart.AddProductToCartDialog
import app.binding2.ScrollListBinding
import app.di.LayoutRes
import app.di.ViewIds
import app.evvelin.search.AlternatingSpacingDecoration
import app.fragment.ProductFilterDialog
import app.bridge.MultiTargetHandler
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.domain.model.UIProduct
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

class ShopCategoryFragment :
    ShopHiltFragmentBaseC<ScrollListBinding>(), ItemClickListener,
    View.OnClickListener, AddProductToCartCallback {

    lateinit var evvelinRepository: MultiTargetHandler

    /**
     * Null until the coroutine in onInitObservers builds it; LoadFavouritesTask does nothing while
     * it is null.
     */
    var categoryAdapter: ProductListAdapter? = null

    var category: UICategory? = null

    /**
     * Created on the first filter click and reused on later clicks.
     */
    var filterDialog: ProductFilterDialog? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ScrollListBinding {
        // Views are looked up in a fixed order; the first missing one ends the chain and its
        // resource name goes into the exception. For example, if the toolbar is absent, missingId
        // is still layout_toolbar when the message is built.
        val root = inflater.inflate(
            LayoutRes.fragment_shop_categories,
            container,
            false
        )

        // id of the view being looked up, reported when it is missing
        var missingId = ViewIds.btn_filter
        val button: MaterialButton? = ViewBindings.findChildViewById(root, missingId)
        if (button != null) {
            missingId = ViewIds.layout_toolbar
            val toolbar: View? = ViewBindings.findChildViewById(root, missingId)
            if (toolbar != null) {
                na_2.b(toolbar)
                missingId = ViewIds.rev_subcategories
                val recyclerView: RecyclerView? = ViewBindings.findChildViewById(root, missingId)
                if (recyclerView != null) {
                    missingId = ViewIds.txt_category_name
                    val textView: MaterialTextView? = ViewBindings.findChildViewById(root, missingId)
                    if (textView != null) {
                        return ScrollListBinding(
                            root as NestedScrollView,
                            button,
                            recyclerView,
                            textView
                        )
                    }
                }
            }
        }

        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onInitListeners() {
        // A missing argument, or one that is not a UICategory, leaves category null, so the title
        // and product list later get null.
        category = arguments
            ?.getParcelable<Parcelable>("category") as? UICategory
    }

    override fun onInitObservers() {
        // The list is fetched in the view's coroutine scope first, because the adapter
        // needs it at construction.
        viewLifecycleOwner.lifecycleScope.launch {
            val evvelinList = LoadEvvelinListTask(
                fragment = this@ShopCategoryFragment
            )

            // The fetched list is passed in as products, while the category's own products are set
            // afterwards through updateItems.
            categoryAdapter = ProductListAdapter(
                context = requireContext(),
                products = evvelinList,
                multiChild = true,
                0
            ).apply {
                listener = this@ShopCategoryFragment
            }

            binding.recyclerView.adapter =
                categoryAdapter

            binding.recyclerView.addItemDecoration(
                AlternatingSpacingDecoration(1)
            )

            binding.textView.text =
                category?.title

            categoryAdapter?.updateItems(
                category?.products
            )

            binding.button.setOnClickListener(this@ShopCategoryFragment)
        }
    }

    override fun onItemClick(
        data: Any?, view: View, position: Int
    ) {
        // Clicks carrying anything other than a UIProduct are ignored; the clicked view's id
        // chooses the action.
        if (data is UIProduct) when (view.id) {

            ViewIds.btn_buy_now -> {
                AddProductToCartDialog().apply {

                    arguments = Bundle().apply {
                        putParcelable("ext_product", data)
                    }

                    // The dialog gets this fragment as its AddProductToCartCallback, whose
                    // onCartUpdated is implemented below.
                    callback = this@ShopCategoryFragment

                }.show(parentFragmentManager, null)
            }

            ViewIds.btn_favorite -> {
                // Uses the fragment's lifecycleScope rather than the view's, so destroying only
                // the view does not cancel the update.
                lifecycleScope.launch {
                    LoadFavouritesTask(
                        fragment = this@ShopCategoryFragment
                    )
                }
            }

            else -> {
                // Only a parent ShopFragment opens the detail; under any other parent the click
                // does nothing.
                if (parentFragment is ShopFragment) {
                    (parentFragment as ShopFragment)
                        .openProductDetail(data)
                }
            }
        }
    }

    override fun onCartUpdated() {

        // Refreshing goes through the parent ShopFragment; with another parent the update is
        // dropped.
        if (parentFragment is ShopFragment) {
            (parentFragment as ShopFragment).refreshData()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            ViewIds.btn_back -> {
                if (parentFragment is ShopFragment) {
                    (parentFragment as ShopFragment)
                        .hideOverlay()
                }
            }

            // The same dialog instance is reused, but categoryHolder is replaced with a new
            // CategoryHolder for this fragment before each show.
            ViewIds.btn_filter -> {
                (filterDialog ?: ProductFilterDialog()
                    .also { filterDialog = it }
                    ).apply {
                    categoryHolder =
                        CategoryHolder(this@ShopCategoryFragment)
                }.show(childFragmentManager, "ProductFilterDialog")
            }

            else -> {
            }
        }
    }
}
