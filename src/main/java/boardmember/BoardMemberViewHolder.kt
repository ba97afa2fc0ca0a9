package boardmember

import androidx.recyclerview.widget.RecyclerView
import res.databinding.ItemBoardMemberBinding

/** A board member's avatar (MultiViewAdapter kind 4). */
class BoardMemberViewHolder(binding: ItemBoardMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    val avatarView = binding.itemBoardMemberImv
}
