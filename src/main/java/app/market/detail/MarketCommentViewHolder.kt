package app.market.detail

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.holder.AddNoteDialogBinding
import au.com.dortelio.ui.view.CustomClickTextView

/**
 * One comment under a swap-shop item (ItemAdapter kind 16, item_market_comment): the text, when
 * it was written and who wrote it.
 */
class MarketCommentViewHolder(binding: AddNoteDialogBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    val commentView: CustomClickTextView = binding.first as CustomClickTextView
    val dateView: CustomClickTextView = binding.second as CustomClickTextView
    val usernameView: CustomClickTextView = binding.third as CustomClickTextView
}
