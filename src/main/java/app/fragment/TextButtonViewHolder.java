/*
 * Holds one row's LayoutBinding for a RecyclerView, using the binding's root as the item view.
 */
package app.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.adapter.ClickDispatcher;
import ui.widget.LayoutBinding;

public final class TextButtonViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    public TextButtonViewHolder(SortOptionAdapter mainClickListener, LayoutBinding b) {
        super((ConstraintLayout) b.root);

        this.binding = b;

        // The listener goes on the extra text view, not the row root, and carries the adapter and
        // this holder so the click can be traced back to its row.
        ClickDispatcher clickListener = new ClickDispatcher(5, mainClickListener, this);
        ((MaterialTextView) b.extra).setOnClickListener(clickListener);
    }

}
