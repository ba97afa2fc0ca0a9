package app.ui

import android.view.View

/**
 * Told when a list row, or a view inside it, is clicked: the row's item, the clicked view and the
 * row's position.
 */
interface ItemClickListener {
    fun onItemClick(item: Any?, view: View, position: Int)
}
