/*
 * Wraps one banner row of the item list. It keeps the ItemChildDetailBinding and makes the whole
 * root ConstraintLayout clickable, so taps go back to the owning ItemAdapter through a
 * ClickDispatcher.
 */
package app.shop;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.ItemAdapter;
import app.holder.ItemChildDetailBinding;

public final class ShopBannerViewHolder extends RecyclerView.ViewHolder
{
    public final ItemChildDetailBinding binding;
    
    public ShopBannerViewHolder(final ItemAdapter itemAdapter, final ItemChildDetailBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
        final ConstraintLayout itemView = (ConstraintLayout)this.itemView;
        // The dispatcher gets 16 together with the adapter and this holder. The header and product
        // holders pass 14 and 15 to the same dispatcher type.
        itemView.setOnClickListener(new ClickDispatcher(16, itemAdapter, this));
    }
}
