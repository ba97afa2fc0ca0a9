/*
 * Handles clicks on an attendance row in two modes chosen by kind. Kind 0 passes the row's
 * ReportModel to the adapter's listener. Any other kind toggles the row's highlight for unsigned
 * rows only, so that one row is selected at a time.
 */
package app.attendance

import androidx.recyclerview.widget.b
import android.view.View
import au.com.dortelio.domain.model.ReportModel

class ReportItemClickListener(
    private val viewHolder: UpcomingSignatureHolder,
    private val adapter: UpcomingDaysAdapter,
    private val kind: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A negative b() skips the click, because b() is used as the index into
                // adapter.items.
                if (viewHolder.b() >= 0) {
                    val model = adapter.items[viewHolder.b()] as ReportModel
                    adapter.listener!!.onItemClick(model, v!!, viewHolder.b())
                }
            }
            else -> {
                if (viewHolder.b() < 0) return
                val reportModel = adapter.items[viewHolder.b()] as ReportModel
                // Rows that already have both signatures cannot be highlighted, which matches the
                // adapter's rule of showing the signature button only when a signature is empty.
                if (reportModel.signatureIn.isNotEmpty() && reportModel.signatureOut.isNotEmpty()) return
                reportModel.highlighted = !reportModel.highlighted
                if (reportModel.highlighted) {
                    val activeItem = adapter.selectedModel
                    // Clearing the previous selection's flag keeps at most one highlighted row.
                    if (activeItem != null && activeItem != reportModel) activeItem.highlighted =
                        false
                    adapter.selectedModel = reportModel
                }
                // A full refresh is needed because two rows may have changed.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
