/*
 * Takes a LayoutBinding, casts its views into typed fields, and attaches ItemClickListeners to the
 * like button, the action button and the comment text. Each listener gets both the adapter and
 * this holder, so a click reports which row it came from.
 */
package app.postdetail;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.telemetry.encoders.LayoutBinding;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.MediaView;

// Holds the views of one item and routes their clicks to the adapter.
public final class FeedItemViewHolder extends RecyclerView.ViewHolder {

    /** Constructs the view holder from the feed item binding. */
    public FeedItemViewHolder(PostDetailAdapter feedAdapter, LayoutBinding binding) {
        // binding.rootView must be a FrameLayout; it becomes itemView.
        super((FrameLayout) binding.rootView);
        this.avatarImage = (CircularImageView) binding.getAvatarImage();
        this.titleText = (CustomClickTextView) binding.getTitleText();
        this.subtitleText = (CustomClickTextView) binding.getSubtitleText();
        // The footer is read from the autoMetadata field, while the other views come through
        // getters.
        this.footerText = (CustomClickTextView) binding.autoMetadata;
        this.container = (ConstraintLayout) binding.getContainer();
        this.mediaView = (MediaView) binding.getMediaView();
        this.actionButton = (CustomImageButton) binding.getActionButton();
        this.commentText = (CustomClickTextView) binding.getCommentText();
        // The like button gets the two-argument listener, with the holder first, and is not kept
        // as a field.
        ItemClickListener itemClickListener = new ItemClickListener(this, feedAdapter);
        ((CustomClickTextView) binding.getLikeButton()).setOnClickListener(itemClickListener);
        // The action button and comment listeners differ only in the 1 and 2 they pass, which
        // tells ItemClickListener which view was clicked.
        this.actionButton.setOnClickListener(new ItemClickListener(feedAdapter, this, 1));
        this.commentText.setOnClickListener(new ItemClickListener(feedAdapter, this, 2));
    }

    /**
     * Every field is final and set in the constructor, so the listeners never see it unset.
     */
    public final CircularImageView avatarImage;

    public final CustomClickTextView titleText;

    public final CustomClickTextView subtitleText;

    public final CustomClickTextView footerText;

    public final ConstraintLayout container;

    public final MediaView mediaView;

    public final CustomImageButton actionButton;

    public final CustomClickTextView commentText;
}
