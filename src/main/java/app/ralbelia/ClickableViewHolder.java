/*
 * Holds the action, avatar, text and secondary-action views of a MediaUploader row, cast to their
 * concrete view types. The constructor also makes the whole row clickable through a
 * ViewClickListener.
 */
package app.ralbelia;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.MediaUploader;

import childdetail.ViewClickListener;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView action;
    public final CircularImageView   avatar;
    public final CustomTextView      text;
    public final CustomClickTextView secondaryAction;

    /**
     * The adapter is not stored in a field. It reaches the click listener only through its
     * constructor, along with this holder, the binding and the constant 14.
     */
    public ClickableViewHolder(CalvoTorAdapter rootadp,MediaUploader mediaUploader) {
        super((ConstraintLayout) mediaUploader.root);
        this.action          = (CustomClickTextView) mediaUploader.action;
        this.avatar          = (CircularImageView)   mediaUploader.avatar;
        this.text            = (CustomTextView)       mediaUploader.text;
        // The root receives the click listener only after all four fields are assigned, so the
        // listener never sees a half-built holder.
        this.secondaryAction = (CustomClickTextView) mediaUploader.secondaryAction;

        ((ConstraintLayout) mediaUploader.root).setOnClickListener(new ViewClickListener(this, rootadp, mediaUploader, 14));

    }
}
