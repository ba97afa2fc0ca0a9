package app.forms

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.binding2.TwoTextBinding
import app.board.ItemClickDispatcher
import au.com.dortelio.ui.view.CustomClickTextView

/**
 * One form of the form list (ItemAdapter kind 11, item_form_builder): its name and description.
 * A tap goes to the adapter's listener with the form (ItemClickDispatcher 2).
 */
class FormBuilderViewHolder(adapter: ItemAdapter, binding: TwoTextBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    val descriptionView: CustomClickTextView = binding.description as CustomClickTextView
    val nameView: CustomClickTextView = binding.name as CustomClickTextView

    init {
        itemView.setOnClickListener(ItemClickDispatcher(2, adapter, this))
    }
}
