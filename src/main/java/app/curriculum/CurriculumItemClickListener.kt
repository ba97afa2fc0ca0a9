package app.curriculum

import androidx.recyclerview.widget.b
import android.view.View
import au.com.dortelio.domain.model.DiaryModel

class CurriculumItemClickListener(
    val adapter: CurriculumAdapter,
    val holder: EvvelinItemViewHolder,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = adapter
        // Mode 0 forwards the click while the item has a position; other modes toggle the item when the adapter is
        // selectable.
        when (mode) {
            0 -> {
                // Mode 0 requires a non-null listener and view; either being null throws.
                if (holder.b() >= 0) adapter.listener!!.onItemClick(adapter.items.get(holder.b()), view!!, 0)
                return
            }
            else -> {
                // In selection mode a click toggles the item instead of forwarding it
                if (adapter.isSelectable) {
                    // A negative b() is never used as an index; the click is dropped.
                    if (holder.b() >= 0) {
                        val model = adapter.items.get(holder.b()) as DiaryModel
                        model.highlighted = !model.highlighted
                        adapter.notifyDataSetChanged()
                        return
                    }
                    return
                }
                val listener = adapter.listener
                if (listener != null && holder.b() >= 0) {
                    listener.onItemClick(adapter.items.get(holder.b()), view!!, 0)
                    return
                }
                return
            }
        }
    }
}
