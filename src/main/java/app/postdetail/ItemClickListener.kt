/*
 * Forwards a click on a feed row to the adapter's listener, passing the row's item, the clicked
 * view and its position. The two-argument constructor fixes mode 0, where a click is ignored while
 * the row's container is selected. Every other mode forwards the click unconditionally.
 */
package app.postdetail

import androidx.recyclerview.widget.b
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener : View.OnClickListener {
    val mode: Int
    val item: PostDetailAdapter
    val holder: FeedItemViewHolder

    constructor(holder: FeedItemViewHolder, item: PostDetailAdapter) : super() {
        mode = 0
        this.holder = holder
        this.item = item
    }

    constructor(item: PostDetailAdapter, holder: FeedItemViewHolder, mode: Int) : super() {
        this.mode = mode
        this.item = item
        this.holder = holder
    }

    override fun onClick(view: View?) {
        // A holder that is no longer bound reports NO_POSITION, and indexing items with it would
        // fail, so the click is dropped.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        when (mode) {
            0 -> {
                holder.container.run {
                    if (isSelected.not()) {
                        item.run {
                            listener?.onItemClick(items[holder.bindingAdapterPosition], view!!, holder.bindingAdapterPosition)

                        }
                    }
                }
            }

            1 -> {
                item.run {
                    listener?.onItemClick(items[holder.bindingAdapterPosition], view!!, holder.bindingAdapterPosition)
                }
            }

            else -> {
                item.run {
                    listener?.onItemClick(items[holder.bindingAdapterPosition], view!!, holder.bindingAdapterPosition)
                }
            }

        }
    }
}
