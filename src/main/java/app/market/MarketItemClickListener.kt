/*
 * Forwards a row click to the adapter's listener with the item at index holder.b(), the clicked
 * view and that index; with no listener set, nothing is looked up.
 */
package app.market

import androidx.recyclerview.widget.b
import android.view.View
import app.postdetail.PostDetailAdapter

class MarketItemClickListener(
    val owner: PostDetailAdapter,
    val holder: MarketItemViewHolder,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> this.owner.listener?.onItemClick(this.owner.items[this.holder.b()], view, this.holder.b())
            else ->           this.owner.listener?.onItemClick(this.owner.items[this.holder.b()], view, this.holder.b())
        }
    }
}
