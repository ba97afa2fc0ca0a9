package branotor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.board.ItemClickDispatcher
import app.holder.AddNoteDialogBinding
import au.com.dortelio.ui.view.CustomClickTextView

/**
 * One developmental summary in a child's list (item_dev_summary, ItemAdapter kind 8): the child and
 * year, the summary's title and its date. A tap on the row goes to the list's listener
 * (ItemClickDispatcher kind 1).
 */
class DevSummaryViewHolder(adapter: ItemAdapter, binding: AddNoteDialogBinding) :
    RecyclerView.ViewHolder(binding.rootLayout as View) {

    /** The binding's slots in ItemAdapter's order: staff (tv_staff), time (tv_time), title (tv_title). */
    val staffView = binding.first as CustomClickTextView
    val dateView = binding.second as CustomClickTextView
    val titleView = binding.third as CustomClickTextView

    init {
        itemView.setOnClickListener(ItemClickDispatcher(1, adapter, this))
    }
}

/** The same row under the name the click dispatcher reads it by. */
typealias BranoTorViewHolder = DevSummaryViewHolder
