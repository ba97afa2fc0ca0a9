/*
 * Wraps a product row built from an AddNoteDialogBinding. The root ConstraintLayout is made
 * clickable, so taps go through a ClickDispatcher to the owning ItemAdapter.
 */
package app.shop;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.ItemAdapter;
import app.holder.AddNoteDialogBinding;

public final class ShopProductViewHolder extends RecyclerView.ViewHolder
{
    public final AddNoteDialogBinding binding;
    
    public ShopProductViewHolder(final ItemAdapter itemAdapter, final AddNoteDialogBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
        final ConstraintLayout itemView = (ConstraintLayout)this.itemView;
        // Passes 15 with the adapter and this holder. The header and banner holders use 14 and 16.
        itemView.setOnClickListener(new ClickDispatcher(15, itemAdapter, this));
    }
}
