/*
 * Builds a cart row holder whose item view is the binding's L view cast to ConstraintLayout. It
 * attaches three QuantityClickListener instances that share the adapter and this holder and differ
 * only by kind 0, 1 or 2.
 */
package app.cart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.MultiTypeAdapter;

import com.google.android.gms.internal.ads.na_2;
import com.google.android.material.button.MaterialButton;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final na_2 binding;

    public CartItemViewHolder(MultiTypeAdapter adapter, na_2 itemBinding) {
        // A binding whose L is not a ConstraintLayout throws ClassCastException here.
        super((ConstraintLayout) itemBinding.L);
        binding = itemBinding;
        ((MaterialButton) itemBinding.X).setOnClickListener(new QuantityClickListener(adapter, this, 0));
        ((MaterialButton) itemBinding.M).setOnClickListener(new QuantityClickListener(adapter, this, 1));
        ((MaterialButton) itemBinding.Y).setOnClickListener(new QuantityClickListener(adapter, this, 2));
    }
}
