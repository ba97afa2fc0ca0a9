package staffnews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.binding2.TwoTextBinding

/**
 * A row of the educator news (ItemAdapter kind 13, item_staff_news): the item's title and its date.
 * A tap goes to the adapter's listener (the news screen) with the item.
 */
class StaffNewsViewHolder(adapter: ItemAdapter, binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.view) {
    val titleView: TextView = binding.title as TextView
    val dateView: TextView = binding.content as TextView

    init {
        itemView.setOnClickListener { view: View ->
            val position = bindingAdapterPosition
            if (position >= 0) adapter.listener?.onItemClick(adapter.items[position], view, position)
        }
    }
}
