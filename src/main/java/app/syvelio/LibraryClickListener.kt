/*
 * Forwards a click on a library row to the adapter's listener. It passes the LibraryModel at the
 * index returned by holder.b(), the clicked view and 0.
 */
package app.syvelio

import androidx.recyclerview.widget.b
import android.view.View
import au.com.dortelio.domain.model.LibraryModel

class LibraryClickListener(
    val adapter: LibraryDetailsAdapter,
    val holder: EventItemViewHolder,
    val action: Int
): View.OnClickListener {

    /**
     * v!! throws if the click arrives with a null view, and the cast throws if the entry is not a
     * LibraryModel.
     */
    override fun onClick(v: View?) {
        when(action) {
            BORROW -> adapter.listener?.onItemClick(
                adapter.items[holder.b()] as LibraryModel,
                v!!, 0
            )
            else -> adapter.listener?.onItemClick(
                adapter.items[holder.b()] as LibraryModel,
                v!!, 0
            )
        }
    }

    companion object {
        private const val BORROW = 0
    }

}
