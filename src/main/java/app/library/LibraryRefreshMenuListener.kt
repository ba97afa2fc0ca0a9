/*
 * Serves as both the swipe-to-refresh listener and the popup menu listener of the library list. A
 * refresh hides the spinner at once and calls loadItems(false) whatever the action; a menu click
 * with action 1 sets the sort order, any other action sets the filter type and empty-state text
 * and clears the search.
 */
package app.library

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.SearchListBinding2
import app.di.StringResources
import app.di.ViewIds
import au.com.dortelio.ui.library.listing.LibraryActivity
import java.util.Locale

class LibraryRefreshMenuListener(
    private val activity: LibraryActivity,
    private val action: Int
) : SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener {
    override fun onRefresh() {
        (activity.binding as SearchListBinding2).refreshLayout.isRefreshing = false
        activity.loadItems(false)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (action) {
            1 -> {
                // The sort key is the title lowercased under the default locale, so "Newest" gives
                // "newest".
                activity.sortOrder = item.title.toString().lowercase(Locale.getDefault())
                activity.loadItems(false)
                return true
            }

            else -> {
                val title = item.title.toString()
                // Titles equal to the localized all, borrowed and available strings map to fixed
                // keys; any other title keeps its case, so "Books" gives "category_Books".
                activity.filterType = when {
                    title == activity.getString(StringResources.all) -> "all"
                    title == activity.getString(StringResources.borrowed) -> "borrowed"
                    title == activity.getString(StringResources.available) -> "available"
                    else -> "category_$title"
                }

                // The empty-state text is chosen by item id here, while the filter above is chosen
                // by title.
                if (item.itemId == ViewIds.library_filter_all) {
                    (activity.binding as SearchListBinding2).emptyText.setText(activity.getString(StringResources.library))
                } else {
                    (activity.binding as SearchListBinding2).emptyText.setText(title)
                }

                (activity.binding as SearchListBinding2).searchView.clearSearch()
                return true
            }
        }
    }
}
