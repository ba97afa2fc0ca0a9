package staffprofile

import androidx.recyclerview.widget.RecyclerView
import app.board.ItemClickDispatcher
import res.databinding.ItemStaffProfileBinding
import roster.MultiViewAdapter

/** A staff list row (MultiViewAdapter kind 6): avatar, name or job title and a note; a tap opens the staff member. */
class StaffProfileViewHolder(adapter: MultiViewAdapter, binding: ItemStaffProfileBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val avatarView = binding.imvAvatar
    val nameView = binding.tvName
    val jobTitleView = binding.tvStaff

    init {
        itemView.setOnClickListener(ItemClickDispatcher(16, adapter, this))
    }
}
