package app.listing

import androidx.recyclerview.widget.b
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReportItemBinding
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView

class ReportViewHolder(
    val adapter: ReportAdapter,
    binding: ReportItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val icon1: ImageView = binding.icon1
    val icon2: ImageView = binding.icon2
    val icon3: ImageView = binding.icon3
    val label: CustomClickTextView = binding.label
    val unreadBadge: CustomTextView = binding.unreadBadge

    /**
     * Only the container, icon2 and icon3 get listeners; icon1, label and unreadBadge have none of
     * their own.
     */
    init {
        binding.container.setOnClickListener(HolderClickListener(this, 0))
        icon2.setOnClickListener(HolderClickListener(this, 1))
        icon3.setOnClickListener(HolderClickListener(this, 2))
    }

    fun onClick(v: View) {
        val item :ListingMenuItem = adapter.items[b()] as ListingMenuItem
        // The third argument is always 0, whichever of the three views was clicked.
        adapter.listener?.onItemClick( item,v, 0)
    }
}
