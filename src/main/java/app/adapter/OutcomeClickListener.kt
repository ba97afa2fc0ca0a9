/*
 * Handles clicks on an OutcomeAdapter detail row by flipping the bound OutComeModel's isSelected
 * flag. Kind 0 changes and redraws only that row. Any other kind copies the new state to every
 * item that shares its primaryId, then redraws the whole list. The position is read at click time,
 * and a negative position means the holder no longer maps to an item, so the click does nothing.
 */
package app.adapter

import android.view.View
import au.com.dortelio.domain.model.OutComeModel

class OutcomeClickListener(
    private val holder: DetailViewHolder,
    private val adapter: OutcomeAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    val item = adapter.items[holder.bindingAdapterPosition] as OutComeModel
                    item.isSelected = !item.isSelected
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    val clicked = adapter.items[holder.bindingAdapterPosition] as OutComeModel
                    clicked.isSelected = !clicked.isSelected
                    // Apply the header's selection to every row of the same group.
                    adapter.items.forEach { entry ->
                        val entryModel = entry as OutComeModel
                        if (clicked.primaryId == entryModel.primaryId) {
                            entryModel.isSelected = clicked.isSelected
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
