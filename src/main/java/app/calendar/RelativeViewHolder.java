/*
 * Keeps an AddNoteDialogBinding for a RecyclerView row, using the binding's root as the item view.
 */
package app.calendar;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.AddNoteDialogBinding;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final AddNoteDialogBinding binding;

    public RelativeViewHolder(AddNoteDialogBinding addNoteDialogBinding) {
        // Throws ClassCastException if root is not a RelativeLayout.
        super((RelativeLayout) addNoteDialogBinding.root);
        this.binding = addNoteDialogBinding;
    }
}
