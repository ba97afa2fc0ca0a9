/*
 * Builds the product list adapter from the repository's list and stores it on the fragment. It
 * then registers the fragment as the adapter's listener and attaches the adapter and the
 * alternating spacing to the recycler.
 */
package app.evvelin.search

import app.shop.ProductListAdapter

suspend fun FamilyAdapterSetupCoroutine(fragment: ProductSearchDialogFragment) {
    val context = fragment.requireContext()
    ProductListAdapter(
        context = context,
        products = fragment.evvelinRepository.fetchList().toMutableList<Any>(),
        multiChild = false,
        viewType = 0
    ).also { fragment.adapter = it }
        .also { fragment.adapter?.listener = fragment }
        .also {
            fragment.binding.recycler.run {
                                val newAdapter = it
                adapter = newAdapter
                addItemDecoration(AlternatingSpacingDecoration(0))
            }
    }
}
