/*
 * Holds the views of one account row for a RecyclerView list, taking them from an inflated
 * binding.
 */
package app.accounts.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.holder.AddNoteDialogBinding;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import roster.MultiViewAdapter;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView emailText;
    public final CustomTextView nameText;
    public final RectangleImageView avatarImage;

    public AccountViewHolder(final MultiViewAdapter adapter, final AddNoteDialogBinding addNoteDialogBinding) {
        // The binding's root, cast to ConstraintLayout, becomes itemView, so the click listener
        // below covers the whole row.
        super((ConstraintLayout) addNoteDialogBinding.root);
        this.emailText = (CustomTextView) addNoteDialogBinding.email;
        this.nameText = (CustomTextView) addNoteDialogBinding.name;
        (this.avatarImage = (RectangleImageView) addNoteDialogBinding.avatar).setAspectRatio(0.562f);
        // Row clicks go through a ClickDispatcher that holds both the adapter and this holder.
        this.itemView.setOnClickListener(new ClickDispatcher(12, adapter, this));
    }
}
