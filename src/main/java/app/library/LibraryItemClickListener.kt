/*
 * Handles taps on a library list row: mode 0 passes the tapped LibraryModel to the adapter's
 * listener, and any other mode toggles the current user's like on that item in place, redraws the
 * row, then notifies the listener. Both modes read the holder's current adapter position and do
 * nothing when the holder is no longer bound to one.
 */
package app.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feedback.MultiTypeAdapter
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter
import au.com.dortelio.domain.model.LibraryModel

class LibraryItemClickListener(
    private val adapter: MultiTypeAdapter,
    private val holder: ItemViewHolder,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val linkAdapter: ListAdapter<*> = adapter
                val position = holder.bindingAdapterPosition
                // NO_POSITION (-1) would otherwise index the items list out of range.
                if (position == RecyclerView.NO_POSITION) return
                val item = linkAdapter.items[position] as LibraryModel
                val itemClickListener = linkAdapter.listener as ItemClickListener?
                itemClickListener?.onItemClick(item, v, position)
            }

            else -> {
                val ad = adapter
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = ad.items[position] as LibraryModel

                // The current user already liked the item
                if (MultiTypeAdapter.hasCurrentUserLiked(item.likes)) {
                    // orEmpty covers a missing prefs object or key; every like whose userId
                    // matches is removed, so likes [A, B] with current user A become [B].
                    val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
                    item.likes?.removeAll { it.userId == userId }
                }

                // The person likes first time on the item
                else {
                    if (item.likes.isNullOrEmpty()) {
                        item.likes = arrayListOf()
                    }

                    val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
                    // The new like is a default LibraryModel with only userId set.
                    item.likes?.add(LibraryModel().copy(userId = userId))
                }

                // Refresh items
                ad.notifyItemChanged(position)

                // Callback
                ad.listener?.onItemClick(item, v, position)
            }
        }
    }
}
