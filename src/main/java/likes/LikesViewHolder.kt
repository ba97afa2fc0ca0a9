package likes

import androidx.recyclerview.widget.RecyclerView
import res.databinding.ItemLikesBinding

/** A likes row (MultiViewAdapter kind 10): a header, or a child's avatar, name and type. */
class LikesViewHolder(binding: ItemLikesBinding) : RecyclerView.ViewHolder(binding.root) {
    val container = binding.itemLikesLl
    val outcomeView = binding.itemLikesTvOutcome
    val nameView = binding.itemLikesTvName
    val typeView = binding.itemLikesTvType
    val avatarView = binding.itemLikesImvAvatar
}
