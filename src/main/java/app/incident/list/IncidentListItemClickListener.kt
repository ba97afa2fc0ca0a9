/*
 * Passes the clicked row's adapter item, the clicked view and the holder's position to the
 * adapter's item-click listener.
 */
package app.incident.list

import androidx.recyclerview.widget.b
import android.view.View
import events.ItemClickListener
import roster.MultiViewAdapter

class IncidentListItemClickListener(
    private val adapter: MultiViewAdapter,
    private val holder: IncidentViewHolder,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no listener registered, the click is ignored.
        val itemClickListener: ItemClickListener = adapter.listener ?: return

        itemClickListener.onItemClick(adapter.items[holder.b()],
            view!!,
            holder.b())
    }
}
