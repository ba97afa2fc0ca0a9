/*
 * Watches a RecyclerView's scroll position and, by the type code, acts on the target screen. At
 * the bottom it loads the next page for the library, attendances, collage, medication, message
 * board, related posts or market listing screens, or calls onBack(true) on a fragment for type 3.
 * For type 5 it also calls hideKeyboardIfSearchFocused at the top and on any scroll up or down
 * away from the bottom. target must be the class matching type, else the casts throw.
 */
package app.library

import androidx.recyclerview.widget.RecyclerView
import app.binding2.RefreshListBinding
import app.binding2.SearchListBinding4
import app.ui.BaseFragment
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity
import au.com.dortelio.ui.childrencollage.ChildCollageActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.medicationlist.MedicationListActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity

class ListEndScrollListener(
    private val type: Int,
    private val target: Any
) : RecyclerView.OnScrollListener() {
    /**
     * The top check runs first, so a list that cannot scroll in either direction counts as at the
     * top and never reaches a bottom load. RecyclerView also calls onScrolled with dx = dy = 0
     * after a layout pass, so these checks can run without a user scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reach TOP
        if (!recyclerView.canScrollVertically(-1)) {
            when (type) {
                5 -> (target as MessageListActivity).hideKeyboardIfSearchFocused()
            }
        }

        // Reach BOTTOM
        else if (!recyclerView.canScrollVertically(1)) {
            // Content is shorter than the list itself
            if (recyclerView.computeVerticalScrollRange() < recyclerView.height) {
                return
            }

            // Any type outside 0 to 6 falls to the last branch and is treated as a market listing
            // screen.
            when (type) {
                // Library
                0 -> {
                    (target as LibraryActivity).loadItems(true)
                }

                // Children attendances
                1 -> {
                    with(target as ChildrenAttendancesActivity) {
                        // The paging offset is the number of reports already held, so with 20
                        // loaded the next request starts at 20.
                        loadAttendances(reports.size)
                    }
                }

                // Child collage
                2 -> {
                    (target as ChildCollageActivity).loadCollage(true)
                }

                3 -> {
                    (target as BaseFragment<*>).onBack(true)
                }

                // Medication
                4 -> {
                    with(target as MedicationListActivity) {
                        loadMedications(true)
                    }
                }

                // Messageboard
                5 -> {
                    with(target as MessageListActivity) {
                        // onScrolled keeps firing while at the bottom, so the refreshing flag set
                        // below makes later events return while it stays on; a non-empty messageId
                        // also blocks paging.
                        if (messageId.isNotEmpty() || (binding as SearchListBinding4).swipeRefresh.isRefreshing) {
                            return
                        }

                        // Start showing loading
                        (binding as SearchListBinding4).swipeRefresh.isRefreshing = true

                        // Get current skip
                        val skip = filteredMessages.size

                        // Apply search filter
                        if ((binding as SearchListBinding4).searchView.getSearchText().isNotEmpty()) {
                            // Both branches call loadMessages the same way; a non-empty search
                            // text is first stored in filter.
                            filter = (binding as SearchListBinding4).searchView.getSearchText()
                            loadMessages(skip, true)
                        }

                        else {
                            loadMessages(skip, true)
                        }
                    }
                }

                // Related posts
                6 -> {
                    (target as RelatedPostsActivity).fetchRelatedPosts(true)
                }

                // Market listings
                else -> {
                    (target as MarketListingActivity).apply {
                        // Start loading
                        isLoadingMore = true
                        (binding as RefreshListBinding).refreshLayout.isRefreshing = true

                        // Load more listings
                        viewModel.loadListings(items.size, currentFilter)
                    }
                }
            }
        }

        // Scroll UP
        else if (dy < 0) {
            // Only type 5 reacts to upward or downward scrolling; other types ignore it.
            when (type) {
                5 -> (target as MessageListActivity).hideKeyboardIfSearchFocused()
            }
        }

        // Scroll DOWN
        else if (dy > 0) {
            when (type) {
                5 -> (target as MessageListActivity).hideKeyboardIfSearchFocused()
            }
        }
    }
}
