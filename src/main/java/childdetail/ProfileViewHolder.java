/*
 * RecyclerView holder for a profile row. It takes its avatar, name, subtitle, time and photo views
 * from a MediaUploader binding and uses the binding's root as the item view.
 */
package childdetail;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import app.adapter.ClickDispatcher;
import binding.MediaUploader;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView avatar;

    public final CustomTextView nameText;
    public final CustomTextView subtitleText;
    public final CustomTextView timeText;

    public final RectangleImageView photoImage;

    public ProfileViewHolder(HomeMenuClickListener homeMenuClickListener, MediaUploader b) {
        super((ConstraintLayout) b.root);

        // Each cast throws ClassCastException if the binding's view is of a different class.
        this.avatar = (CircularImageView) b.avatarView;
        this.nameText = (CustomTextView) b.nameView;
        this.subtitleText = (CustomTextView) b.subtitleView;
        this.timeText = (CustomTextView) b.timeView;
        this.photoImage = (RectangleImageView) b.photoView;

        // Only the photo is clickable here; its clicks go to the HomeMenuClickListener through a
        // ClickDispatcher that also carries this holder.
        this.photoImage.setOnClickListener(new ClickDispatcher(4, homeMenuClickListener, this));
    }
}
