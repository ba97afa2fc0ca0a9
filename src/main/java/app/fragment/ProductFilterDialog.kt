/*
 * Builds a filter-and-sort panel for a category's product list and applies its choices to that
 * list. createBinding looks up the panel's views, and onInitListeners fills the sort list and
 * wires the three buttons to FilterClickListener. applyFilters reads the stock radio group, the
 * two price fields and the sort position, then filters and sorts the products of categoryHolder's
 * fragment and hands the result to that fragment's adapter. With no sortAdapter the sort falls
 * back to the default comparator, and with no categoryHolder no list is updated.
 */
package app.fragment

import comparators.ComparatorFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.InputRadioLayout
import app.di.AttrRes
import app.di.LayoutRes
import app.di.ViewIds
import app.shop.CategoryHolder
import app.shop.ShopSortKeyMapping
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.shopify.buy3.Storefront.ProductSortKeys

class ProductFilterDialog : HiltBaseFragmentC<InputRadioLayout>() {
    /**
     * Created in onInitListeners. FilterClickListener resets its selection and applyFilters reads
     * it, and both tolerate null.
     */
    var sortAdapter: SortOptionAdapter? = null

    /**
     * Set from outside the dialog. When it is null, applyFilters only dismisses the dialog.
     */
    var categoryHolder: CategoryHolder? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): InputRadioLayout {
        val view = inflater.inflate(LayoutRes.dialog_product_filters, group, false)
        // Every view of the layout is looked up; the first missing id is reported
        var viewId = ViewIds.btn_availability
        run {
            if (ViewBindings.findChildViewById(view, viewId) as MaterialButton? == null) return@run
            viewId = ViewIds.btn_back
            val backButton = ViewBindings.findChildViewById(view, viewId) as MaterialButton? ?: return@run
            viewId = ViewIds.btn_clear_all
            val clearButton = ViewBindings.findChildViewById(view, viewId) as MaterialButton? ?: return@run
            viewId = ViewIds.btn_get_results
            val resultsButton = ViewBindings.findChildViewById(view, viewId) as MaterialButton? ?: return@run
            viewId = ViewIds.btn_price
            if (ViewBindings.findChildViewById(view, viewId) as MaterialButton? == null) return@run
            viewId = ViewIds.btn_sort_by
            if (ViewBindings.findChildViewById(view, viewId) as MaterialButton? == null) return@run
            viewId = ViewIds.edt_max_price
            val maxPriceInput = ViewBindings.findChildViewById(view, viewId) as TextInputEditText? ?: return@run
            viewId = ViewIds.edt_min_price
            val minPriceInput = ViewBindings.findChildViewById(view, viewId) as TextInputEditText? ?: return@run
            viewId = ViewIds.layout_max_price
            if (ViewBindings.findChildViewById(view, viewId) as TextInputLayout? == null) return@run
            viewId = ViewIds.layout_min_price
            if (ViewBindings.findChildViewById(view, viewId) as TextInputLayout? == null) return@run
            viewId = ViewIds.ll_bottom
            if (ViewBindings.findChildViewById(view, viewId) as LinearLayout? == null) return@run
            viewId = ViewIds.rbn_in_stock
            if (ViewBindings.findChildViewById(view, viewId) as RadioButton? == null) return@run
            viewId = ViewIds.rbn_out_stock
            if (ViewBindings.findChildViewById(view, viewId) as RadioButton? == null) return@run
            viewId = ViewIds.rev_sort
            val sortRecycler = ViewBindings.findChildViewById(view, viewId) as RecyclerView? ?: return@run
            viewId = ViewIds.rgp_stock
            val stockGroup = ViewBindings.findChildViewById(view, viewId) as RadioGroup? ?: return@run
            viewId = ViewIds.txt_title
            if (ViewBindings.findChildViewById(view, viewId) as MaterialTextView? == null) return@run
            // Only eight of the checked views go into the binding; the rest must exist but are not
            // kept.
            return InputRadioLayout(
                view as RelativeLayout, backButton, clearButton, resultsButton,
                maxPriceInput, minPriceInput, sortRecycler, stockGroup
            )
        }
        // Reached only through a return@run, so viewId holds the id whose lookup gave null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onInitListeners() {

        // The entry order of this array must match the positions that applyFilters maps to sort
        // keys.
        val sortOptions = resources.getStringArray(AttrRes.sort_products_by)
            .toList()

        sortAdapter = SortOptionAdapter(requireContext(), sortOptions)
        binding.recycler.adapter = sortAdapter

        // Action codes: 0 dismisses, 1 clears all inputs and reapplies, and 2 applies the current
        // choices.
        binding.buttonA.setOnClickListener(FilterClickListener(this@ProductFilterDialog, 0))
        binding.buttonB.setOnClickListener(FilterClickListener(this@ProductFilterDialog, 1))
        binding.buttonC.setOnClickListener(FilterClickListener(this@ProductFilterDialog, 2))
    }

    fun applyFilters() {

        // In stock maps to false and out of stock maps to true, because the filter below keeps
        // products whose availableForSale differs from this value. When no button is checked the
        // value is null and no stock filter runs.
        val availability: Boolean? = when (binding.radioGroup.checkedRadioButtonId) {
            ViewIds.rbn_in_stock -> false
            ViewIds.rbn_out_stock -> true
            else -> null
        }

        // Empty or non-numeric text throws and becomes null, which skips that bound. inputB holds
        // the minimum and inputA holds the maximum.
        val minPrice: Double? = try {
            binding.inputB.text.toString().toDouble()
        } catch (e: Exception) {
            null
        }

        // Parsed the same way as minPrice: "12.5" gives 12.5 and "" gives null.
        val maxPrice: Double? = try {
            binding.inputA.text.toString().toDouble()
        } catch (e: Exception) {
            null
        }

        // Positions follow the sort_products_by array order; -1 or any position above 7 leaves
        // sortBy null. Paired positions share a key and differ only by sortReverse, e.g. 7 is
        // UPDATED_AT and 6 is UPDATED_AT reversed.
        val sortOptions = sortAdapter?.selectedPosition
        val sortBy: ProductSortKeys?
        var sortReverse = false
        // For example, position 5 yields PRICE with sortReverse true, so the list is sorted with
        // the comparator chosen for PRICE and then reversed.
        when (sortOptions) {
            7 -> sortBy = ProductSortKeys.UPDATED_AT
            6 -> {
                sortBy = ProductSortKeys.UPDATED_AT
                sortReverse = true
            }
            5 -> {
                sortBy = ProductSortKeys.PRICE
                sortReverse = true
            }
            4 -> {
                sortBy = ProductSortKeys.PRICE
            }
            3 -> {
                sortBy = ProductSortKeys.TITLE
                sortReverse = true
            }
            2 -> {
                sortBy = ProductSortKeys.TITLE
            }
            1 -> {
                sortBy = ProductSortKeys.BEST_SELLING
            }
            0 -> {
                sortBy = ProductSortKeys.UNKNOWN_VALUE
            }
            else -> {
                sortBy = null
            }
        }

        categoryHolder?.let { holder ->
            val fragment = holder.fragment

            // If products is null, items stays null through every step, and updateItems then
            // receives null.
            var items = fragment.category
                ?.products

            //availability
            if (availability != null) {
                // Each step builds a new list, so the category's own product list is never
                // changed.
                items = items
                    ?.filter { it.availableForSale != availability }
            }

            //max price
            if (maxPrice != null) {
                items = items
                    ?.filter {
                        // A product with no variants or an unparsable first price counts as 0.0,
                        // so it passes any maximum of zero or more.
                        val price = try {
                            it.variants.first().price.toDouble()
                        } catch (e: Exception) {
                            0.0
                        }
                        maxPrice >= price
                    }
            }

            //min price
            if (minPrice != null) {
                // Both bounds are inclusive: with a minimum of 10 and a maximum of 20, a price of
                // 20.0 is kept. Products priced at 0.0 fail any positive minimum.
                items = items
                    ?.filter {
                        val price = try {
                            it.variants.first().price.toDouble()
                        } catch (e: Exception) {
                            0.0
                        }
                        minPrice <= price
                    }
            }

            //sort by
            items = items?.sortedWith(
                when (sortBy?.let { ShopSortKeyMapping.productSortKeysIndex[it.ordinal] }) {
                    // sortBy is mapped through productSortKeysIndex by its ordinal. A null sortBy,
                    // or an index other than 1 to 3, falls through to ComparatorFactory(22).
                    1 -> ComparatorFactory(19)
                    2 -> ComparatorFactory(20)
                    3 -> ComparatorFactory(21)
                    else -> ComparatorFactory(22)
                }
            )

            // Copied into a mutable list so that it can be reversed in place.
            var list = items?.toMutableList()

            //sort reverse
            if (sortReverse) {
                // Reversal follows the comparator sort, so each reversed option gives the exact
                // opposite order of its paired option.
                list?.reverse()
            }

            fragment.categoryAdapter?.updateItems(list)
        }

        // Runs whether or not categoryHolder was set, so every apply, including the one after
        // clearing, closes the dialog.
        this@ProductFilterDialog.dismiss()
    }
}
