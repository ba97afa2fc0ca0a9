/*
 * Wraps a category row that holds its own RecyclerView. Clicks on items in that inner list are
 * sent back to the outer MultiTypeAdapter through an ItemClickHandler that also holds this holder.
 */
package app.shop;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import collage.CollageItemBinding;
import app.feedback.MultiTypeAdapter;

public final class ShopCategoryViewHolder extends RecyclerView.ViewHolder
{
    public final CollageItemBinding binding;
    public final ItemAdapter adapter;
    
    public ShopCategoryViewHolder(final MultiTypeAdapter multiTypeAdapter, final CollageItemBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
        ((RecyclerView)this.binding.recyclerView).setAdapter(this.adapter = new ItemAdapter(5));
        this.adapter.setListener(new ItemClickHandler(0, multiTypeAdapter, this));
    }
}
