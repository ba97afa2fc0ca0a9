/*
 * Saves the adapter's extra list as a set; this is skipped while no adapter exists.
 */
package app.evvelin.search

suspend fun FavouriteSaveCoroutine(fragment: ProductSearchDialogFragment) {
  fragment.adapter?.let { fragment.evvelinRepository.requestSetData((it.extra as List<*>).toSet()) }
}
