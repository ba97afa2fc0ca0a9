/*
 * Caches the views of one profile row for a RecyclerView. The constructor casts the binding's
 * untyped fields to an avatar and three text views and uses the binding's owner as the item view.
 */
package app.feedback;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.DialogBinding;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {

    public final CircularImageView avatar;

    public final CustomTextView nameView;
    public final CustomTextView roleView;
    public final CustomTextView statusView;

    public ProfileViewHolder(DialogBinding dialogBinding) {
        // Each cast assumes the binding was inflated from the matching layout; a view of another
        // type throws ClassCastException.
        super((ConstraintLayout) dialogBinding.owner);
        CircularImageView avatarRef = (CircularImageView) dialogBinding.host;
        CustomTextView nameRef = (CustomTextView) dialogBinding.extra;
        CustomTextView roleRef = (CustomTextView) dialogBinding.sink;
        CustomTextView statusRef = (CustomTextView) dialogBinding.data;
        avatar = avatarRef;
        nameView = nameRef;
        roleView = roleRef;
        statusView = statusRef;
    }
}
