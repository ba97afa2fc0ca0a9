package app.shop;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaUploader;

import com.google.android.material.button.MaterialButton;

public final class ShopItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaUploader binding;

    public ShopItemViewHolder(final ProductListAdapter productListAdapter, final MediaUploader binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        final ConstraintLayout itemView = (ConstraintLayout) this.itemView;
        // Each listener gets its own third argument: 0 for the row, 1 for add, 2 for remove. The
        // adapter reads it to tell the three taps apart.
        itemView.setOnClickListener(new ProductClickListener(productListAdapter, this, 0));
        final MaterialButton btnAdd = (MaterialButton) binding.btnAdd;
        btnAdd.setOnClickListener(new ProductClickListener(productListAdapter, this, 1));
        final MaterialButton btnRemove = (MaterialButton) binding.btnRemove;
        btnRemove.setOnClickListener(new ProductClickListener(productListAdapter, this, 2));
    }
}
