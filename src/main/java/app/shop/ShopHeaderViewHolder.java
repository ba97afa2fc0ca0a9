/*
 * Wraps a header row. It keeps the ContentBinding and makes the root ConstraintLayout clickable,
 * so taps go through a ClickDispatcher to the owning ItemAdapter.
 */
package app.shop;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.ItemAdapter;
import app.content.ContentBinding;

public final class ShopHeaderViewHolder extends RecyclerView.ViewHolder
{
    public final ContentBinding binding;
    
    public ShopHeaderViewHolder(final ItemAdapter itemAdapter, final ContentBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
        final ConstraintLayout itemView = (ConstraintLayout)this.itemView;
        // Passes 14 with the adapter and this holder. The banner and product holders use 16 and 15
        // with the same dispatcher type.
        itemView.setOnClickListener(new ClickDispatcher(14, itemAdapter, this));
    }
}
