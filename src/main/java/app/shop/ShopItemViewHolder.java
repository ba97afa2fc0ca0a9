/*
 * Wraps one product row for ProductListAdapter. It wires three click targets to
 * ProductClickListener instances that share the adapter and this holder but carry different codes:
 * 0 for the whole row, 1 for btnBuyNow and 2 for btnFavorite.
 */
package app.shop;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding2;

import com.google.android.material.button.MaterialButton;

public final class ShopItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding2 binding;

    public ShopItemViewHolder(final ProductListAdapter productListAdapter, final ItemBinding2 binding) {
        super(binding.root);
        this.binding = binding;
        final ConstraintLayout itemView = (ConstraintLayout) this.itemView;
        // The row and the two buttons each get their own listener, so a tap on a button is
        // reported with that button's code and not with the row's 0.
        itemView.setOnClickListener(new ProductClickListener(productListAdapter, this, 0));
        final MaterialButton btnAdd = binding.btnBuyNow;
        btnAdd.setOnClickListener(new ProductClickListener(productListAdapter, this, 1));
        final MaterialButton btnRemove = binding.btnFavorite;
        btnRemove.setOnClickListener(new ProductClickListener(productListAdapter, this, 2));
    }
}
