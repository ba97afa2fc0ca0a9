/*
 * Forwards a click on an address row to the adapter's listener, passing the UIAddress at index
 * holder.b() and the clicked view; the listener call is skipped when there is none.
 */
package app.ui.customer

import androidx.recyclerview.widget.b
import android.view.View
import au.com.dortelio.domain.model.UIAddress

internal class AddressItemClickListener(
    private val owner: app.calvotor.SleepRecordAdapter,
    private val holder: ActionViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The cast throws if that item is not a UIAddress.
                val item = owner.items[holder.b()] as UIAddress
                owner.listener?.onItemClick(item, view, holder.b())
            }
            else -> {
                val item = owner.items[holder.b()] as UIAddress
                owner.listener?.onItemClick(item, view, holder.b())
            }
        }
    }
}
