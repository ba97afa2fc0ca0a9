/*
 * Observes the notifications fragment's view model results, with the variant choosing the case.
 * Variant 0 loads a page, variant 1 marks one notification or all of them as read, and any other
 * variant removes one by position. Each branch calls the base onSuccess first, then edits
 * fragment.items and tells fragment.adapter which rows changed.
 */
package fragment

import app.adapter.ItemAdapter
import au.com.dortelio.ui.main.MainActivity
import app.ui.BaseViewModelObserver
import app.binding2.NotificationsBinding

class NotificationsCallback(
    private val fragment: NotificationsFragment,
    private val variant: Int
) : BaseViewModelObserver(fragment) {
    override fun onSuccess(data: Any?) {
        when (variant) {
            0 -> {
                val result = data as GetNotificationsResult?
                super.onSuccess(result)
                if (result != null) {
                    // The cast throws unless the host is a MainActivity; a null result skips this
                    // whole block, so the refresh spinner stays as it was.
                    val activity = fragment.requireBaseActivity() as MainActivity
                    activity.isInitialized = true
                    val binding = fragment.binding as NotificationsBinding
                    binding.refreshLayout.isRefreshing = false
                    val items = result.notifications
                    if (items != null) {
                        // Appending keeps the existing adapter. For example, 20 shown items plus a
                        // page of 10 gives 30 items, followed by a full rebind.
                        if (result.loadMore) {
                            fragment.items.addAll(items)
                            val adapter = fragment.adapter
                            adapter.setItems(fragment.items)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Replacing assigns the received list itself, so later appended pages
                            // go onto this same list, and a new ItemAdapter is attached.
                            fragment.items = items
                            fragment.adapter = ItemAdapter(15).apply {
                                listener = fragment
                                setItems(items)
                            }
                            binding.recyclerView.adapter = fragment.adapter
                        }
                        fragment.loadIfMainActivity()
                    }
                }
            }
            1 -> {
                val position = data as Int?
                super.onSuccess(position)
                if (position != null) {
                    // With no items loaded nothing happens, not even loadIfMainActivity.
                    if (fragment.items.isNotEmpty()) {
                        fragment.loadIfMainActivity()
                        // A negative position marks every notification as read
                        if (position < 0) {
                            fragment.items.forEach { it.isRead = true }
                            fragment.adapter.notifyDataSetChanged()
                        } else if (position < fragment.items.size) {
                            fragment.items[position].isRead = true
                            fragment.adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            else -> {
                val position = data as Int?
                super.onSuccess(position)
                if (position != null) {
                    if (position < fragment.items.size && fragment.items.isNotEmpty()) {
                        fragment.items.removeAt(position)
                        fragment.adapter.notifyItemRemoved(position)
                    }
                    // This runs whether or not a row was removed.
                    fragment.loadIfMainActivity()
                }
            }
        }
    }

    override fun onEmptyResult() {
        when (variant) {
            // The mark-as-read variant ignores empty results instead of passing them to the base
            // observer.
            1 -> {}
            else -> super.onEmptyResult()
        }
    }
}
