/*
 * Handles a tap on a notification row. It looks up the adapter item at holder.b() and passes that
 * item, the tapped view and the same index to the adapter's listener. All three variants run
 * identical code.
 */
package fragment

import androidx.recyclerview.widget.b
import android.view.View
import app.adapter.ItemAdapter

class NotificationItemClickListener(
    private val holder: DetailViewHolder,
    private val adapter: ItemAdapter,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The three branches are identical, so the variant only picks which copy runs.
        when (variant) {
            0 -> {
                // A negative holder.b() ends the click with no call; holder.b() is read again for
                // both the lookup and the argument.
                if (holder.b() >= 0) {
                    val _listener = adapter.listener
                    // If no listener is set on the adapter, the tap does nothing.
                    if (_listener != null) {
                        val item = adapter.items[holder.b()]
                        _listener.onItemClick(
                            item,
                            view!!,
                            holder.b()
                        )
                    }
                }
            }
            1 -> {
                if (holder.b() >= 0) {
                    val _listener = adapter.listener
                    if (_listener != null) {
                        val item = adapter.items[holder.b()]
                        _listener.onItemClick(
                            item,
                            view!!,
                            holder.b()
                        )
                    }
                }
            }
            else -> {
                if (holder.b() >= 0) {
                    val _listener = adapter.listener
                    if (_listener != null) {
                        val item = adapter.items[holder.b()]
                        _listener.onItemClick(
                            item,
                            view!!,
                            holder.b()
                        )
                    }
                }
            }
        }
    }
}
