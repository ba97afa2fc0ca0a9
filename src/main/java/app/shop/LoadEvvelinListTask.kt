/*
 * Fetches the list from the fragment's evvelinRepository as a MutableList of Any.
 */
package app.shop

internal suspend fun LoadEvvelinListTask(
    fragment: ShopCategoryFragment
) =
    fragment.evvelinRepository.fetchList().toMutableList<Any>()
