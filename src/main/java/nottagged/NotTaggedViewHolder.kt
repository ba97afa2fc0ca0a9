package nottagged

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.databinding.ItemNotTaggedBinding

/**
 * A row of the children not tagged in posts (MultiViewAdapter kind 9, item_not_tagged): a room's
 * header, or a child (the container, holding the child's avatar and then name).
 */
class NotTaggedViewHolder(binding: ItemNotTaggedBinding) : RecyclerView.ViewHolder(binding.root) {
    val container = binding.itemNotTaggedLl
    val headerView = binding.itemNotTaggedTvHeader
    val avatarView: ImageView = container.getChildAt(0) as ImageView
    val nameView: TextView = container.getChildAt(1) as TextView
}
