package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.documentdetail.DocumentMediaAdapter

/**
 * A tap on a row of [adapter] held by [holder]; [kind] 5: a document's media row, which becomes the
 * selected one and is handed to the adapter's listener.
 */
class ItemClickListener(
    private val kind: Int,
    private val adapter: DocumentMediaAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.listener?.onItemClick(adapter.items?.get(position), view, position)
    }
}
