/*
 * Sends the adapter's extra list as a set to requestSetData; skipped without an adapter.
 */
package app.shop

internal suspend fun LoadFavouritesTask(
    fragment: ShopCategoryFragment
) {
    fragment.categoryAdapter?.let {
        fragment.evvelinRepository.requestSetData(
            allUser =
                (it.extra as List<*>).toSet()
        )
    }
}
