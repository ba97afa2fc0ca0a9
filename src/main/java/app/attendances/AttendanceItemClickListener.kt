/*
 * Handles row taps. When showGroupHeaders is true and the tapped view is the row layout, the
 * report's highlighted flag flips and only that row is redrawn. Otherwise the tap goes to the
 * adapter's listener.
 */
package app.attendances

import androidx.recyclerview.widget.b
import app.dalvelix.RecordListAdapter
import android.view.View
import au.com.dortelio.domain.model.ReportModel
import app.di.ViewIds

class AttendanceItemClickListener(
    private val viewHolder: ReportViewHolder,
    private val adapter: RecordListAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // If b() is outside 0 to items.size - 1, for example -1, the tap is ignored.
        if (viewHolder.b() <= adapter.items.size - 1 && viewHolder.b() >= 0) {
            val dataItem = adapter.items[viewHolder.b()] as ReportModel
            // In selection mode a tap on the row toggles it instead of opening it
            if (adapter.showGroupHeaders == true && view.id == ViewIds.item_attendance_report_ll) {
                dataItem.highlighted = !dataItem.highlighted
                adapter.notifyItemChanged(viewHolder.b())
            } else adapter.listener?.onItemClick(dataItem, view, 0)
        }
    }
}
