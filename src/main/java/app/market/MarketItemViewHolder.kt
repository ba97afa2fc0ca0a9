package app.market

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di.ViewIds
import app.postdetail.PostDetailAdapter

/**
 * A swap-shop listing row (item_buy_swap_sell): picture, title, price, comment count and the edit
 * button. A tap on the row (kind 0) or on edit (kind 1) goes to the adapter's listener.
 */
class MarketItemViewHolder(adapter: PostDetailAdapter, view: View) : RecyclerView.ViewHolder(view) {

    val imageView: ImageView = required(view, ViewIds.item_buy_swap_sell_imv)
    val titleText: TextView = required(view, ViewIds.item_buy_swap_sell_tv_title)
    val priceText: TextView = required(view, ViewIds.item_buy_swap_sell_tv_price)
    val commentText: TextView = required(view, ViewIds.item_buy_swap_sell_tv_comment)
    val editButton: View = required(view, ViewIds.item_buy_swap_sell_btn_edit)

    init {
        itemView.setOnClickListener(MarketItemClickListener(adapter, this, 0))
        editButton.setOnClickListener(MarketItemClickListener(adapter, this, 1))
    }

    private fun <T : View> required(root: View, id: Int): T =
        ViewBindings.findChildViewById<View>(root, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
