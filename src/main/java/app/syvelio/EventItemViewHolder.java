/*
 * Caches the views of one library item row for a RecyclerView and wires its clicks to the adapter.
 * The constructor casts the binding's untyped fields to a thumbnail, text views and an action
 * button. The comment and action views each get a LibraryClickListener holding the adapter and
 * this holder, with kind 0 for the comment view and 1 for the action view.
 */
package app.syvelio;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.google.android.gms.internal.ads.uf_2;

public final class EventItemViewHolder extends RecyclerView.ViewHolder {

    public final ScalingImageView thumbnail;
    public final CustomTextView title;
    public final CustomTextView subtitle;
    public final CustomTextView date;
    public final CustomTextView commentButton;
    public final CustomTextView status;
    public final CustomImageButton actionButton;
    public final CustomTextView count;

    public EventItemViewHolder(LibraryDetailsAdapter libraryDetailsAdapter,
                               uf_2 norroTiaDayBinding) {
        // Each cast assumes the binding came from the matching layout; a view of another type
        // throws ClassCastException here.
        super((ConstraintLayout) norroTiaDayBinding.L);
        ScalingImageView imageView = (ScalingImageView) norroTiaDayBinding.C0;
        CustomTextView titleRef = (CustomTextView) norroTiaDayBinding.F0;
        CustomTextView subtitleRef = (CustomTextView) norroTiaDayBinding.D0;
        CustomTextView dateRef = (CustomTextView) norroTiaDayBinding.E0;
        CustomTextView commentRef = (CustomTextView) norroTiaDayBinding.M;
        CustomTextView statusRef = (CustomTextView) norroTiaDayBinding.Y;
        CustomImageButton actionRef = (CustomImageButton) norroTiaDayBinding.X;

        this.thumbnail=imageView;
        this.title  =titleRef;
        this.subtitle=subtitleRef;
        this.date =dateRef;
        this.commentButton = commentRef;
        this.status = statusRef;
        this.actionButton =actionRef;
        this.count = (CustomTextView) norroTiaDayBinding.Z;
        // Only the comment and action views get a listener in this constructor; the other cached
        // views get none here.
        commentRef.setOnClickListener(new LibraryClickListener(libraryDetailsAdapter, this, 0));
        actionRef.setOnClickListener(new LibraryClickListener(libraryDetailsAdapter, this, 1));
    }
}
