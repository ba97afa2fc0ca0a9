/*
 * Handles taps on rows of an EditMediaAdapter whose items are all UserModel rows. Kind 0 toggles a
 * user's checked state and redraws both its row and its group header. Kind 1 only forwards the
 * tap. Any other kind expands or collapses a header's group. The secondary constructor always uses
 * kind 2. Every path that acts reports the tapped model to the adapter's listener with argument 0.
 */
package app.evacuation

import android.view.View
import au.com.dortelio.domain.model.UserModel
import app.ui.gallery.EditMediaAdapter

class UserItemClickListener(
    private val target: EditMediaAdapter,
    private val holder: EvacuationViewHolder,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Takes holder first and fixes kind at 2, the header-toggle path.
     */
    constructor(holder: EvacuationViewHolder, target: EditMediaAdapter) : this(target, holder, 2)

    override fun onClick(view: View) {
        // A holder being removed or rebound has no position, so the click is dropped.
        if (holder.bindingAdapterPosition < 0) return
        when (kind) {
            0 -> {
                val f = target
                val model = f.items[holder.bindingAdapterPosition] as UserModel
                model.isChecked = !model.isChecked
                f.notifyItemChanged(holder.bindingAdapterPosition)
                // Refresh the header row of the group this user belongs to
                val targetKey = if (model.userType == "children") {
                    // Children belong to the header whose title equals their groupTitle; other
                    // users belong to the header with the same userType. If no header matches, the
                    // result is -1 and no header is redrawn.
                    f.items.indexOfFirst { (it as UserModel).isHeader && it.title == model.groupTitle }
                } else {
                    f.items.indexOfFirst { (it as UserModel).isHeader && it.userType == model.userType }
                }
                if (targetKey >= 0) {
                    f.notifyItemChanged(targetKey)
                }
                f.listener?.onItemClick(model, view, 0)
            }

            1 -> {
                val f = target
                val model = f.items[holder.bindingAdapterPosition] as UserModel
                f.listener?.onItemClick(model, view, 0)
            }

            else -> {
                val position = holder.bindingAdapterPosition
                val f = target
                val model = f.items[position] as UserModel
                // Only header rows toggle. Each matched item is unchecked and takes the
                // header's new expanded state.
                if (model.isHeader) {
                    model.expanded = !model.expanded
                    val subList = ArrayList(
                        if (model.userType == "children") f.items.filter { (it as UserModel).groupTitle == model.title }
                        else f.items.filter { (it as UserModel).userType == model.userType }
                    )
                    // A header with no matching items changes only its expanded flag: nothing is
                    // redrawn and the listener is not called.
                    if (subList.isNotEmpty()) {
                        subList.forEach {
                            it as UserModel
                            it.isChecked = false
                            it.expanded = model.expanded
                        }
                        // Redraws the header and the rows after it, one more than the match count.
                        // For example, a header at position 3 with 4 matches redraws positions 3
                        // through 7.
                        val itemCount = subList.size + 1
                        f.notifyItemRangeChanged(position, itemCount)
                        f.listener?.onItemClick(model, view, 0)
                    }
                }
            }
        }
    }
}
