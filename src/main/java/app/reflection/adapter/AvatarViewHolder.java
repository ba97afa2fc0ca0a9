/*
 * Holds the two name text views and the profile image of a row built from an AddNoteDialogBinding,
 * cast to their custom view types.
 */
package app.reflection.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

import app.holder.AddNoteDialogBinding;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView tvFirstName;
    public final CustomTextView tvSurname;
    public final CircularImageView imvProfile;

    public AvatarViewHolder(AddNoteDialogBinding binding) {
        super((LinearLayout) binding.root);
        // The first name and surname take the binding's timeText and dateText views. These casts
        // fail with ClassCastException if the layout holds other view types.
        this.tvFirstName = (CustomTextView) binding.timeText;
        this.tvSurname = (CustomTextView) binding.dateText;
        this.imvProfile = (CircularImageView) binding.avatarView;
    }

}
