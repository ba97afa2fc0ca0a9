/*
 * Reacts to successful view model results for the library details screen, with type choosing the
 * branch. Type 0 reads a BorrowBookResult. A null result only dismisses progress. Otherwise a
 * message is shown for "not_available" or "updated" unless status is "returned", and the screen
 * reloads. Type 1 hands the result to the base observer and sets a new LibraryDetailsAdapter over
 * its items. Any other type clears the search input.
 */
package app.syvelio

import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.library.details.LibraryDetailsActivity
import app.binding2.SearchBarListBinding
import au.com.dortelio.R
import app.ui.BaseViewModelObserver

class LibraryDetailsObserver(private val activity: LibraryDetailsActivity, private val type: Int): BaseViewModelObserver(activity) {

    override fun onSuccess(value: Any?) {
        when (type) {
            0 -> {
                val response = value as BorrowBookResult?
                if (response == null) activity.dismissProgress()
                else {
                    if (response.status != "returned") {
                        when (response.result) {
                            "not_available" -> activity.showMessage(R.string.book_is_not_available)
                            "updated" -> activity.showMessage(R.string.you_reserved_the_book)
                        }
                    }

                    activity.reloadFromTag()
                }
            }
            1 -> {
                val response = value as LibraryDetailResult?
                super.onSuccess(response)
                val binding = activity.binding as SearchBarListBinding
                val items = response?.items

                // This uses the adapter's first constructor, so the activity must implement
                // ItemClickListener.
                val adapter = LibraryDetailsAdapter(activity, items)
                binding.resultList.adapter = adapter

                response?.let {
                    if (it.isCommentAdded) {
                        // After a comment is added, the list scrolls to its last item. With 3
                        // items that is position 2, and an empty list scrolls to 0.
                        val position = if (it.items.isEmpty()) 0 else (it.items.size - 1)
                        val scrollBinding = activity.binding as SearchBarListBinding
                        scrollBinding.resultList.scrollToPosition(position)
                    }
                }
            }
            else -> {
                val response = value as BaseEntity?
                val binding = activity.binding as SearchBarListBinding
                binding.searchInput.setText("")
            }
        }
    }
}
