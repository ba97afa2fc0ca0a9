/*
 * Fragment that searches products. It binds its layout by hand and fills the list through
 * FamilyAdapterSetupCoroutine, which also writes the adapter field that FavouriteSaveCoroutine
 * later reads. It watches the view model's results flow and routes item clicks: the buy button
 * opens an add-to-cart dialog, the favourite button saves favourites, and any other view opens the
 * product detail and closes this fragment.
 */
package app.evvelin.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.n2_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import addtocart.AddProductToCartDialog
import addtocart.ResultCallback
import app.binding2.SearchListLayout
import app.bridge.MultiTargetHandler
import app.di.LayoutRes
import app.di.ViewIds
import app.shop.ProductListAdapter
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel
import app.shop.ShopFragment
import com.google.android.material.textfield.TextInputEditText
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductSearchDialogFragment : HiltBaseFragment<SearchListLayout>(), ItemClickListener {
    val viewModel: SearchViewModel by viewModels()
    @Inject lateinit var evvelinRepository: MultiTargetHandler
    var adapter: ProductListAdapter? = null
    /**
     * This class only cancels the timer, in onDestroyView, and never assigns it.
     */
    var timer: Timer? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchListLayout {
        val view = inflater.inflate(LayoutRes.dialog_search, container, false)
        // Tracks the id of the view being looked up, for the error message when it is missing
        var missingId = ViewIds.edt_search
        val edtSearch = view.findViewById<TextInputEditText>(missingId)
        if (edtSearch != null) {
            missingId = ViewIds.line_space1
            val lineSpace = view.findViewById<View>(missingId)
            if (lineSpace != null) {
                missingId = ViewIds.rev_search
                val revSearch = view.findViewById<RecyclerView>(missingId)
                if (revSearch != null) {
                    // All three required views were found, so the root is cast to RelativeLayout
                    // and wrapped.
                    return SearchListLayout(view as RelativeLayout, edtSearch, lineSpace, revSearch)
                }
            }
        }
        // missingId still holds the first id that was not found, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onInitView() {
        // Launched in the lifecycle scope, so the setup is cancelled together with the fragment.
        lifecycleScope.launch { FamilyAdapterSetupCoroutine(this@ProductSearchDialogFragment) }
        binding.input.addTextChangedListener(n2_2(1, this))
    }

    override fun onInitData() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.resultsFlow.asLiveData().observe(this, ResultCallback(5, this))
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        if (item is UIProduct) {
            val id = view.id
            when (id) {
                ViewIds.btn_buy_now -> AddProductToCartDialog().apply {
                    arguments = Bundle().apply { putParcelable("ext_product", item) }
                    callback = ConfigBuilder(21, this@ProductSearchDialogFragment)
                }.show(parentFragmentManager, null)
                ViewIds.btn_favorite -> lifecycleScope.launch { FavouriteSaveCoroutine(this@ProductSearchDialogFragment) }
                else -> {
                    (parentFragment as? ShopFragment)?.openProductDetail(item)
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending timer task is stopped after the view goes; a null timer is skipped.
        timer?.cancel()
    }
}
