/*
 * Sends clicks from a diary row to the adapter's listener. Mode 0 covers the whole row and
 * forwards the diary item. Mode 1 covers a tagged view and forwards its String tag together with
 * the row position.
 */
package app.dalvelix

import android.view.View
import au.com.dortelio.domain.model.DiaryModel

class DiaryItemClickListener(
    private val adapter: RecordListAdapter,
    private val holder: DiaryViewHolder,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // adapterPosition is read at click time, so the item matches the row's current
                // place in the list.
                val item = adapter.items[holder.adapterPosition] as DiaryModel

                // Clicks are ignored when group headers are hidden or the task is already
                // completed.
                if (adapter.showGroupHeaders && !item.isTaskCompleted) {
                    adapter.listener?.onItemClick(item, v!!, holder.adapterPosition)
                }
            }

            else -> {
                // The clicked view's tag must be a String, or this cast throws.
                val item = v!!.tag as String
                adapter.listener?.onItemClick(item, v, holder.adapterPosition)
            }
        }
    }
}
